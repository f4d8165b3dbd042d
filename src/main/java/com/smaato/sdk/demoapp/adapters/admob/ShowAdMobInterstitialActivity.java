/*
 * Loads an AdMob interstitial on request and shows it on a second button, highlighting a label for
 * each load and full-screen event. The load callback keeps the loaded ad in a field and enables
 * the show button. Showing attaches the full-screen callback before calling show. Latency is
 * measured from the load request to the ad's impression and logged under the ad unit id.
 */
package com.smaato.sdk.demoapp.adapters.admob;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smaato.sdk.adapters.admob.SMAAdMobAdapter;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;

/**
 * A simple activity which loads and shows an AdMob interstitial.
 */
public class ShowAdMobInterstitialActivity extends AppCompatActivity {

    /**
     * Shown in the publisher_id label and used both for loading and for latency logging.
     */
    private static final String AD_UNIT_ID ="YOUR_ADMOB_AD_UNIT_ID";
    /**
     * Assigned only by the load callback, and read by the show button.
     */
    private InterstitialAd interstitialAd;
    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_admob_interstitial);

        TestDeviceId.setTestDeviceId();

        TextView adUnitLabel = findViewById(R.id.publisher_id);
        adUnitLabel.setText(AD_UNIT_ID);

        findViewById(R.id.button_load).setOnClickListener(btnLoadClickListener);
        findViewById(R.id.button_show).setOnClickListener(btnShowClickListener);

        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();
    }

    @Override
    protected void onDestroy() {
        SMAAdMobAdapter.onDestroy();
        super.onDestroy();
    }
    /**
     * The lambda reads fullScreenContentCallback only when clicked, so that field being
     * initialised later in the class does not matter.
     */
    private final View.OnClickListener btnShowClickListener = v -> {
        // The callback must be attached before show so that the shown, impression and dismiss
        // events reach the labels.
        interstitialAd.setFullScreenContentCallback(this.fullScreenContentCallback);
        interstitialAd.show(this);
    };

    private final View.OnClickListener btnLoadClickListener = v -> {
        resetEventsHighlighting();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,AD_UNIT_ID, adRequest, this.interstitialAdLoadCallback);
        // Stamped after load returns, because loading completes asynchronously through
        // interstitialAdLoadCallback.
        datadogLatencyAnalyzer.setAdRequestTimeStamp();
    };

    /**
     * Success stores the ad and enables the show button; failure only turns its label black.
     */
    InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            TextView view = findViewById(R.id.label_onAdLoaded);
            view.setTextColor(Color.BLACK);
            Button btnShow = findViewById(R.id.button_show);
            btnShow.setEnabled(true);

            // Qualified with the outer class, because the parameter has the same name as the
            // field.
            ShowAdMobInterstitialActivity.this.interstitialAd = interstitialAd;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            TextView view = findViewById(R.id.label_onAdFailedToLoad);
            view.setTextColor(Color.BLACK);
        }
    };

    /**
     * Receives events only for an ad that the show button has attached it to.
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            TextView view = findViewById(R.id.label_onAdFailedToShowFullScreen);
            view.setTextColor(Color.BLACK);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            TextView view = findViewById(R.id.label_onAdShowedContent);
            view.setTextColor(Color.BLACK);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            TextView view = findViewById(R.id.label_onAdDismissedContent);
            view.setTextColor(Color.BLACK);
        }

        @Override
        public void onAdImpression() {

            // The response is stamped at impression, not at load, so the logged latency includes
            // the time until the user shows the ad.
            datadogLatencyAnalyzer.setAdResponseTimeStamp();
            datadogLatencyAnalyzer.logData(AD_UNIT_ID, "", "admob_interstitial");

            TextView view = findViewById(R.id.label_onAdImpression);
            view.setTextColor(Color.BLACK);
        }

        @Override
        public void onAdClicked() {
            TextView view = findViewById(R.id.label_onAdClicked);
            view.setTextColor(Color.BLACK);
        }
    };

    /**
     * Resets all the labels to light grey before each new load, so only the events from that load
     * stay highlighted.
     */
    private void resetEventsHighlighting() {
        ((TextView) findViewById(R.id.label_onAdLoaded)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdShowedContent)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdImpression)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdDismissedContent)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdFailedToLoad)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdFailedToShowFullScreen)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdClicked)).setTextColor(Color.LTGRAY);
    }

}
