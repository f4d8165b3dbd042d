/*
 * Shows an AppLovin MAX banner or MREC ad on demand. onCreate inflates the view binding, builds
 * one listener that only writes a log line for each ad event, and reads the requested size from
 * the launching intent's BANNER_SIZE extra. Pressing the load button picks one of the two
 * MaxAdViews by that size, attaches the listener to it and starts a load. onDestroy destroys both
 * views, whether or not either was used.
 */
package com.smaato.sdk.demoapp.adapters.applovin;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.smaato.sdk.demoapp.databinding.ActivityApplovinBannerBinding;

public class ApplovinBannerActivity extends AppCompatActivity {

    /**
     * Kept as a field so that onDestroy can reach both ad views inflated from this binding.
     */
    ActivityApplovinBannerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplovinBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One listener instance serves both ad views. Every callback only writes a debug line
        // under the same tag, so nothing here reacts to a load, failure or click.
        var listener = new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                Log.d("------=========", "onAdExpanded.");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Log.d("------=========", "onAdCollapsed.");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("------=========", "onAdLoaded.");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("------=========", "onAdDisplayed.");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d("------=========", "onAdHidden.");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.d("------=========", "onAdClicked.");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("------=========", "onAdLoadFailed. " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.d("------=========", "onAdDisplayFailed." + error.getMessage());
            }
        };

        // Read once at creation and captured by the click handler. The extra must be set, since
        // equalsIgnoreCase is called on it, and the match ignores case: both "mrec" and "MREC"
        // select the MREC view.
        var bannerSize = getIntent().getStringExtra("BANNER_SIZE");

        // MREC requests use the dedicated MREC view, everything else the regular banner view
        binding.activityApplovinBannerLoadButton.setOnClickListener(v -> {
            // Each press calls setListener and loadAd again, so repeated presses request a fresh
            // ad into the same view.
            if (bannerSize.equalsIgnoreCase("MREC")) {
                binding.activityApplovinBannerMrecMaxAdView.setListener(listener);
                binding.activityApplovinBannerMrecMaxAdView.loadAd();
            } else {
                binding.activityApplovinBannerMaxAdView.setListener(listener);
                binding.activityApplovinBannerMaxAdView.loadAd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both views are destroyed because this code does not track which one, if any, was loaded.
        binding.activityApplovinBannerMaxAdView.destroy();
        binding.activityApplovinBannerMrecMaxAdView.destroy();
    }
}
