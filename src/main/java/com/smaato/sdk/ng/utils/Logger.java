package com.smaato.sdk.ng.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
