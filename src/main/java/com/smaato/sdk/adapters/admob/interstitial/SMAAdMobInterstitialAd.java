/*
 * Bridges a Smaato interstitial load into AdMob mediation callbacks. loadAd keeps the load
 * callback, sets the static mediation details on Interstitial, and then requests the ad with this
 * object as listener. When the ad loads, AdMob gets a show action through onSuccess. The ad
 * callback that onSuccess returns then receives the open, close, click and impression events. Load
 * errors, ad errors and expiry go to the load callback's onFailure. onDestroy clears both
 * callbacks, and from then on Smaato events are only logged.
 */
package com.smaato.sdk.adapters.admob.interstitial;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class SMAAdMobInterstitialAd implements EventListener {
    private static final String TAG = SMAAdMobInterstitialAd.class.getSimpleName();

    /**
     * Set in loadAd and cleared in onDestroy. It receives the one onSuccess and every failure,
     * including errors and expiry reported after a successful load.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback;
    /**
     * Null until onSuccess returns in onAdLoaded. Open, close, click and impression events that
     * arrive before then, or after onDestroy, are logged but not forwarded.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    public void loadAd(final String adSpaceId, final String smaatoAdapterVersion,
                       final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        Log.d(TAG, "Load Smaato interstitial ad...");
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        // These are static settings on Interstitial, and they are all applied before the request
        // at the end of this method is issued.
        Interstitial.setMediationAdapterVersion(smaatoAdapterVersion);
        Interstitial.setMediationNetworkSDKVersion("25.4.0");
        Interstitial.setMediation(true);
        // The reported network name is the adapter's simple class name,
        // "SMAAdMobSmaatoInterstitialAdapter".
        Interstitial.setMediationNetworkName(SMAAdMobSmaatoInterstitialAdapter.class.getSimpleName());
        Interstitial.loadAd(adSpaceId, this);
    }

    @Override
    public void onAdLoaded(InterstitialAd smaatoInterstitialAd) {
        Log.d(TAG, "Smaato interstitial ad loaded.");

        if(mediationAdLoadCallback != null) {
            // The lambda is the show action that AdMob runs later with a context. Its return value
            // becomes the callback that every later event method reports to.
            mediationInterstitialAdCallback = mediationAdLoadCallback.onSuccess(context -> {
                // Only an Activity can show the ad. Any other context skips showAd, and the
                // failure is reported through the load callback as an invalid request.
                if (context instanceof Activity) {
                    final Activity activity = (Activity)context;
                    smaatoInterstitialAd.showAd(activity);
                } else {
                    final String errorMessage = "Failed to show Smaato Interstitial ad due to not initialised interstitialAd and/or activity objects";
                    Log.e(TAG, errorMessage);
                    mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));
                }
            });
        }
    }

    @Override
    public void onAdFailedToLoad( final InterstitialRequestError interstitialRequestError) {
        // The same InterstitialError is both logged and mapped by create. For example,
        // NETWORK_ERROR becomes an AdError with ERROR_CODE_NETWORK_ERROR and this message.
        final String errorMessage = "Smaato interstitial ad failed to load. Error: " + interstitialRequestError.getInterstitialError().toString();
        Log.d(TAG, errorMessage);

        if(mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onFailure(create(interstitialRequestError.getInterstitialError(), errorMessage));
        }
    }

    @Override
    public void onAdError(final InterstitialAd interstitialAd, final InterstitialError interstitialError) {
        // Errors raised on a loaded ad use the same message prefix and mapping as load failures,
        // and go to the load callback.
        final String errorMessage = "Smaato interstitial ad failed to load. Error: " + interstitialError.toString();
        Log.d(TAG, errorMessage);

        if(mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onFailure(create(interstitialError, errorMessage));
        }
    }

    @Override
    public void onAdOpened(InterstitialAd interstitialAd) {
        Log.d(TAG, "Smaato interstitial ad opened.");

        if(mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.onAdOpened();
        }
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        Log.d(TAG, "Smaato interstitial ad closed.");

        if(mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.onAdClosed();
        }
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        Log.d(TAG, "Smaato interstitial ad clicked.");

        if(mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdImpression(InterstitialAd interstitialAd) {
        Log.d(TAG, "Smaato interstitial ad impressed.");

        if(mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.reportAdImpression();
        }
    }

    @Override
    public void onAdTTLExpired(InterstitialAd interstitialAd) {
        // Expiry does not go through create. It is always reported as an invalid-request error
        // carrying this message.
        final String errorMessage = "Smaato interstitial ad expired.";
        Log.d(TAG, errorMessage);

        if(mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));
        }
    }

    /**
     * Runs from the destroy action the adapter registers. Afterwards every listener method only
     * logs, because both callbacks are null.
     */
    public void onDestroy() {
        mediationAdLoadCallback = null;
        mediationInterstitialAdCallback = null;
    }

    /**
     * AD_UNLOADED maps to an internal error, and any value not listed maps to no fill. The error
     * domain is always SMAAdError.DOMAIN.
     */
    private AdError create(final InterstitialError interstitialError, final String message) {
        AdError error = null;

        // The switch is on the enum value itself, so a null interstitialError throws
        // NullPointerException here.
        switch (interstitialError) {
            case INTERNAL_ERROR:
                error = new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, message, SMAAdError.DOMAIN);
                break;
            case INVALID_REQUEST:
                error = new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, message, SMAAdError.DOMAIN);
                break;
            case NETWORK_ERROR:
                error = new AdError(AdRequest.ERROR_CODE_NETWORK_ERROR, message, SMAAdError.DOMAIN);
                break;
            case NO_AD_AVAILABLE:
                error = new AdError(AdRequest.ERROR_CODE_NO_FILL, message, SMAAdError.DOMAIN);
                break;
            case AD_UNLOADED:
                error = new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, message, SMAAdError.DOMAIN);
                break;
            default:
                error = new AdError(AdRequest.ERROR_CODE_NO_FILL, message, SMAAdError.DOMAIN);
        }

        return error;
    }
}
