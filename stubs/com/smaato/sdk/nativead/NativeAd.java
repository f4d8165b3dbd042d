/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class NativeAd {

    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }

    private final NativeAdRequest request;

    private NativeAd(NativeAdRequest request) {
        this.request = request;
    }

    public NativeAdRequest request() {
        return request;
    }

    /**
     * Delivers nothing once the owner's lifecycle is destroyed.
     */
    public static void loadAd(LifecycleOwner owner, NativeAdRequest request, Listener listener) {
        NativeAd nativeAd = new NativeAd(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (TextUtils.isEmpty(request.adSpaceId())) {
                listener.onAdFailedToLoad(nativeAd, NativeAdError.INVALID_REQUEST);
            } else {
                listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd, listener));
            }
        });
    }
}
