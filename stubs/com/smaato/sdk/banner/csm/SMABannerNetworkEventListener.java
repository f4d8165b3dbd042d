/*
 * Stand-in for the Smaato SDK's CSM (client-side mediation) interface: the SDK loads a network
 * adapter by class name and talks to it through this; the ad service behind it is not rebuilt.
 */
package com.smaato.sdk.banner.csm;

import android.view.View;

public interface SMABannerNetworkEventListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad();

    void onAdClicked();

    void onAdTTLExpired();
}
