/*
 * Stand-in for the Smaato SDK's CSM (client-side mediation) interface: the SDK loads a network
 * adapter by class name and talks to it through this; the ad service behind it is not rebuilt.
 */
package com.smaato.sdk.rewarded.csm;

public interface SMARewardedNetworkEventListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdStarted();

    void onAdReward();

    void onAdClosed();

    void onAdClicked();

    void onAdError();

    void onAdTTLExpired();
}
