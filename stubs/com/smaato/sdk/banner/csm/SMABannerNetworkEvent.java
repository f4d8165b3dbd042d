/*
 * Stand-in for the Smaato SDK's CSM (client-side mediation) interface: the SDK loads a network
 * adapter by class name and talks to it through this; the ad service behind it is not rebuilt.
 */
package com.smaato.sdk.banner.csm;

import android.content.Context;

import java.util.Map;

public interface SMABannerNetworkEvent {
    void requestBanner(Context context, SMABannerNetworkEventListener listener,
                       Map<String, String> serverParameters, Map<String, Object> localExtras);

    void onDestroy();

    String getNetworkName();
}
