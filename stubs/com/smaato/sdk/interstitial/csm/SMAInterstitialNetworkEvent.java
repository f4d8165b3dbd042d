/*
 * Stand-in for the Smaato SDK's CSM (client-side mediation) interface: the SDK loads a network
 * adapter by class name and talks to it through this; the ad service behind it is not rebuilt.
 */
package com.smaato.sdk.interstitial.csm;

import android.content.Context;

import java.util.Map;

public interface SMAInterstitialNetworkEvent {
    void requestInterstitial(Context context, SMAInterstitialNetworkEventListener listener,
                             Map<String, String> serverParameters, Map<String, Object> localExtras);

    void showAd();

    void onDestroy();

    String getNetworkName();

    boolean isValid();
}
