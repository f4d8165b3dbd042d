/*
 * Loads and shows a unified-bidding interstitial for one fixed ad space. Tapping Load requests a
 * prebid, and the prebid listener passes the bid's unique id to Interstitial.loadAd. The event
 * listener stores the loaded ad and enables Show. Show presents the ad only while the SDK reports
 * it available, and opening or expiry disables the button again. Each callback lights its own
 * label, which is dimmed on every new request, and the latency analyzer times the span from the
 * Load tap to onAdLoaded.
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
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

import java.util.Map;

public class UbInterstitialActivity extends AppCompatActivity {

    /**
     * Used both for the prebid and for the load, and also displayed on screen, so all three always
     * refer to the same placement.
     */
    private static final String SMAATO_UB_INTERSTITIAL_AD_SPACE_ID = "139908833";
    private static final String TAG = "UbInterstitialActivity";

    private TextView interstitialInfoView;
    /**
     * Stays null until the first onAdLoaded, which is why the Show handler checks for null.
     */
    private InterstitialAd smaInterstitialAd;
    private Button load;
    private Button show;

    private TextView onAdLoadedView;
    private TextView onAdFailedToLoadView;
    private TextView onAdErrorView;
    private TextView onAdOpenedView;
    private TextView onAdClosedView;
    private TextView onAdClickedView;
    private TextView onAdImpressionView;
    private TextView onAdTtlExpiredView;

    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_interstitial_ads);

        final TextView publisherIdTextView = findViewById(R.id.publisher_id);
        publisherIdTextView.setText(SmaatoSdk.getPublisherId());
        final TextView adSpaceIdTextView = findViewById(R.id.adspace_id);
        adSpaceIdTextView.setText(SMAATO_UB_INTERSTITIAL_AD_SPACE_ID);

        onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
        onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
        onAdErrorView = findViewById(R.id.on_ad_error_view);
        onAdOpenedView = findViewById(R.id.on_ad_opened_view);
        onAdClosedView = findViewById(R.id.on_ad_closed_view);
        onAdClickedView = findViewById(R.id.on_ad_clicked_view);
        onAdImpressionView = findViewById(R.id.on_ad_impression_view);
        onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);
        interstitialInfoView = findViewById(R.id.interstitial_info_view);
        interstitialInfoView.setText(getString(R.string.interstitial_ad_tap_to_load));

        load = findViewById(R.id.button_load);
        // The load is only started from prebidListener once a bid arrives; this handler just
        // clears the labels, stamps the request time and starts the prebid.
        load.setOnClickListener(v -> {
            resetCallbackTextViews();
            datadogLatencyAnalyzer.setAdRequestTimeStamp();
            UnifiedBidding.prebidInterstitial(SMAATO_UB_INTERSTITIAL_AD_SPACE_ID, prebidListener);
        });
        show = findViewById(R.id.button_show);
        show.setOnClickListener(v -> {
            // Both conditions guard against presenting nothing: no ad has been loaded yet, or the
            // stored ad has been shown or has expired.
            if (smaInterstitialAd != null && smaInterstitialAd.isAvailableForPresentation()) {
                smaInterstitialAd.showAd(UbInterstitialActivity.this);
            }
        });

        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();

    }

    private void resetCallbackTextViews() {
        onAdLoadedView.setAlpha(0.2f);
        onAdFailedToLoadView.setAlpha(0.2f);
        onAdErrorView.setAlpha(0.2f);
        onAdOpenedView.setAlpha(0.2f);
        onAdClosedView.setAlpha(0.2f);
        onAdClickedView.setAlpha(0.2f);
        onAdImpressionView.setAlpha(0.2f);
        onAdTtlExpiredView.setAlpha(0.2f);
    }

    /**
     * Drives the Show button's state: it is enabled on load (or on a cache-limit failure) and
     * disabled when the ad opens or its TTL expires.
     */
    private final com.smaato.sdk.interstitial.EventListener eventListener = new com.smaato.sdk.interstitial.EventListener() {
        @Override
        public void onAdLoaded(final InterstitialAd interstitialAd) {
            onAdLoadedView.setAlpha(1);
            // Keeps the latest loaded ad for the Show handler; a later load replaces it.
            smaInterstitialAd = interstitialAd;
            show.setEnabled(true);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_loaded));
            datadogLatencyAnalyzer.setAdResponseTimeStamp();
            datadogLatencyAnalyzer.logData(interstitialAd.getAdSpaceId(), interstitialAd.getSessionId(), "ub_interstitial");
        }

        @Override
        public void onAdFailedToLoad(final InterstitialRequestError interstitialRequestError) {
            // Reaching the cache limit means an ad is already loaded and can be shown
            if (interstitialRequestError.getInterstitialError() != InterstitialError.CACHE_LIMIT_REACHED) {
                onAdFailedToLoadView.setAlpha(1.0f);
                interstitialInfoView.setText(getString(R.string.interstitial_ad_loading_failed));
            } else {
                // In this branch smaInterstitialAd is not updated, so Show presents whatever ad
                // was stored by an earlier onAdLoaded.
                onAdLoadedView.setAlpha(1.0f);
                show.setEnabled(true);
                interstitialInfoView.setText(getString(R.string.interstitial_ad_loaded));
            }
        }

        @Override
        public void onAdError(final InterstitialAd interstitialAd, final InterstitialError interstitialError) {
            onAdErrorView.setAlpha(1.0f);
        }

        @Override
        public void onAdOpened(final InterstitialAd interstitialAd) {
            // Once opened, the ad cannot be shown again, so Show stays off and the user is
            // prompted to load a new one.
            onAdOpenedView.setAlpha(1.0f);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_load_new));
            show.setEnabled(false);
        }

        @Override
        public void onAdClosed(final InterstitialAd interstitialAd) {
            onAdClosedView.setAlpha(1.0f);
        }

        @Override
        public void onAdClicked(final InterstitialAd interstitialAd) {
            onAdClickedView.setAlpha(1.0f);
        }

        @Override
        public void onAdImpression(final InterstitialAd interstitialAd) {
            onAdImpressionView.setAlpha(1.0f);
        }

        @Override
        public void onAdTTLExpired(final InterstitialAd interstitialAd) {
            // After expiry the stored ad is still referenced, but Show is disabled; a fresh Load
            // is needed.
            onAdTtlExpiredView.setAlpha(1.0f);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_expired));
            show.setEnabled(false);
        }
    };

    /**
     * The work runs on the UI thread because it touches views. An error is only logged, and a null
     * bid starts no load, so the labels stay dimmed from the Load tap.
     */
    private final UnifiedBidding.PrebidListener prebidListener = (ubBid, ubBidRequestError) -> {
        runOnUiThread(() -> {
            if (ubBidRequestError != null) {
                Log.d(TAG, "SmaatoSdk PreBid error: " + ubBidRequestError.error);
            }

            if (ubBid != null) {
                resetCallbackTextViews();
                // Labels are dimmed again right before the load, so any callback seen afterwards
                // belongs to this request.
                Interstitial.loadAd(SMAATO_UB_INTERSTITIAL_AD_SPACE_ID, eventListener, toLoadConfig(ubBid.getMetadata()));
            }
        });
    };

    /**
     * Same conversion as on the banner screen: the bid metadata must contain sma_ub_unique_id, and
     * its string form links this load to the winning prebid.
     */
    private AdRequestParams toLoadConfig(Map<String, Object> metadata) {
        String ubUniqueString = metadata.get("sma_ub_unique_id").toString();
        return AdRequestParams.builder().setUBUniqueId(ubUniqueString).build();
    }
}
