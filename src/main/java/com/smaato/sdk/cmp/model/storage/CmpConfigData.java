/*
 * Abstract configuration value made of a privacy URL and a language, created only through
 * builder(), which returns the concrete builder. build() fails unless setLanguage was called with
 * a non-null language.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.model.SupportedLanguages;

public abstract class CmpConfigData {
    public static Builder builder() {
        return new AutoValue_CmpConfigData.Builder();
    }

    public abstract String privacyUrl();

    public abstract SupportedLanguages language();

    public abstract static class Builder {
        public abstract Builder setPrivacyUrl(String checkPermissionsUrl);

        public abstract Builder setLanguage(SupportedLanguages language);

        public abstract CmpConfigData build();
    }
}
