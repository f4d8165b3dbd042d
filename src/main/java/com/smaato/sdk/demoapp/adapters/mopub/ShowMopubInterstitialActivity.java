/*
 * Demo screen that loads and shows a MoPub interstitial and marks each callback by turning its
 * label from light grey to black. onCreate creates the interstitial for the ad unit ID, attaches
 * the listener and wires the load and show buttons. Loading resets the labels, and a successful
 * load enables the show button. Pause, stop and resume are forwarded to MoPub after the activity's
 * own handling, and the interstitial is destroyed with the activity.
 */
package com.smaato.sdk.demoapp.adapters.mopub;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.smaato.sdk.demoapp.R;

public class ShowMopubInterstitialActivity extends AppCompatActivity {

    private static final String TAG = ShowMopubInterstitialActivity.class.getSimpleName();

    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";


    private MoPubInterstitial mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mopub_interstitial);

        // Bound to this activity and one ad unit ID for the whole life of the screen, so each load
        // reuses this instance.
        mAdView = new MoPubInterstitial(this, AD_UNIT_ID);
        mAdView.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                final TextView text = findViewById(R.id.label_onAdLoaded);
                text.setTextColor(Color.BLACK);
                // Enables the show button once an ad has loaded; no callback here disables it
                // again.
                findViewById(R.id.button_show).setEnabled(true);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                final TextView text = findViewById(R.id.label_onAdFailedToLoad);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                final TextView text = findViewById(R.id.label_onAdImpression);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                final TextView text = findViewById(R.id.label_onAdClicked);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                final TextView text = findViewById(R.id.label_onAdDismissed);
                text.setTextColor(Color.BLACK);
            }
        });

        ((TextView) findViewById(R.id.publisher_id)).setText(AD_UNIT_ID);
        findViewById(R.id.button_load).setOnClickListener(btnLoadClickListener);
        findViewById(R.id.button_show).setOnClickListener(btnShowClickListener);
    }

    private final View.OnClickListener btnLoadClickListener = v -> {
        // Greys every label before loading, so any black labels afterwards come from this load's
        // callbacks.
        resetEventsHighlighting();
        mAdView.load();
    };

    private final View.OnClickListener btnShowClickListener = v -> {
        // Shows the ad loaded into the same instance that btnLoadClickListener loads.
        mAdView.show();
    };


    private void resetEventsHighlighting() {
        ((TextView) findViewById(R.id.label_onAdLoaded)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdFailedToLoad)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdImpression)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdClicked)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdDismissed)).setTextColor(Color.LTGRAY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MoPub is told of each lifecycle step after super, alike for pause, stop and resume.
        MoPub.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity's own teardown.
        mAdView.destroy();
        super.onDestroy();
    }

}
