package com.smaato.sdk.interstitial;

public final class R {
    private R() {
    }
}
