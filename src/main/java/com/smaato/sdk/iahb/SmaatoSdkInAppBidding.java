/*
 * Keeps bid payloads in a static in-memory map under random UUID keys. saveBid returns the key,
 * and getBid returns each payload at most once.
 */
package com.smaato.sdk.iahb;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SmaatoSdkInAppBidding {

    private static final Map<String, String> BID_CACHE = new HashMap<>();

    public static String saveBid(InAppBid inAppBid) throws InAppBiddingException {
        // Rejects a null bid, or one whose signal data could not be extracted.
        if (inAppBid == null || TextUtils.isEmpty(inAppBid.getJson())) {
            throw new InAppBiddingException(InAppBiddingException.InApBiddingError.INVALID_JSON);
        }
        String uuid = UUID.randomUUID().toString();
        BID_CACHE.put(uuid, inAppBid.getJson());
        return uuid;
    }

    public static String getBid(String uid) {
        // Removing the entry means a second lookup with the same key, or an unknown key, returns
        // null.
        return BID_CACHE.remove(uid);
    }
}
