/*
 * Reduces any Throwable to an InterstitialError. Only a NextGenError with a non-null code gets a
 * specific value. Null input, other exception types and unlisted codes all become INTERNAL_ERROR.
 */
package com.smaato.sdk.interstitial;

import com.smaato.sdk.ng.NextGenError;

final class ErrorMapper {
    static InterstitialError mapInterstitialError(Throwable throwable) {

        if (throwable == null) {
            return InterstitialError.INTERNAL_ERROR;
        }

        if (throwable instanceof NextGenError) {
            NextGenError nextGenError = (NextGenError) throwable;
            // This guard is required because switching on a null enum throws NullPointerException.
            if (nextGenError.getErrorCode() == null) {
                return InterstitialError.INTERNAL_ERROR;
            }
            // Several codes collapse into one result: NO_FILL and AUCTION_NO_AD both become
            // NO_AD_AVAILABLE, and all three request-format problems become INVALID_REQUEST.
            switch (nextGenError.getErrorCode()) {
                case NO_FILL:
                case AUCTION_NO_AD:
                    return InterstitialError.NO_AD_AVAILABLE;
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                case INVALID_URL:
                    return InterstitialError.INVALID_REQUEST;
                case OUT_OF_MEMORY:
                    return InterstitialError.CACHE_LIMIT_REACHED;
                case NOT_INITIALISED:
                    return InterstitialError.SDK_INITIALISATION_ERROR;
                case EXPIRED_AD:
                    return InterstitialError.CREATIVE_RESOURCE_EXPIRED;
                default:
                    return InterstitialError.INTERNAL_ERROR;
            }
        } else {
            return InterstitialError.INTERNAL_ERROR;
        }

    }
}
