/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Requests native ads for an ad unit, rendered by the registered renderer.
 */
public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private MoPubAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId) || renderer == null) {
                listener.onNativeFail(NativeErrorCode.EMPTY_AD_RESPONSE);
            } else {
                listener.onNativeLoad(new NativeAd(adUnitId, renderer));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
