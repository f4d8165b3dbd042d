/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    private final InterstitialError interstitialError;
    private final String adSpaceId;

    InterstitialRequestError(InterstitialError interstitialError, String adSpaceId) {
        this.interstitialError = interstitialError;
        this.adSpaceId = adSpaceId;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
