/*
 * Reduces any Throwable to a NativeAdError. Only a NextGenError with a non-null code gets a
 * specific value, and every other case becomes INTERNAL_ERROR.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.ng.NextGenError;

final class ErrorMapper {
    public static NativeAdError mapNativeError(Throwable throwable) {
        if (throwable == null) {
            return NativeAdError.INTERNAL_ERROR;
        }

        if (throwable instanceof NextGenError) {
            NextGenError nextGenError = (NextGenError) throwable;
            // Prevents the NullPointerException a switch on a null enum would throw.
            if (nextGenError.getErrorCode() == null) {
                return NativeAdError.INTERNAL_ERROR;
            }
            switch (nextGenError.getErrorCode()) {
                case NO_FILL:
                case AUCTION_NO_AD:
                    return NativeAdError.NO_AD_AVAILABLE;
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                case INVALID_URL:
                    return NativeAdError.INVALID_REQUEST;
                case OUT_OF_MEMORY:
                    return NativeAdError.CACHE_LIMIT_REACHED;
                case NOT_INITIALISED:
                    return NativeAdError.SDK_INITIALISATION_ERROR;
                // EXPIRED_AD has no case here, so it lands in INTERNAL_ERROR.
                default:
                    return NativeAdError.INTERNAL_ERROR;
            }
        } else {
            return NativeAdError.INTERNAL_ERROR;
        }
    }
}
