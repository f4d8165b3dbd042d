/*
 * Stand-in for the Smaato SDK's CSM (client-side mediation) interface: the SDK loads a network
 * adapter by class name and talks to it through this; the ad service behind it is not rebuilt.
 */
package com.smaato.sdk.interstitial.csm;

public interface SMAInterstitialNetworkEventListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdTTLExpired();
}
