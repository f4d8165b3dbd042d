/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class RewardedInterstitial {
    private static String mediationNetworkName;
    private static String mediationNetworkSDKVersion;
    private static String mediationAdapterVersion;

    private RewardedInterstitial() {
    }

    public static void setMediationNetworkName(String mediationNetworkName) {
        RewardedInterstitial.mediationNetworkName = mediationNetworkName;
    }

    public static void setMediationNetworkSDKVersion(String mediationNetworkSDKVersion) {
        RewardedInterstitial.mediationNetworkSDKVersion = mediationNetworkSDKVersion;
    }

    public static void setMediationAdapterVersion(String mediationAdapterVersion) {
        RewardedInterstitial.mediationAdapterVersion = mediationAdapterVersion;
    }

    public static void loadAd(String adSpaceId, EventListener eventListener) {
        loadAd(adSpaceId, eventListener, null);
    }

    public static void loadAd(String adSpaceId, EventListener eventListener, AdRequestParams adRequestParams) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                eventListener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST, adSpaceId));
            } else {
                eventListener.onAdLoaded(new RewardedInterstitialAd(adSpaceId, eventListener));
            }
        });
    }
}
