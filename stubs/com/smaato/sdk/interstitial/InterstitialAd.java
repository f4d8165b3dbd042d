/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * A loaded interstitial. Showing it fires opened and impression, then closed; after that it is no
 * longer available.
 */
public class InterstitialAd {
    private final String adSpaceId;
    private final String sessionId = UUID.randomUUID().toString();
    private final EventListener listener;
    private boolean available = true;

    InterstitialAd(String adSpaceId, EventListener listener) {
        this.adSpaceId = adSpaceId;
        this.listener = listener;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    public void showAd(Activity activity) {
        if (!available) {
            listener.onAdError(this, InterstitialError.CREATIVE_RESOURCE_EXPIRED);
            return;
        }
        available = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
        });
        handler.post(() -> listener.onAdClosed(this));
    }
}
