/*
 * Translates a failure from the next-gen loading path into a BannerError. Only a NextGenError
 * carrying one of the listed codes gets a specific error; anything else becomes INTERNAL_ERROR.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.ng.NextGenError;

/**
 * The purpose of this class is to map NG errors to errors known by Banner.
 */
final class ErrorMapper {

    private ErrorMapper() { }

    static BannerError mapBannerError(Throwable throwable) {
        // A null throwable yields INTERNAL_ERROR instead of throwing.
        if (throwable == null) {
            return BannerError.INTERNAL_ERROR;
        }

        if (throwable instanceof NextGenError) {
            NextGenError error = (NextGenError) throwable;

            // Checked before the switch because switching on a null enum value throws
            // NullPointerException.
            if (error.getErrorCode() == null) {
                return BannerError.INTERNAL_ERROR;
            }

            switch (error.getErrorCode()) {
                case NO_FILL:
                case AUCTION_NO_AD:
                    return BannerError.NO_AD_AVAILABLE;

                case INVALID_URL:
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                    return BannerError.INVALID_REQUEST;

                case OUT_OF_MEMORY:
                    return BannerError.CACHE_LIMIT_REACHED;

                case EXPIRED_AD:
                    return BannerError.CREATIVE_RESOURCE_EXPIRED;

                // Every other error code maps to INTERNAL_ERROR.
                default:
                    return BannerError.INTERNAL_ERROR;
            }
        }

        // Reached for any throwable that is not a NextGenError.
        return BannerError.INTERNAL_ERROR;
    }
}
