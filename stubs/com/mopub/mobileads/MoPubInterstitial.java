/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A MoPub interstitial; showing a loaded one fires shown, then dismissed.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready || listener == null) {
            return false;
        }
        ready = false;
        handler.post(() -> listener.onInterstitialShown(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
