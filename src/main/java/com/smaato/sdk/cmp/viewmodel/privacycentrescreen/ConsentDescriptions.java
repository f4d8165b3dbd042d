/*
 * Groups nine description lists: seven of ConsentDescription and two of VendorConsentDescription.
 * Instances come from builder(), whose concrete builder requires all nine lists to be set to
 * non-null values before build() succeeds; the accessors then return the very lists that were
 * passed in.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import java.util.List;

public abstract class ConsentDescriptions {

    public abstract List<ConsentDescription> purposeDescriptions();

    public abstract List<ConsentDescription> specialPurposeDescriptions();

    public abstract List<ConsentDescription> customPurposeDescriptions();

    public abstract List<ConsentDescription> customLegIntPurposeDescriptions();

    public abstract List<ConsentDescription> featureDescriptions();

    public abstract List<ConsentDescription> specialFeatureDescriptions();

    public abstract List<VendorConsentDescription> vendorDescriptions();

    public abstract List<VendorConsentDescription> customVendorDescriptions();

    public abstract List<ConsentDescription> legIntPurposeDescriptions();

    /**
     * Each call returns a fresh builder, so no partly filled builder is shared between callers.
     */
    public static Builder builder() {
        return new AutoValue_ConsentDescriptions.Builder();
    }

    /**
     * Setters chain by returning the builder; the order of setting does not matter, only that
     * every one is called before build().
     */
    public abstract static class Builder {
        public abstract ConsentDescriptions build();
        public abstract Builder setPurposeDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setSpecialPurposeDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setCustomPurposeDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setCustomLegIntPurposeDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setFeatureDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setSpecialFeatureDescriptions(List<ConsentDescription> descriptions);
        public abstract Builder setVendorDescriptions(List<VendorConsentDescription> descriptions);
        public abstract Builder setCustomVendorDescriptions(List<VendorConsentDescription> descriptions);
        public abstract Builder setLegIntPurposeDescriptions(List<ConsentDescription> descriptions);
    }

}
