package com.smaato.sdk.cmp.api;

import java.util.Locale;

/**
 * The consent tool's configuration, handed to the SDK through Config.Builder's extension
 * configurations.
 */
public final class CmpConfiguration {
    private final Locale locale;
    private final String privacyUrl;
    private final String publisherCountryCode;
    private final PurposesConfiguration purposesConfiguration;
    private final VendorsConfiguration vendorsConfiguration;
    private final WelcomeScreenConfiguration welcomeScreenConfiguration;

    private CmpConfiguration(Builder builder) {
        locale = builder.locale;
        privacyUrl = builder.privacyUrl;
        publisherCountryCode = builder.publisherCountryCode;
        purposesConfiguration = builder.purposesConfiguration;
        vendorsConfiguration = builder.vendorsConfiguration;
        welcomeScreenConfiguration = builder.welcomeScreenConfiguration;
    }

    /**
     * Starts with the device locale, every purpose and vendor, and the default welcome screen.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Locale locale() {
        return locale;
    }

    public String privacyUrl() {
        return privacyUrl;
    }

    public String publisherCountryCode() {
        return publisherCountryCode;
    }

    public PurposesConfiguration purposesConfiguration() {
        return purposesConfiguration;
    }

    public VendorsConfiguration vendorsConfiguration() {
        return vendorsConfiguration;
    }

    public WelcomeScreenConfiguration welcomeScreenConfiguration() {
        return welcomeScreenConfiguration;
    }

    public static final class Builder {
        private Locale locale;
        private String privacyUrl;
        private String publisherCountryCode = "AA";
        private PurposesConfiguration purposesConfiguration = PurposesConfiguration.builder().build();
        private VendorsConfiguration vendorsConfiguration = VendorsConfiguration.builder().build();
        private WelcomeScreenConfiguration welcomeScreenConfiguration;

        public Builder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder setPurposesConfiguration(PurposesConfiguration purposesConfiguration) {
            this.purposesConfiguration = purposesConfiguration;
            return this;
        }

        public Builder setVendorsConfiguration(VendorsConfiguration vendorsConfiguration) {
            this.vendorsConfiguration = vendorsConfiguration;
            return this;
        }

        public CmpConfiguration build() {
            return new CmpConfiguration(this);
        }
    }
}
