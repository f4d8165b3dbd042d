/*
 * A settings holder filled through Builder, whose setters each store one value and return the
 * builder for chaining; build copies the values into a new Config. Builder defaults are INFO
 * level, logging off and HTTPS only off, and extension configurations keep the order in which they
 * were added.
 */
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings SmaatoSdk.init is given: log level, whether logging is on, HTTPS only, and the
 * configurations of the SDK's modules (such as the consent tool's).
 */
public final class Config {
    private final LogLevel logLevel;
    private final boolean loggingEnabled;
    private final boolean httpsOnly;
    private final List<Object> extensionConfigurations;

    private Config(Builder builder) {
        logLevel = builder.logLevel;
        loggingEnabled = builder.loggingEnabled;
        httpsOnly = builder.httpsOnly;
        // Copied, so adding to the builder after build does not change this Config, and build can
        // be called again for another one.
        extensionConfigurations = new ArrayList<>(builder.extensionConfigurations);
    }

    public static Builder builder() {
        return new Builder();
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isHttpsOnly() {
        return httpsOnly;
    }

    public List<Object> getExtensionConfigurations() {
        return extensionConfigurations;
    }

    public static final class Builder {
        private LogLevel logLevel = LogLevel.INFO;
        private boolean loggingEnabled;
        private boolean httpsOnly;
        private final List<Object> extensionConfigurations = new ArrayList<>();

        private Builder() {
        }

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder enableLogging(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        /**
         * Entries are neither checked nor deduplicated; SmaatoSdk.getExtensionConfiguration
         * returns the first one of a requested type, so an earlier entry hides a later entry of
         * the same type.
         */
        public Builder addExtensionConfiguration(Object extensionConfiguration) {
            extensionConfigurations.add(extensionConfiguration);
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
