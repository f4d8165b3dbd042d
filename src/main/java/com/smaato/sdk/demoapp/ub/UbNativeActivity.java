/*
 * Runs a two-step unified bidding flow for a native ad. A button tap stamps a request time and
 * asks UnifiedBidding for a native prebid, and the bid's metadata yields the unique id placed in a
 * NativeAdRequest. The activity is itself the NativeAd.Listener, so onAdLoaded renders the ad into
 * a freshly inflated layout, swaps it into the container and logs the request-to-response latency.
 * The analyzer is created at the end of onCreate, after the click handler is set; this works
 * because the handler reads the field only when tapped.
 */
package com.smaato.sdk.demoapp.ub;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.demoapp.databinding.ActivityUbNativeBinding;
import com.smaato.sdk.demoapp.databinding.LayoutNativeAdBinding;
import com.smaato.sdk.demoapp.nativead.NativeAdViewImpl;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.ub.UnifiedBidding;

public class UbNativeActivity extends AppCompatActivity implements NativeAd.Listener {

	private ActivityUbNativeBinding binding;

	private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityUbNativeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.activityUbNativeLoadAdButton.setOnClickListener(view -> {
			// Stamped before the prebid, so the logged latency covers both the bid round trip and
			// the ad load.
			datadogLatencyAnalyzer.setAdRequestTimeStamp();

			UnifiedBidding.prebidNative(SMAATO_NATIVE_APP_AD_SPACE_ID, (ubBid, error) -> {
				if (error != null) {
					Log.d(TAG, "SmaatoSdk PreBid error: " + error.error);
				}
				if (ubBid != null) {
					// The "sma_ub_unique_id" metadata entry ties the following ad request to this
					// bid.
					String ubUniqueId = ubBid.getMetadata().get("sma_ub_unique_id").toString();
					final NativeAdRequest nativeAdRequest = NativeAdRequest.builder()
							.uniqueUBId(ubUniqueId)
							.adSpaceId(SMAATO_NATIVE_APP_AD_SPACE_ID)
							.build();
					// Error and bid are checked independently, so a result carrying both still
					// proceeds to load.
					NativeAd.loadAd(this, nativeAdRequest, this);
				}
			});

		});

		datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();

		datadogLatencyAnalyzer.initialiseLogger();
	}

	private static final String SMAATO_NATIVE_APP_AD_SPACE_ID = "139908848";

	private static final String TAG = "SmaatoUBNative";

	@Override
	public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer nativeAdRenderer) {
		final LayoutNativeAdBinding nativeAdBinding = LayoutNativeAdBinding.inflate(getLayoutInflater());
		// Impression tracking is attached to the whole ad root, while click tracking is attached
		// only to the call-to-action view.
		nativeAdRenderer.renderInView(new NativeAdViewImpl(nativeAdBinding));
		nativeAdRenderer.registerForImpression(nativeAdBinding.getRoot());
		nativeAdRenderer.registerForClicks(nativeAdBinding.cta);
		// Clearing first leaves only the newest ad in the container when the button is tapped
		// again.
		binding.adContainer.removeAllViews();
		binding.adContainer.addView(nativeAdBinding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		//Log Latency
		datadogLatencyAnalyzer.setAdResponseTimeStamp();
		// The response stamp is taken after the view is added, so render time falls inside the
		// measured span, and the last argument tags the ad format.
		datadogLatencyAnalyzer.logData(nativeAd.request().adSpaceId(), "", "ub_native");
	}

	@Override
	public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError nativeAdError) {

	}

	@Override
	public void onAdImpressed(@NonNull NativeAd nativeAd) {

	}

	@Override
	public void onAdClicked(@NonNull NativeAd nativeAd) {

	}

	@Override
	public void onTtlExpired(@NonNull NativeAd nativeAd) {

	}
}
