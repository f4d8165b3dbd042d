/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval {
    DISABLED(0),
    DEFAULT(60);

    public final int seconds;

    AutoReloadInterval(int seconds) {
        this.seconds = seconds;
    }
}
