/*
 * Immutable value holding one vendor item's data, with fourteen fields fixed at construction and
 * exposed through the accessor overrides of VendorItemModel. Instances come only from the nested
 * Builder. Its setters reject null for object-typed fields, and its build() refuses to run until
 * every field has been set, so the constructor never receives null. toBuilder() copies all fields
 * back into a Builder, which is how the update methods in VendorItemModel produce a changed copy
 * while this instance stays untouched. equals, hashCode and toString cover all fourteen fields in
 * the same order.
 */
package com.smaato.sdk.cmp.view.model;

import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;

/**
 * The constructor is private, so VendorItemModel.builder() and toBuilder() are the only ways to
 * obtain an instance, and both pass through Builder.build().
 */
final class AutoValue_VendorItemModel extends VendorItemModel {

    /**
     * Every object-typed field below is non-null in every instance, because the Builder setters
     * reject null and build() rejects unset fields; equals and hashCode call methods on these
     * fields without null checks and rely on that.
     */
    private final int id;
    private final String name;
    /**
     * consentOpted and legiInterestsOpted are two separate flags, so a vendor item can be opted in
     * for one and not the other; each has its own update method in VendorItemModel.
     */
    private final boolean consentOpted;
    private final ConsentType consentType;
    private final boolean legiInterestsOpted;
    private final boolean expanded;
    private final String purposeConsentDesc;
    private final String purposeLegiInterestsDesc;
    private final String specialPurposeDesc;
    private final String featuresDesc;
    private final String specialFeaturesDesc;
    private final String privacyPolicyDesc;
    private final String cookiesInfoDesc;
    private final VendorType vendorType;

    /**
     * Stores each argument unchanged and does no validation of its own; the checks in
     * Builder.build() are the only gate on these values.
     */
    private AutoValue_VendorItemModel (
            int id,
            String name,
            boolean consentOpted,
            ConsentType consentType,
            boolean legiInterestsOpted,
            boolean expanded,
            String purposeConsentDesc,
            String purposeLegiInterestsDesc,
            String specialPurposeDesc,
            String featuresDesc,
            String specialFeaturesDesc,
            String privacyPolicyDesc,
            String cookiesInfoDesc,
            VendorType vendorType) {
        this.id = id;
        this.name = name;
        this.consentOpted = consentOpted;
        this.consentType = consentType;
        this.legiInterestsOpted = legiInterestsOpted;
        this.expanded = expanded;
        this.purposeConsentDesc = purposeConsentDesc;
        this.purposeLegiInterestsDesc = purposeLegiInterestsDesc;
        this.specialPurposeDesc = specialPurposeDesc;
        this.featuresDesc = featuresDesc;
        this.specialFeaturesDesc = specialFeaturesDesc;
        this.privacyPolicyDesc = privacyPolicyDesc;
        this.cookiesInfoDesc = cookiesInfoDesc;
        this.vendorType = vendorType;
    }

    /**
     * The accessors below return the stored values directly and compute nothing, so repeated calls
     * always give the same result for one instance.
     */
    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean consentOpted() {
        return consentOpted;
    }

    @Override
    public ConsentType consentType() {
        return consentType;
    }

    @Override
    public boolean legiInterestsOpted() {
        return legiInterestsOpted;
    }

    @Override
    public boolean expanded() {
        return expanded;
    }

    @Override
    public String purposeConsentDesc() {
        return purposeConsentDesc;
    }

    @Override
    public String purposeLegiInterestsDesc() {
        return purposeLegiInterestsDesc;
    }

    @Override
    public String specialPurposeDesc() {
        return specialPurposeDesc;
    }

    @Override
    public String featuresDesc() {
        return featuresDesc;
    }

    @Override
    public String specialFeaturesDesc() {
        return specialFeaturesDesc;
    }

    @Override
    public String privacyPolicyDesc() {
        return privacyPolicyDesc;
    }

    @Override
    public String cookiesInfoDesc() {
        return cookiesInfoDesc;
    }

    @Override
    public VendorType vendorType() {
        return vendorType;
    }

