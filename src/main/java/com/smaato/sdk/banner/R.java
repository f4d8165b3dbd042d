package com.smaato.sdk.banner;

public final class R {
    private R() {
    }
}
