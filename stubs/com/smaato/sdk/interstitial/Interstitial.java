/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class Interstitial {
    private static String mediationNetworkName;
    private static String mediationNetworkSDKVersion;
    private static String mediationAdapterVersion;
    private static boolean mediation;

    private Interstitial() {
    }

    public static void setMediationNetworkName(String mediationNetworkName) {
        Interstitial.mediationNetworkName = mediationNetworkName;
    }

    public static void setMediationNetworkSDKVersion(String mediationNetworkSDKVersion) {
        Interstitial.mediationNetworkSDKVersion = mediationNetworkSDKVersion;
    }

    public static void setMediationAdapterVersion(String mediationAdapterVersion) {
        Interstitial.mediationAdapterVersion = mediationAdapterVersion;
    }

    public static void setMediation(boolean mediation) {
        Interstitial.mediation = mediation;
    }

    /**
     * The older load that names the publisher too; an empty publisher id fails the load.
     */
    public static void loadAd(String publisherId, String adSpaceId, EventListener eventListener) {
        loadAd(TextUtils.isEmpty(publisherId) ? null : adSpaceId, eventListener);
    }

    public static void loadAd(String adSpaceId, EventListener eventListener) {
        loadAd(adSpaceId, eventListener, null);
    }

    public static void loadAd(String adSpaceId, EventListener eventListener, AdRequestParams adRequestParams) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                eventListener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST, adSpaceId));
            } else {
                eventListener.onAdLoaded(new InterstitialAd(adSpaceId, eventListener));
            }
        });
    }
}
