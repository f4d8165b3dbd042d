/*
 * Abstract immutable value for one vendor list item, carrying an id, a name, two opt-in flags, a
 * ConsentType, an expanded flag, seven description strings and a VendorType. builder() returns an
 * empty AutoValue_VendorItemModel.Builder whose build() requires all fourteen values. The update
 * methods copy the item through toBuilder(), change one flag and build a new instance. type()
 * always reports TYPE_VENDOR_ITEM.
 */
package com.smaato.sdk.cmp.view.model;

import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;

public abstract class VendorItemModel extends BaseModel {

    /**
     * Two-valued vendor category stored on every item; build() fails if it was never set.
     */
    public enum VendorType {
        IAB,
        OOB
    }

    public abstract int id();
    public abstract String name();
    public abstract boolean consentOpted();
    public abstract ConsentType consentType();
    public abstract boolean legiInterestsOpted();
    public abstract boolean expanded();
    public abstract String purposeConsentDesc();
    public abstract String purposeLegiInterestsDesc();
    public abstract String specialPurposeDesc();
    public abstract String featuresDesc();
    public abstract String specialFeaturesDesc();
    public abstract String privacyPolicyDesc();
    public abstract String cookiesInfoDesc();
    public abstract VendorType vendorType();

    public static abstract class Builder {
        public abstract Builder setId(int id);
        public abstract Builder setName(String name);
        public abstract Builder setConsentOpted(boolean consentOpted);
        public abstract Builder setConsentType(ConsentType consentType);
        public abstract Builder setLegiInterestsOpted(boolean legiInterestsOpted);
        public abstract Builder setExpanded(boolean expanded);
        public abstract Builder setPurposeConsentDesc(String purposeConsentDesc);
        public abstract Builder setPurposeLegiInterestsDesc(String purposeLegiInterestsDesc);
        public abstract Builder setSpecialPurposeDesc(String specialPurposeDesc);
        public abstract Builder setFeaturesDesc(String featuresDesc);
        public abstract Builder setSpecialFeaturesDesc(String specialFeaturesDesc);
        public abstract Builder setPrivacyPolicyDesc(String privacyPolicyDesc);
        public abstract Builder setCookiesInfoDesc(String cookiesInfoDesc);
        public abstract Builder setVendorType(VendorType vendorType);

        public abstract VendorItemModel build();
    }

    public abstract Builder toBuilder();

    /**
     * Returns a new item with expanded replaced and every other field copied. The receiver is left
     * as it was, so callers must keep the returned value.
     */
    public VendorItemModel updateExpanded(final boolean expanded) {
        return toBuilder().setExpanded(expanded).build();
    }

    /**
     * Copies every field and changes only consentOpted; legiInterestsOpted is updated separately
     * by the next method.
     */
    public VendorItemModel updateConsentOpted(final boolean consentOpted) {
        return toBuilder().setConsentOpted(consentOpted).build();
    }

    public VendorItemModel updateLegiInterestsOpted(final boolean legiInterestsOpted) {
        return toBuilder().setLegiInterestsOpted(legiInterestsOpted).build();
    }

    /**
     * Returns a new, empty builder on each call. All fourteen setters must be called before
     * build(), or it throws IllegalStateException listing the unset fields.
     */
    public static Builder builder() {
        return new AutoValue_VendorItemModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_VENDOR_ITEM;
    }
}
