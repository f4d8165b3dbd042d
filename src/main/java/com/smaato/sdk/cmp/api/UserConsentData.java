/*
 * Holds the user's stored consent: the vendor list, TCF policy and GVL specification versions, a
 * last-updated value, and lists of ids for consents, legitimate-interest choices and special
 * feature opt-ins, each with a custom counterpart. The getters and Builder are implemented by
 * AutoValue_UserConsentData.
 */
package com.smaato.sdk.cmp.api;

import java.util.List;

/**
 * The user's stored consent: the TC string's versions and choices and the custom ones.
 */
public abstract class UserConsentData {

    /**
     * Unlike PurposesConfiguration, nothing is preset here; the caller sets every value.
     */
    public static Builder builder() {
        return new AutoValue_UserConsentData.Builder();
    }

    /**
     * Version numbers recorded with the consent, kept as plain ints.
     */
    public abstract int gvlSpecificationVersion();

    public abstract int vendorListVersion();

    public abstract int tcfPolicyVersion();

    /**
     * Stored as given; the long's unit is not set by this class.
     */
    public abstract long lastUpdated();

    /**
     * Each consent list holds ids, taken as given; the custom lists sit beside the IAB ones rather
     * than being merged into them.
     */
    public abstract List<Integer> purposeConsent();

    public abstract List<Integer> customPurposeConsent();

    public abstract List<Integer> vendorConsent();

    public abstract List<Integer> customVendorConsent();

    public abstract List<Integer> purposesLegitimateInterestConsent();

    public abstract List<Integer> customPurposesLegitimateInterestConsent();

    public abstract List<Integer> vendorLegitimateInterestConsent();

    public abstract List<Integer> customVendorLegitimateInterestConsent();

    /**
     * Ids of the special features the user opted into.
     */
    public abstract List<Integer> specialFeatureOptIns();

    /**
     * Each setter returns the builder for chaining; build yields the value.
     */
    public abstract static class Builder {
        public abstract Builder setGvlSpecificationVersion(int gvlSpecificationVersion);

        public abstract Builder setVendorListVersion(int vendorListVersion);

        public abstract Builder setTcfPolicyVersion(int tcfPolicyVersion);

        public abstract Builder setLastUpdated(long lastUpdated);

        public abstract Builder setPurposeConsent(List<Integer> purposeConsent);

        public abstract Builder setCustomPurposeConsent(List<Integer> customPurposeConsent);

        public abstract Builder setVendorConsent(List<Integer> vendorConsent);

        public abstract Builder setCustomVendorConsent(List<Integer> customVendorConsent);

        public abstract Builder setPurposesLegitimateInterestConsent(List<Integer> purposesLegitimateInterestConsent);

        public abstract Builder setCustomPurposesLegitimateInterestConsent(List<Integer> customPurposesLegitimateInterestConsent);

        public abstract Builder setVendorLegitimateInterestConsent(List<Integer> vendorLegitimateInterestConsent);

        public abstract Builder setCustomVendorLegitimateInterestConsent(List<Integer> customVendorLegitimateInterestConsent);

        public abstract Builder setSpecialFeatureOptIns(List<Integer> specialFeatureOptIns);

        public abstract UserConsentData build();
    }
}
