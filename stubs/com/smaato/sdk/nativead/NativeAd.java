/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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

    public static void loadAd(Activity activity, NativeAdRequest request, Listener listener) {
        NativeAd nativeAd = new NativeAd(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.adSpaceId())) {
                listener.onAdFailedToLoad(nativeAd, NativeAdError.INVALID_REQUEST);
            } else {
                listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd, listener));
            }
        });
    }
}
