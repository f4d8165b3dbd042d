/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rewarded ads by ad unit: a load readies one for a non-empty ad unit id; showing it fires
 * started, completed with the selected reward, then closed.
 */
public final class MoPubRewardedAds {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();
    private static final Map<String, MoPubReward> SELECTED = new HashMap<>();
    private static MoPubRewardedAdListener listener;

    private MoPubRewardedAds() {
    }

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    /** Tells the listener, when one is set, of an event. */
    private static void tell(java.util.function.Consumer<MoPubRewardedAdListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }

    public static void loadRewardedAd(String adUnitId) {
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                tell(l -> l.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID));
            } else {
                READY.add(adUnitId);
                tell(l -> l.onRewardedAdLoadSuccess(adUnitId));
            }
        });
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return READY.contains(adUnitId);
    }

    public static Set<MoPubReward> getAvailableRewards(String adUnitId) {
        return Collections.singleton(MoPubReward.success("coins", 1));
    }

    public static void selectReward(String adUnitId, MoPubReward reward) {
        SELECTED.put(adUnitId, reward);
    }

    public static void showRewardedAd(String adUnitId) {
        if (!READY.remove(adUnitId)) {
            HANDLER.post(() -> tell(l -> l.onRewardedAdShowError(adUnitId, MoPubErrorCode.EXPIRED)));
            return;
        }
        MoPubReward reward = SELECTED.containsKey(adUnitId) ? SELECTED.get(adUnitId) : getAvailableRewards(adUnitId).iterator().next();
        HANDLER.post(() -> tell(l -> l.onRewardedAdStarted(adUnitId)));
        HANDLER.post(() -> tell(l -> l.onRewardedAdCompleted(Collections.singleton(adUnitId), reward)));
        HANDLER.post(() -> tell(l -> l.onRewardedAdClosed(adUnitId)));
    }
}
