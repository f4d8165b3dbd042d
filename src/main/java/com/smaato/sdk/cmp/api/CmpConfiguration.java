package com.smaato.sdk.cmp.api;

import java.util.Locale;

/**
 * The consent tool's configuration, handed to the SDK through Config.Builder's extension
 * configurations.
 */
public final class CmpConfiguration {
    private final String privacyUrl;
    private final PurposesConfiguration purposesConfiguration;
    private final VendorsConfiguration vendorsConfiguration;

    private CmpConfiguration(Builder builder) {
        privacyUrl = builder.privacyUrl;
        purposesConfiguration = builder.purposesConfiguration;
        vendorsConfiguration = builder.vendorsConfiguration;
    }

    /**
     * Starts with the device locale, every purpose and vendor, and the default welcome screen.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null: the consent tool speaks the device's language.
     */
    public Locale locale() {
        return null;
    }

    public String privacyUrl() {
        return privacyUrl;
    }

    /**
     * "AA", the IAB's code for an unknown publisher country.
     */
    public String publisherCountryCode() {
        return "AA";
    }

    public PurposesConfiguration purposesConfiguration() {
        return purposesConfiguration;
    }

    public VendorsConfiguration vendorsConfiguration() {
        return vendorsConfiguration;
    }

    /**
     * Null: the welcome screen has its default look.
     */
    public WelcomeScreenConfiguration welcomeScreenConfiguration() {
        return null;
    }

    public static final class Builder {
        private String privacyUrl;
        private PurposesConfiguration purposesConfiguration = PurposesConfiguration.builder().build();
        private VendorsConfiguration vendorsConfiguration = VendorsConfiguration.builder().build();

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
