package com.smaato.sdk.adapters.admob.rewarded;

public final class R {
    private R() {}
}
