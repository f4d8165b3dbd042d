/*
 * Loads and shows one interstitial ad for the AdConfig passed in the launching intent, and marks
 * each SDK event as it arrives. The Load button dims all event indicators, records a request
 * timestamp and calls Interstitial.loadAd with the shared eventListener. onAdLoaded records the
 * response timestamp, logs latency, keeps the ad in smaInterstitialAd and enables Show. Show
 * presents the kept ad only while the SDK still reports it available. Each callback lights its
 * indicator by raising its alpha from 0.2 to 1, and open or TTL expiry disables Show again.
 */
package com.smaato.sdk.demoapp.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class ShowInterstitialAdActivity extends AppCompatActivity {

    /**
     * createIntent stores the AdConfig under this key, and onCreate reads it back under the same
     * key.
     */
    private static final String INTERSTITIAL_AD_CONFIG_KEY = "interstitialAdConfig";

    /**
     * Assigned only in onAdLoaded. While it is null the Show button does nothing.
     */
    private InterstitialAd smaInterstitialAd;

    private Button showButton;
    private TextView onAdLoadedView;
    private TextView onAdFailedToLoadView;
    private TextView onAdErrorView;
    private TextView onAdOpenedView;
    private TextView onAdClosedView;
    private TextView onAdClickedView;
    private TextView onAdImpressionView;
    private TextView onAdTtlExpiredView;
    private TextView interstitialInfoView;
    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

    public static Intent createIntent(final Context context, final AdConfig adConfig) {
        final Intent intent = new Intent(context, ShowInterstitialAdActivity.class);
        intent.putExtra(INTERSTITIAL_AD_CONFIG_KEY, adConfig);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_interstitial_ads);

        // The logger is initialised here, before any load can set timestamps or log data.
        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final AdConfig adConfig = getIntent().getParcelableExtra(INTERSTITIAL_AD_CONFIG_KEY);

        final Button loadButton = findViewById(R.id.button_load);
        showButton = findViewById(R.id.button_show);
        interstitialInfoView = findViewById(R.id.interstitial_info_view);

        // Until the first load the info text prompts the user to tap Load.
        interstitialInfoView.setText(getString(R.string.interstitial_ad_tap_to_load));
        ((TextView) findViewById(R.id.publisher_id)).setText(SmaatoSdk.getPublisherId());
        ((TextView) findViewById(R.id.adspace_id)).setText(adConfig.adSpaceId);

        onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
        onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
        onAdErrorView = findViewById(R.id.on_ad_error_view);
        onAdOpenedView = findViewById(R.id.on_ad_opened_view);
        onAdClosedView = findViewById(R.id.on_ad_closed_view);
        onAdClickedView = findViewById(R.id.on_ad_clicked_view);
        onAdImpressionView = findViewById(R.id.on_ad_impression_view);
        onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);

        loadButton.setOnClickListener(v -> {
            // With a null ad space id the button does nothing: no reset and no request.
            if (adConfig.adSpaceId != null) {
                // Indicators are dimmed first so that lit ones reflect only events from this new
                // request.
                resetCallbackTextViews();
                interstitialInfoView.setText(getString(R.string.interstitial_ad_loading));
                // The request stamp is taken just before loadAd. onAdLoaded then sets the response
                // stamp and logs, so the pair spans one request.
                datadogLatencyAnalyzer.setAdRequestTimeStamp();
                Interstitial.loadAd(adConfig.adSpaceId, eventListener);
            }
        });

        showButton.setOnClickListener(v -> {
            // The ad must have been loaded and still be presentable by the SDK's own check, so a
            // null or no-longer-available ad is not shown.
            if (smaInterstitialAd != null && smaInterstitialAd.isAvailableForPresentation()) {
                smaInterstitialAd.showAd(ShowInterstitialAdActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One listener instance serves every load. It writes to the view fields assigned in onCreate.
     */
    private final EventListener eventListener = new EventListener() {

        @Override
        public void onAdLoaded(final InterstitialAd interstitialAd) {
            datadogLatencyAnalyzer.setAdResponseTimeStamp();
            datadogLatencyAnalyzer.logData(interstitialAd.getAdSpaceId(), interstitialAd.getSessionId(), "Interstitial");
            onAdLoadedView.setAlpha(1f);
            // The ad is kept so the Show button can present it later.
            smaInterstitialAd = interstitialAd;
            showButton.setEnabled(true);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_loaded));
        }

        @Override
        public void onAdFailedToLoad(final InterstitialRequestError interstitialRequestError) {
            // CACHE_LIMIT_REACHED is shown as a successful load: the loaded indicator and Show are
            // enabled. smaInterstitialAd is not reassigned here, so Show uses the ad from an
            // earlier onAdLoaded, if any.
            if(interstitialRequestError.getInterstitialError() != InterstitialError.CACHE_LIMIT_REACHED) {
                onAdFailedToLoadView.setAlpha(1f);
                interstitialInfoView.setText(getString(R.string.interstitial_ad_loading_failed));
            } else {
                onAdLoadedView.setAlpha(1f);
                showButton.setEnabled(true);
                interstitialInfoView.setText(getString(R.string.interstitial_ad_loaded));
            }
        }

        @Override
        public void onAdError(final InterstitialAd interstitialAd, final InterstitialError interstitialError) {
            onAdErrorView.setAlpha(1f);
        }

        @Override
        public void onAdOpened(final InterstitialAd interstitialAd) {
            // Once the ad opens, Show is disabled and the info text asks for a new load.
            onAdOpenedView.setAlpha(1f);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_load_new));
            showButton.setEnabled(false);
        }

        @Override
        public void onAdClosed(final InterstitialAd interstitialAd) {
            onAdClosedView.setAlpha(1f);
        }

        @Override
        public void onAdClicked(final InterstitialAd interstitialAd) {
            onAdClickedView.setAlpha(1f);
        }

        @Override
        public void onAdImpression(final InterstitialAd interstitialAd) {
            onAdImpressionView.setAlpha(1f);
        }

        @Override
        public void onAdTTLExpired(final InterstitialAd interstitialAd) {
            // After the ad's time-to-live ends, Show is disabled so the expired ad is not offered.
            onAdTtlExpiredView.setAlpha(1f);
            interstitialInfoView.setText(getString(R.string.interstitial_ad_expired));
            showButton.setEnabled(false);
        }
    };

    /**
     * Alpha 0.2 marks an event as not yet received, and each callback raises its own view to 1.
     */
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

}
