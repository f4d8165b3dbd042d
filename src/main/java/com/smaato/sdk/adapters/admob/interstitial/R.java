package com.smaato.sdk.adapters.admob.interstitial;

public final class R {
    private R() {}
}
