/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.ub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Prebids: an empty ad space id answers with an error, any other with a bid for it.
 */
public final class UnifiedBidding {

    public interface PrebidListener {
        void onPrebidResult(UBBid ubBid, UBBidRequestError error);
    }

    private UnifiedBidding() {
    }

    public static void prebidBanner(String adSpaceId, UBBannerSize size, PrebidListener listener) {
        prebid(adSpaceId, "banner " + size, listener);
    }

    public static void prebidOutstream(String adSpaceId, UBBannerSize size, PrebidListener listener) {
        prebid(adSpaceId, "outstream " + size, listener);
    }

    public static void prebidInterstitial(String adSpaceId, PrebidListener listener) {
        prebid(adSpaceId, "interstitial", listener);
    }

    public static void prebidRewardedInterstitial(String adSpaceId, PrebidListener listener) {
        prebid(adSpaceId, "rewarded", listener);
    }

    public static void prebidNative(String adSpaceId, PrebidListener listener) {
        prebid(adSpaceId, "native", listener);
    }

    private static void prebid(String adSpaceId, String format, PrebidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                listener.onPrebidResult(null, new UBBidRequestError("invalid request: no ad space id for " + format));
                return;
            }
            Map<String, Object> metadata = new HashMap<>();
            metadata.put("sma_ub_unique_id", UUID.randomUUID().toString());
            metadata.put("sma_ub_ad_space_id", adSpaceId);
            listener.onPrebidResult(new UBBid(metadata), null);
        });
    }
}
