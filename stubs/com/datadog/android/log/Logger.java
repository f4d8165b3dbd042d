/*
 * Stand-in for Datadog's Android logger (no registry here serves it): only the members the demo
 * calls. It sends nothing anywhere; each entry is written to logcat under the logger's name.
 */
package com.datadog.android.log;

import android.util.Log;

import java.util.Map;

public class Logger {
    private final String name;
    private final String serviceName;

    private Logger(Builder builder) {
        name = builder.loggerName;
        serviceName = builder.serviceName;
    }

    public void i(String message, Throwable throwable, Map<String, Object> attributes) {
        Log.i(name, serviceName + ": " + message + " " + attributes, throwable);
    }

    public static class Builder {
        private String loggerName = "Datadog";
        private String serviceName = "";

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setNetworkInfoEnabled(boolean enabled) {
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setDatadogLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setBundleWithTraceEnabled(boolean enabled) {
            return this;
        }

        public Builder setLoggerName(String loggerName) {
            this.loggerName = loggerName;
            return this;
        }

        public Logger build() {
            return new Logger(this);
        }
    }
}
