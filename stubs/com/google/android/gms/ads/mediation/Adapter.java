/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

/**
 * A mediation adapter the host loads by class name; a format it does not override fails.
 */
public abstract class Adapter {
    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
                                   MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        callback.onFailure(unsupported());
    }

    public void loadNativeAd(MediationNativeAdConfiguration configuration,
                             MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        callback.onFailure(unsupported());
    }

    private AdError unsupported() {
        return new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, getClass().getSimpleName() + " does not serve this format", "com.google.android.gms.ads");
    }
}
