package com.smaato.sdk.log;

import android.util.Log;

/**
 * Static logcat logging for the SDK's modules.
 */
public final class Logger {
    private static final String TAG = "SmaatoSdk";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
