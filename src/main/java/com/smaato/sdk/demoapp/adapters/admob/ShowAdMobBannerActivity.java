/*
 * Shows one AdMob banner from the layout and highlights a label for each ad event it receives.
 * Pressing load greys out all the labels, sends a new AdRequest and records a request timestamp.
 * onAdLoaded records a response timestamp and logs the latency under the banner's ad unit id. The
 * lifecycle methods pass pause, resume and destroy on to the AdView and the adapter.
 */
package com.smaato.sdk.demoapp.adapters.admob;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.smaato.sdk.adapters.admob.SMAAdMobAdapter;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;

/**
 * A simple activity which loads and displays an AdMob banner.
 */
public class ShowAdMobBannerActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Created in onCreate and used only from the load button and onAdLoaded, both of which can
     * fire only after onCreate has finished.
     */
    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_admob_banner);

        TestDeviceId.setTestDeviceId();

        mAdView = findViewById(R.id.adView);

        // Initialises the Mobile Ads SDK before any load can be triggered from the button.
        MobileAds.initialize(this);

        // Each callback turns its label black, so after a load the labels show which events have
        // fired since the last reset.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TextView view = findViewById(R.id.label_onAdClosed);
                view.setTextColor(Color.BLACK);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                TextView view = findViewById(R.id.label_onAdFailedToLoad);
                view.setTextColor(Color.BLACK);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                TextView view = findViewById(R.id.label_onAdOpened);
                view.setTextColor(Color.BLACK);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TextView view = findViewById(R.id.label_onAdLoaded);
                view.setTextColor(Color.BLACK);

                // The response time is taken on load, so the logged interval runs from the load
                // request to a loaded banner.
                datadogLatencyAnalyzer.setAdResponseTimeStamp();

                // The empty string is passed as the second argument and "admob_banner" tags the
                // entry.
                datadogLatencyAnalyzer.logData(mAdView.getAdUnitId(), "", "admob_banner");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                TextView view = findViewById(R.id.label_onAdClicked);
                view.setTextColor(Color.BLACK);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                TextView view = findViewById(R.id.label_onAdImpression);
                view.setTextColor(Color.BLACK);
            }
        });

        ((TextView) findViewById(R.id.publisher_id)).setText(mAdView.getAdUnitId());

        // The listener reads datadogLatencyAnalyzer, which is assigned just below, before any
        // click can happen.
        findViewById(R.id.button_load).setOnClickListener(btnLoadClickListener);

        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();
    }

    private final View.OnClickListener btnLoadClickListener = v -> {
        resetEventsHighlighting();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Stamped after loadAd returns; loading is asynchronous, so onAdLoaded comes later.
        datadogLatencyAnalyzer.setAdRequestTimeStamp();
    };

    /**
     * Greys out every event label, including ones no callback here turns black.
     */
    private void resetEventsHighlighting() {
        ((TextView) findViewById(R.id.label_onAdClosed)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdFailedToLoad)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdLeftApplication)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdOpened)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdLoaded)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdClicked)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdImpression)).setTextColor(Color.LTGRAY);
    }

    @Override
    public void onPause() {
        // Pauses the ad before the activity pauses, and onResume resumes it only after
        // super.onResume.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter before destroying the AdView.
        SMAAdMobAdapter.onDestroy();
        mAdView.destroy();
        super.onDestroy();
    }
}
