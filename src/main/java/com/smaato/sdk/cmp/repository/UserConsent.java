/*
 * AutoValue value holding nine ID sets: GVL purposes and vendors, custom purposes and vendors, the
 * legitimate-interest form of each, and special feature opt-ins. CmpRepository builds it from TC
 * string and OOB storage and splits it again on save.
 */
package com.smaato.sdk.cmp.repository;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.HashSet;
import java.util.Set;

/**
 * Value object which represents the current state of user consent and legitimate interests choices
 */
@AutoValue
public abstract class UserConsent {

    public abstract Set<Integer> consentedPurposeIds();

    public abstract Set<Integer> consentedVendorIds();

    /**
     * In the initial consent built by CmpRepository, custom purpose IDs are 1-based positions in
     * the configured list, while custom vendor IDs are the vendors' own IDs.
     */
    public abstract Set<Integer> consentedCustomPurposeIds();

    public abstract Set<Integer> consentedCustomVendorIds();

    public abstract Set<Integer> consentedLegIntPurposeIds();

    public abstract Set<Integer> consentedLegIntVendorIds();

    public abstract Set<Integer> consentedLegIntCustomPurposeIds();

    public abstract Set<Integer> consentedLegIntCustomVendorIds();

    public abstract Set<Integer> specialFeatureOptInIds();

    /**
     * Every property is required, so build() on the generated builder throws IllegalStateException
     * if any of the nine setters was not called.
     */
    public static Builder builder() {
        return new AutoValue_UserConsent.Builder();
    }

    /**
     * Presets all nine properties with fresh empty sets so build() succeeds and callers override
     * only what they need, as the initial consent does for the legitimate-interest sets.
     */
    public static Builder empty() {
        return builder()
                .setConsentedPurposeIds(new HashSet<>())
                .setConsentedCustomPurposeIds(new HashSet<>())
                .setConsentedVendorIds(new HashSet<>())
                .setConsentedCustomVendorIds(new HashSet<>())
                .setConsentedLegIntPurposeIds(new HashSet<>())
                .setConsentedLegIntCustomPurposeIds(new HashSet<>())
                .setConsentedLegIntVendorIds(new HashSet<>())
                .setConsentedLegIntCustomVendorIds(new HashSet<>())
                .setSpecialFeatureOptInIds(new HashSet<>());
    }

    /**
     * The returned builder holds the same set instances as this object; no copies are made.
     */
    public abstract UserConsent.Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * The generated setters reject null with a NullPointerException, so an empty set must be
         * passed instead.
         */
        public abstract Builder setConsentedPurposeIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedCustomPurposeIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedVendorIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedCustomVendorIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedLegIntPurposeIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedLegIntCustomPurposeIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedLegIntVendorIds(final @NonNull Set<Integer> value);

        public abstract Builder setConsentedLegIntCustomVendorIds(final @NonNull Set<Integer> value);

        public abstract Builder setSpecialFeatureOptInIds(final @NonNull Set<Integer> value);

        public abstract UserConsent build();
    }
}