    /**
     * Prints every field in declaration order under the label VendorItemModel, for example
     * VendorItemModel{id=7, name=..., ..., vendorType=IAB}; consentType and vendorType print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "VendorItemModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "consentOpted=" + consentOpted + ", "
                + "consentType=" + consentType + ", "
                + "legiInterestsOpted=" + legiInterestsOpted + ", "
                + "expanded=" + expanded + ", "
                + "purposeConsentDesc=" + purposeConsentDesc + ", "
                + "purposeLegiInterestsDesc=" + purposeLegiInterestsDesc + ", "
                + "specialPurposeDesc=" + specialPurposeDesc + ", "
                + "featuresDesc=" + featuresDesc + ", "
                + "specialFeaturesDesc=" + specialFeaturesDesc + ", "
                + "privacyPolicyDesc=" + privacyPolicyDesc + ", "
                + "cookiesInfoDesc=" + cookiesInfoDesc + ", "
                + "vendorType=" + vendorType
                + "}";
    }

    /**
     * Accepts any VendorItemModel, not only this class, and reads the other side through its
     * accessors. Primitives compare with == and object fields with equals. The && chain stops at
     * the first mismatch, starting with id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VendorItemModel) {
            VendorItemModel that = (VendorItemModel) o;
            // The field order matches hashCode, so two objects this method calls equal also
            // produce the same hash from this class.
            return id == that.id()
                    && name.equals(that.name())
                    && consentOpted == that.consentOpted()
                    && consentType.equals(that.consentType())
                    && legiInterestsOpted == that.legiInterestsOpted()
                    && expanded == that.expanded()
                    && purposeConsentDesc.equals(that.purposeConsentDesc())
                    && purposeLegiInterestsDesc.equals(that.purposeLegiInterestsDesc())
                    && specialPurposeDesc.equals(that.specialPurposeDesc())
                    && featuresDesc.equals(that.featuresDesc())
                    && specialFeaturesDesc.equals(that.specialFeaturesDesc())
                    && privacyPolicyDesc.equals(that.privacyPolicyDesc())
                    && cookiesInfoDesc.equals(that.cookiesInfoDesc())
                    && vendorType.equals(that.vendorType());
        }
        return false;
    }

    /**
     * Folds every field into h$ by multiplying by 1000003 and then XOR-ing in the field's hash,
     * and int overflow simply wraps around. Booleans contribute 1231 for true and 1237 for false,
     * the values Boolean.hashCode uses. Worked first step: h$ starts at 1, becomes 1000003, and
     * with id 97 becomes 1000003 ^ 97 = 999970 before the next multiply.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= consentOpted ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= consentType.hashCode();
        h$ *= 1000003;
        h$ ^= legiInterestsOpted ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= expanded ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= purposeConsentDesc.hashCode();
        h$ *= 1000003;
        h$ ^= purposeLegiInterestsDesc.hashCode();
        h$ *= 1000003;
        h$ ^= specialPurposeDesc.hashCode();
        h$ *= 1000003;
        h$ ^= featuresDesc.hashCode();
        h$ *= 1000003;
        h$ ^= specialFeaturesDesc.hashCode();
        h$ *= 1000003;
        h$ ^= privacyPolicyDesc.hashCode();
        h$ *= 1000003;
        h$ ^= cookiesInfoDesc.hashCode();
        h$ *= 1000003;
        h$ ^= vendorType.hashCode();
        return h$;
    }

    /**
     * Returns a Builder preloaded with every field of this instance, so calling build() on it
     * succeeds without further setters. Setting values on that builder never alters this object.
     */
    @Override
    public VendorItemModel.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Each setter returns the same builder for chaining. build() can be called more than once, and
     * each call creates a new instance from the values set at that moment.
     */
    static final class Builder extends VendorItemModel.Builder {
        /**
         * The boxed Integer and Boolean fields start as null, which is how build() tells an unset
         * primitive apart from a real value such as 0 or false.
         */
        private Integer id;
        private String name;
        private Boolean consentOpted;
        private ConsentType consentType;
        private Boolean legiInterestsOpted;
        private Boolean expanded;
        private String purposeConsentDesc;
        private String purposeLegiInterestsDesc;
        private String specialPurposeDesc;
        private String featuresDesc;
        private String specialFeaturesDesc;
        private String privacyPolicyDesc;
        private String cookiesInfoDesc;
        private VendorType vendorType;

        /**
         * Used by VendorItemModel.builder(); every field starts unset.
         */
        Builder() {
        }

        /**
         * Copy constructor behind toBuilder(). It reads each value through the source's accessors
         * and autoboxes the primitives, leaving every field set.
         */
        private Builder(VendorItemModel source) {
            id = source.id();
            name = source.name();
            consentOpted = source.consentOpted();
            consentType = source.consentType();
            legiInterestsOpted = source.legiInterestsOpted();
            expanded = source.expanded();
            purposeConsentDesc = source.purposeConsentDesc();
            purposeLegiInterestsDesc = source.purposeLegiInterestsDesc();
            specialPurposeDesc = source.specialPurposeDesc();
            featuresDesc = source.featuresDesc();
            specialFeaturesDesc = source.specialFeaturesDesc();
            privacyPolicyDesc = source.privacyPolicyDesc();
            cookiesInfoDesc = source.cookiesInfoDesc();
            vendorType = source.vendorType();
        }

