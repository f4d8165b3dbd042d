/*
 * Requests a 300x250 outstream prebid through UnifiedBidding on each button tap. When a bid
 * arrives, it loads the banner view with the bid's unique id carried in AdRequestParams. The view
 * binding is the only state kept, and no latency is logged.
 */
package com.smaato.sdk.demoapp.ub;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.ad.AdRequestParams;
import com.smaato.sdk.demoapp.databinding.ActivityUbOutstreamBinding;
import com.smaato.sdk.ub.UBBannerSize;
import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UBBidRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

public class UbOutstreamActivity extends AppCompatActivity {
	private static final String TAG = UbOutstreamActivity.class.getSimpleName();
	private static final String SMAATO_DISPLAY_AD_SPACE_ID = "139908827";

	private ActivityUbOutstreamBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityUbOutstreamBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The literal ad space id equals SMAATO_DISPLAY_AD_SPACE_ID, and the prebid size matches
		// the size later passed to loadAd, so the bid and the load refer to the same slot.
		binding.activityUbOutstreamLoadAdButton.setOnClickListener(view -> UnifiedBidding.prebidOutstream(
				"139908827",
        UBBannerSize.MEDIUM_RECTANGLE_300x250,
        new UnifiedBidding.PrebidListener() {
		        @Override
		        public void onPrebidResult(@Nullable UBBid ubBid, @Nullable UBBidRequestError error) {
			        // An error is only logged, and the bid check below still runs on its own.
			        if (error != null) {
				        Log.d(TAG, "SmaatoSdk PreBid error: " + error.error);
			        }
			        if (ubBid != null) {
				        String ubUniqueId = ubBid.getMetadata().get("sma_ub_unique_id").toString();
				        // Only the unique id from the bid metadata is forwarded into the banner
				        // request.
				        final AdRequestParams requestParams = AdRequestParams.builder().setUBUniqueId(ubUniqueId).build();
				        binding.activityUbOutstreamBannerview.loadAd(SMAATO_DISPLAY_AD_SPACE_ID, BannerAdSize.MEDIUM_RECTANGLE_300x250,  requestParams);
			        }
		        }
	        }
		  )
	  );
  }
}
