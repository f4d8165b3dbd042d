/*
 * Immutable value for one vendor entry on the privacy screen: id, name, privacy-policy link,
 * cookie summary and five lists of purpose and feature names. AutoValue generates the
 * implementation and its builder, and the privacy-screen view model sets every property for both
 * GVL and custom vendors.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class VendorConsentDescription {

    @NonNull
    public static VendorConsentDescription.Builder builder() {
        return new AutoValue_VendorConsentDescription.Builder();
    }

    /**
     * Either the GVL vendor id or the custom vendor's own id; the view model keeps the two kinds
     * in separate lists.
     */
    public abstract int id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String privacyPolicy();

    @Nullable
    public abstract String cookiesInfoDesc();

    @Nullable
    public abstract List<String> purposeConsentDesc();

    @Nullable
    public abstract List<String> purposeLegiInterestsDesc();

    @Nullable
    public abstract List<String> specialPurposeDesc();

    @Nullable
    public abstract List<String> featuresDesc();

    @Nullable
    public abstract List<String> specialFeaturesDesc();

    @AutoValue.Builder
    public abstract static class Builder {

        @NonNull
        public abstract Builder setId(int id);

        @NonNull
        public abstract Builder setName(@NonNull String name);

        @NonNull
        public abstract Builder setPrivacyPolicy(@NonNull String privacyPolicy);

        @NonNull
        public abstract Builder setCookiesInfoDesc(@NonNull String cookiesInfoDesc);

        @NonNull
        public abstract Builder setPurposeConsentDesc(@NonNull List<String> purposeConsentDesc);

        @NonNull
        public abstract Builder setPurposeLegiInterestsDesc(@NonNull List<String> purposeLegiInterestsDesc);

        @NonNull
        public abstract Builder setSpecialPurposeDesc(@NonNull List<String> specialPurposeDesc);

        @NonNull
        public abstract Builder setFeaturesDesc(@NonNull List<String> featuresDesc);

        @NonNull
        public abstract Builder setSpecialFeaturesDesc(@NonNull List<String> specialFeaturesDesc);

        @NonNull
        public abstract VendorConsentDescription build();
    }
}
