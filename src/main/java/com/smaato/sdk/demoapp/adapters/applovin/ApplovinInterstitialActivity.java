/*
 * Loads an AppLovin MAX interstitial each time the load button is pressed and shows it as soon as
 * it loads. The activity is its own ad listener. createInterstitialAd replaces any earlier ad
 * object, and onAdLoaded shows the ad once the SDK reports it ready, while the other callbacks
 * only log. The single interstitialAd field is shared by the button handler, the callbacks and
 * onDestroy.
 */
package com.smaato.sdk.demoapp.adapters.applovin;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.smaato.sdk.demoapp.databinding.ActivityApplovinInterstitialBinding;

public class ApplovinInterstitialActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Null until the first button press; after that it holds only the latest request's ad.
     */
    private MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var binding = ActivityApplovinInterstitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityApplovinInterstitialLoadButton.setOnClickListener(v -> createInterstitialAd());
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the button may never have been pressed, in which case
        // there is no ad to release.
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    void createInterstitialAd() {
        // Every press destroys the previous ad object and builds a new one, so callbacks and
        // isReady refer to the most recent request.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        // The listener is registered before loadAd, so every callback from this load reaches the
        // activity.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("------=========", "onAdLoaded.");
        // The ad is shown directly from the load callback. isReady is checked first, so showAd is
        // only called on an ad the SDK can display.
        if (interstitialAd.isReady()) interstitialAd.showAd();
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
        Log.d("------=========", "onAdDisplayFailed. " + error.getMessage());
    }
}
