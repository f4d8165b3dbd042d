/*
 * Drives a rewarded interstitial through unified bidding and mirrors each SDK callback on screen.
 * Tapping load dims all callback indicators, stamps a request time and asks for a prebid. The
 * prebid listener hops to the UI thread and, given a bid, loads the rewarded ad with the bid's
 * unique id. The event listener then lights the matching indicator, keeps the loaded ad for the
 * show button, and enables or disables that button as the ad loads, closes or expires. Latency is
 * logged once, when the ad loads.
 */
package com.smaato.sdk.demoapp.ub;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.AdRequestParams;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

import java.util.Map;

public class UbRewardedVideoActivity extends AppCompatActivity {

	private final static String TAG = UbRewardedVideoActivity.class.getSimpleName();
	private static final String SMAATO_UB_REWARDED_AD_SPACE_ID = "139908840";

	private Button load;
	private Button show;

	private TextView rewardedInfoView;

	/**
	 * Assigned only in onAdLoaded, and the show handler checks it for null and availability before
	 * presenting.
	 */
	private RewardedInterstitialAd rewardedInterstitialAd;

	private TextView onAdLoadedView;
	private TextView onAdFailedToLoadView;
	private TextView onAdErrorView;
	private TextView onAdOpenedView;
	private TextView onAdClosedView;
	private TextView onAdClickedView;
	private TextView onAdStartedView;
	private TextView onAdRewardView;
	private TextView onAdTtlExpiredView;

	private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

	/**
	 * Each callback raises its indicator from 0.2 to full alpha, and resetCallbackTextViews
	 * restores the dimmed set.
	 */
	private final EventListener eventListener = new EventListener() {
		@Override
		public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
			onAdLoadedView.setAlpha(1);
			// The qualified this assigns the activity field rather than the parameter of the same
			// name.
			UbRewardedVideoActivity.this.rewardedInterstitialAd = rewardedInterstitialAd;
			show.setEnabled(true);
			rewardedInfoView.setText(getString(R.string.rewarded_ad_loaded));

			//Log Latency
			datadogLatencyAnalyzer.setAdResponseTimeStamp();
			// The loaded ad's own ad space and session id are logged along with a format tag.
			datadogLatencyAnalyzer.logData(rewardedInterstitialAd.getAdSpaceId(), rewardedInterstitialAd.getSessionId(), "ub_rewarded");
		}

		@Override
		public void onAdFailedToLoad(RewardedRequestError rewardedRequestError) {
			onAdFailedToLoadView.setAlpha(1);
			rewardedInfoView.setText(getString(R.string.rewarded_ad_loading_failed));
		}

		@Override
		public void onAdError(RewardedInterstitialAd rewardedInterstitialAd, RewardedError rewardedError) {
			onAdErrorView.setAlpha(1);
		}

		@Override
		public void onAdClosed(RewardedInterstitialAd rewardedInterstitialAd) {
			rewardedInfoView.setText(getString(R.string.rewarded_ad_load_new));
			// Show is disabled here and on TTL expiry, so only a new successful load enables it
			// again.
			show.setEnabled(false);
			onAdClosedView.setAlpha(1);
		}

		@Override
		public void onAdClicked(RewardedInterstitialAd rewardedInterstitialAd) {
			onAdClickedView.setAlpha(1);
		}

		@Override
		public void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd) {
			onAdStartedView.setAlpha(1);
		}

		@Override
		public void onAdReward(RewardedInterstitialAd rewardedInterstitialAd) {
			onAdRewardView.setAlpha(1);
		}

		@Override
		public void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd) {
			onAdTtlExpiredView.setAlpha(1);
			rewardedInfoView.setText(getString(R.string.rewarded_ad_expired));
			show.setEnabled(false);
		}
	};

	/**
	 * The whole result is posted through runOnUiThread because the handling updates views and
	 * starts a load.
	 */
	private final UnifiedBidding.PrebidListener prebidListener = (ubBid, error) -> runOnUiThread(() -> {
		if (error != null) {
			Log.d(TAG, "SmaatoSdk PreBid error: " + error.error);
		}
		if (ubBid == null) {
			// A null bid ends the flow here whether or not an error came with it, leaving the
			// indicators as they were reset at tap time.
			Log.d(TAG, "SmaatoSdk PreBid error: empty response");
		} else {
			// Cleared again here as well as on tap, so any indicator lit while the bid was pending
			// is dimmed before the new load.
			resetCallbackTextViews();
			rewardedInfoView.setText(getString(R.string.rewarded_ad_loading));
			RewardedInterstitial.loadAd(
					SMAATO_UB_REWARDED_AD_SPACE_ID,
					eventListener,
					toLoadConfig(ubBid.getMetadata())
			);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_rewarded_ad);

		rewardedInfoView = findViewById(R.id.rewarded_info_view);
		rewardedInfoView.setText(getString(R.string.rewarded_ad_tap_to_load));
		((TextView) findViewById(R.id.publisher_id)).setText(SmaatoSdk.getPublisherId());
		((TextView) findViewById(R.id.adspace_id)).setText(SMAATO_UB_REWARDED_AD_SPACE_ID);

		onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
		onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
		onAdErrorView = findViewById(R.id.on_ad_error_view);
		onAdOpenedView = findViewById(R.id.on_ad_opened_view);
		onAdClosedView = findViewById(R.id.on_ad_closed_view);
		onAdClickedView = findViewById(R.id.on_ad_clicked_view);
		onAdStartedView = findViewById(R.id.on_ad_started_view);
		onAdRewardView = findViewById(R.id.on_ad_reward_view);
		onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);

		show = findViewById(R.id.button_show);
		show.setOnClickListener(v -> {
			// Tapping show before any load, or after the ad stops being available, does nothing.
			if (rewardedInterstitialAd != null && rewardedInterstitialAd.isAvailableForPresentation()) {
				rewardedInterstitialAd.showAd();
			}
		});

		load = findViewById(R.id.button_load);
		load.setOnClickListener(v -> {
			resetCallbackTextViews();
			// The analyzer field is read at tap time, so creating it at the end of onCreate still
			// happens before any use.
			datadogLatencyAnalyzer.setAdRequestTimeStamp();
			UnifiedBidding.prebidRewardedInterstitial(
					SMAATO_UB_REWARDED_AD_SPACE_ID,
					prebidListener
			);
		});

		//Log Latency
		datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
		datadogLatencyAnalyzer.initialiseLogger();
	}

	/**
	 * Alpha 0.2 marks a callback as not yet received for the current load.
	 */
	private void resetCallbackTextViews() {
		onAdLoadedView.setAlpha(0.2f);
		onAdFailedToLoadView.setAlpha(0.2f);
		onAdErrorView.setAlpha(0.2f);
		onAdOpenedView.setAlpha(0.2f);
		onAdClosedView.setAlpha(0.2f);
		onAdClickedView.setAlpha(0.2f);
		onAdStartedView.setAlpha(0.2f);
		onAdRewardView.setAlpha(0.2f);
		onAdTtlExpiredView.setAlpha(0.2f);
	}

	private AdRequestParams toLoadConfig(Map<String, Object> mediationData) {
		// Reads the same "sma_ub_unique_id" metadata key used by the native and outstream screens
		// and passes its string form as the unified bidding id.
		final String ubUniqueId = mediationData.get("sma_ub_unique_id").toString();

		return AdRequestParams.builder().setUBUniqueId(ubUniqueId).build();
	}
}
