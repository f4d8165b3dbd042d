/*
 * Builds AdMob AdError values that carry the Smaato domain.
 */
package com.smaato.sdk.adapters.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public final class SMAAdError {
    public static final String DOMAIN = "com.smaato.android.sdk";

    private SMAAdError() {
    }

    /**
     * The code is always AdMob's invalid-request code; only the message varies.
     */
    public static AdError createInvalidRequestError(String message) {
        return new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, message, DOMAIN);
    }
}
