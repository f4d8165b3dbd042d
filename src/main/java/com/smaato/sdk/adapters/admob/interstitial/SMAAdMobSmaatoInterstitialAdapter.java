/*
 * Serves as AdMob's entry point for Smaato interstitials. The first load, made while the SDK is
 * uninitialised, only starts initialisation and then fails, so an ad is requested only on a later
 * call. Once the SDK is ready, it reads the ad space id from the configuration, fails the load if
 * the id is empty, and starts a new SMAAdMobInterstitialAd. It then registers a destroy action
 * with DestroyActionsList that releases that object's callbacks.
 */
package com.smaato.sdk.adapters.admob.interstitial;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.smaato.sdk.adapters.admob.DestroyActionsList;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.adapters.admob.SMAAdMobAdapter;
import com.smaato.sdk.core.util.TextUtils;

public class SMAAdMobSmaatoInterstitialAdapter extends SMAAdMobAdapter {

    private static final String TAG = SMAAdMobSmaatoInterstitialAdapter.class.getSimpleName();

    /**
     * Assigned on every load that reaches the request step. The destroy action reads this field
     * when it runs, not when it is registered.
     */
    private SMAAdMobInterstitialAd smaAdMobInterstitialAd;

    @Override
    public void loadInterstitialAd(final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                   final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // When the SDK is not initialised, this call only initialises it. No ad is requested and
        // mediationAdLoadCallback is told that this load failed.
        if(isNotInitialised(mediationInterstitialAdConfiguration)) {
            // The application context is cast to Application for initialiseSdk. If it is null,
            // initialisation is skipped and the load fails with the configuration message.
            if(mediationInterstitialAdConfiguration.getContext().getApplicationContext() != null) {
                initialiseSdk(mediationInterstitialAdConfiguration, (Application) mediationInterstitialAdConfiguration.getContext().getApplicationContext());
                mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError("Smaato SDK is not yet initialised"));
            } else {
                final String errorMessage = "Publisher id for Interstitial ad can not be extracted. Please check your configuration on AdMob dashboard.";
                mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));
            }
        } else {
            final String adSpaceId = extractAdspaceId(mediationInterstitialAdConfiguration);
            // An empty ad space id fails the load before any ad object is created or any destroy
            // action is registered.
            if(TextUtils.isEmpty(adSpaceId)) {
                final String errorMessage = "AdSpaceId for Interstitial ad can not be extracted. Please check your configuration on AdMob dashboard.";
                mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));

                Log.e(TAG, errorMessage);
                return;
            }

            // Each load gets a new ad object with its own callbacks.
            smaAdMobInterstitialAd = new SMAAdMobInterstitialAd();
            smaAdMobInterstitialAd.loadAd(adSpaceId, getSmaatoAdapterVersion(), mediationAdLoadCallback);

            // Registered only after loadAd has started. When the action runs, it clears the
            // current ad's callbacks and drops the adapter's reference to it.
            DestroyActionsList.add(() -> {
                smaAdMobInterstitialAd.onDestroy();
                smaAdMobInterstitialAd = null;
            });
        }
    }
}
