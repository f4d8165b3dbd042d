/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * A loaded rewarded ad. Showing it fires started, then reward when the placeholder video has
 * played, then closed; after that it is no longer available.
 */
public class RewardedInterstitialAd {
    private final String adSpaceId;
    private final String sessionId = UUID.randomUUID().toString();
    private final EventListener listener;
    private boolean available = true;

    RewardedInterstitialAd(String adSpaceId, EventListener listener) {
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

    public void showAd() {
        if (!available) {
            listener.onAdError(this, RewardedError.CREATIVE_RESOURCE_EXPIRED);
            return;
        }
        available = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdStarted(this));
        handler.post(() -> listener.onAdReward(this));
        handler.post(() -> listener.onAdClosed(this));
    }
}
