/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CACHE_LIMIT_REACHED,
    CREATIVE_RESOURCE_EXPIRED
}
