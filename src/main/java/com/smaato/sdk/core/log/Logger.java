package com.smaato.sdk.core.log;

import android.util.Log;

/**
 * Writes to logcat, tagged by domain, when logging is on and the level is at least the one set.
 */
public class Logger {
    private final boolean enabled;
    private final LogLevel level;

    public Logger(boolean enabled, LogLevel level) {
        this.enabled = enabled;
        this.level = level;
    }

    public void debug(LogDomain domain, String message) {
        log(LogLevel.DEBUG, domain, message);
    }

    public void error(LogDomain domain, String message) {
        log(LogLevel.ERROR, domain, message);
    }

    private void log(LogLevel messageLevel, LogDomain domain, String message) {
        if (enabled && messageLevel.ordinal() >= level.ordinal()) {
            Log.println(messageLevel == LogLevel.ERROR ? Log.ERROR : Log.DEBUG, "SmaatoSdk:" + domain, message);
        }
    }
}