        /**
         * The primitive parameter cannot be null, so there is no check; the value is autoboxed
         * into the Integer field.
         */
        @Override
        public VendorItemModel.Builder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Rejects null at once with NullPointerException("Null name") rather than waiting for
         * build(); every object-typed setter below follows the same pattern with its own field
         * name in the message.
         */
        @Override
        public VendorItemModel.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * Like the other boolean setters, this has no null check. Passing false still marks the
         * field as set for build().
         */
        @Override
        public VendorItemModel.Builder setConsentOpted(boolean consentOpted) {
            this.consentOpted = consentOpted;
            return this;
        }

        @Override
        public VendorItemModel.Builder setConsentType(ConsentType consentType) {
            if (consentType == null) {
                throw new NullPointerException("Null consentType");
            }
            this.consentType = consentType;
            return this;
        }

        @Override
        public VendorItemModel.Builder setLegiInterestsOpted(boolean legiInterestsOpted) {
            this.legiInterestsOpted = legiInterestsOpted;
            return this;
        }

        @Override
        public VendorItemModel.Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        @Override
        public VendorItemModel.Builder setPurposeConsentDesc(String purposeConsentDesc) {
            if (purposeConsentDesc == null) {
                throw new NullPointerException("Null purposeConsentDesc");
            }
            this.purposeConsentDesc = purposeConsentDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setPurposeLegiInterestsDesc(String purposeLegiInterestsDesc) {
            if (purposeLegiInterestsDesc == null) {
                throw new NullPointerException("Null purposeLegiInterestsDesc");
            }
            this.purposeLegiInterestsDesc = purposeLegiInterestsDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setSpecialPurposeDesc(String specialPurposeDesc) {
            if (specialPurposeDesc == null) {
                throw new NullPointerException("Null specialPurposeDesc");
            }
            this.specialPurposeDesc = specialPurposeDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setFeaturesDesc(String featuresDesc) {
            if (featuresDesc == null) {
                throw new NullPointerException("Null featuresDesc");
            }
            this.featuresDesc = featuresDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setSpecialFeaturesDesc(String specialFeaturesDesc) {
            if (specialFeaturesDesc == null) {
                throw new NullPointerException("Null specialFeaturesDesc");
            }
            this.specialFeaturesDesc = specialFeaturesDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setPrivacyPolicyDesc(String privacyPolicyDesc) {
            if (privacyPolicyDesc == null) {
                throw new NullPointerException("Null privacyPolicyDesc");
            }
            this.privacyPolicyDesc = privacyPolicyDesc;
            return this;
        }

        @Override
        public VendorItemModel.Builder setCookiesInfoDesc(String cookiesInfoDesc) {
            if (cookiesInfoDesc == null) {
                throw new NullPointerException("Null cookiesInfoDesc");
            }
            this.cookiesInfoDesc = cookiesInfoDesc;
            return this;
        }

        /**
         * Only IAB or OOB can be passed here, since null is rejected.
         */
        @Override
        public VendorItemModel.Builder setVendorType(VendorType vendorType) {
            if (vendorType == null) {
                throw new NullPointerException("Null vendorType");
            }
            this.vendorType = vendorType;
            return this;
        }

        /**
         * Checks all fourteen fields and appends the name of each unset one to missing, each
         * preceded by a space, so one exception reports every gap. Example: a builder with
         * everything set except expanded and vendorType throws IllegalStateException("Missing
         * required properties: expanded vendorType").
         */
        @Override
        public VendorItemModel build() {
            // missing grows only when a field is null, so the isEmpty check below passes exactly
            // when all fields have been set.
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (name == null) {
                missing += " name";
            }
            if (consentOpted == null) {
                missing += " consentOpted";
            }
            if (consentType == null) {
                missing += " consentType";
            }
            if (legiInterestsOpted == null) {
                missing += " legiInterestsOpted";
            }
            if (expanded == null) {
                missing += " expanded";
            }
            if (purposeConsentDesc == null) {
                missing += " purposeConsentDesc";
            }
            if (purposeLegiInterestsDesc == null) {
                missing += " purposeLegiInterestsDesc";
            }
            if (specialPurposeDesc == null) {
                missing += " specialPurposeDesc";
            }
            if (featuresDesc == null) {
                missing += " featuresDesc";
            }
            if (specialFeaturesDesc == null) {
                missing += " specialFeaturesDesc";
            }
            if (privacyPolicyDesc == null) {
                missing += " privacyPolicyDesc";
            }
            if (cookiesInfoDesc == null) {
                missing += " cookiesInfoDesc";
            }
            if (vendorType == null) {
                missing += " vendorType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes id and the three Booleans here; this cannot throw NullPointerException
            // because the checks above already ran.
            return new AutoValue_VendorItemModel(
                    id,
                    name,
                    consentOpted,
                    consentType,
                    legiInterestsOpted,
                    expanded,
                    purposeConsentDesc,
                    purposeLegiInterestsDesc,
                    specialPurposeDesc,
                    featuresDesc,
                    specialFeaturesDesc,
                    privacyPolicyDesc,
                    cookiesInfoDesc,
                    vendorType);
        }
    }

}
