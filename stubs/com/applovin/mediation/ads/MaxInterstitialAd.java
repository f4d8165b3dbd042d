/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.LoadedAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

/**
 * A MAX interstitial; showing a loaded one fires displayed, then hidden.
 */
public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadedAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new LoadedAd(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(ad.getAdUnitId());
            if (ready) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(ad.getAdUnitId(), ad);
            }
        });
    }

    /** A destroyed ad reports nothing more. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        handler.post(() -> listener.onAdHidden(ad));
    }
}
