package com.smaato.sdk.cmp.api;

/**
 * String resources of the messages shown when the user saves with no consent or no feature; 0
 * shows none.
 */
public abstract class ValidationConfig {

    public static Builder builder() {
        return new AutoValue_ValidationConfig.Builder();
    }

    public abstract Integer messageForNoUserConsents();

    public abstract Integer messageForNoFeatures();

    public abstract static class Builder {
        public abstract Builder setMessageForNoUserConsents(Integer messageForNoUserConsents);

        public abstract Builder setMessageForNoFeatures(Integer messageForNoFeatures);

        public abstract ValidationConfig build();
    }
}
