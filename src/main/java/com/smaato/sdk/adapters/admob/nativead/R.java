package com.smaato.sdk.adapters.admob.nativead;

public final class R {
    private R() {}
}
