/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded rewarded ad; showing it fires showed and impression, then the reward, then dismissed.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "No ad unit id", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            handler.post(() -> {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            });
        }
        handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem()));
        if (callback != null) {
            handler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
