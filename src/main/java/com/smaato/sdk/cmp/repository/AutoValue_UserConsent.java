/*
 * Carries nine sets of integer ids covering consented purposes and vendors, their custom and
 * legitimate-interest variants, and special-feature opt-ins. Values are assembled through the
 * nested Builder: setters reject null at once, and build() refuses to create a value until all
 * nine sets are present. toBuilder() seeds a new Builder with an existing value's sets, so a
 * caller can change a few fields and build a new value while the old one stays unchanged. Equality
 * and hashing use all nine sets.
 */
package com.smaato.sdk.cmp.repository;

import java.util.Set;

final class AutoValue_UserConsent extends UserConsent {

    /**
     * Each set is kept by reference exactly as passed in, and no copy is made at any point in this
     * class.
     */
    private final Set<Integer> consentedPurposeIds;
    private final Set<Integer> consentedCustomPurposeIds;
    private final Set<Integer> consentedVendorIds;
    private final Set<Integer> consentedCustomVendorIds;
    /**
     * The legitimate-interest sets run parallel to the four consent sets above, with the same
     * purpose, custom purpose, vendor and custom vendor split.
     */
    private final Set<Integer> consentedLegIntPurposeIds;
    private final Set<Integer> consentedLegIntCustomPurposeIds;
    private final Set<Integer> consentedLegIntVendorIds;
    private final Set<Integer> consentedLegIntCustomVendorIds;
    private final Set<Integer> specialFeatureOptInIds;

    /**
     * This constructor has no null checks of its own. It is private, and its only caller is
     * Builder.build(), which has already verified that all nine sets are non-null.
     */
    private AutoValue_UserConsent(
            Set<Integer> consentedPurposeIds,
            Set<Integer> consentedCustomPurposeIds,
            Set<Integer> consentedVendorIds,
            Set<Integer> consentedCustomVendorIds,
            Set<Integer> consentedLegIntPurposeIds,
            Set<Integer> consentedLegIntCustomPurposeIds,
            Set<Integer> consentedLegIntVendorIds,
            Set<Integer> consentedLegIntCustomVendorIds,
            Set<Integer> specialFeatureOptInIds) {
        this.consentedPurposeIds = consentedPurposeIds;
        this.consentedCustomPurposeIds = consentedCustomPurposeIds;
        this.consentedVendorIds = consentedVendorIds;
        this.consentedCustomVendorIds = consentedCustomVendorIds;
        this.consentedLegIntPurposeIds = consentedLegIntPurposeIds;
        this.consentedLegIntCustomPurposeIds = consentedLegIntCustomPurposeIds;
        this.consentedLegIntVendorIds = consentedLegIntVendorIds;
        this.consentedLegIntCustomVendorIds = consentedLegIntCustomVendorIds;
        this.specialFeatureOptInIds = specialFeatureOptInIds;
    }

    @Override
    public Set<Integer> consentedPurposeIds() {
        return consentedPurposeIds;
    }

    @Override
    public Set<Integer> consentedCustomPurposeIds() {
        return consentedCustomPurposeIds;
    }

    @Override
    public Set<Integer> consentedVendorIds() {
        return consentedVendorIds;
    }

    @Override
    public Set<Integer> consentedCustomVendorIds() {
        return consentedCustomVendorIds;
    }

    @Override
    public Set<Integer> consentedLegIntPurposeIds() {
        return consentedLegIntPurposeIds;
    }

    @Override
    public Set<Integer> consentedLegIntCustomPurposeIds() {
        return consentedLegIntCustomPurposeIds;
    }

    @Override
    public Set<Integer> consentedLegIntVendorIds() {
        return consentedLegIntVendorIds;
    }

    @Override
    public Set<Integer> consentedLegIntCustomVendorIds() {
        return consentedLegIntCustomVendorIds;
    }

    @Override
    public Set<Integer> specialFeatureOptInIds() {
        return specialFeatureOptInIds;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, and each set uses its own toString. An empty set
        // therefore shows as whatever that set type prints for no elements.
        return "UserConsent{"
                + "consentedPurposeIds=" + consentedPurposeIds + ", "
                + "consentedCustomPurposeIds=" + consentedCustomPurposeIds + ", "
                + "consentedVendorIds=" + consentedVendorIds + ", "
                + "consentedCustomVendorIds=" + consentedCustomVendorIds + ", "
                + "consentedLegIntPurposeIds=" + consentedLegIntPurposeIds + ", "
                + "consentedLegIntCustomPurposeIds=" + consentedLegIntCustomPurposeIds + ", "
                + "consentedLegIntVendorIds=" + consentedLegIntVendorIds + ", "
                + "consentedLegIntCustomVendorIds=" + consentedLegIntCustomVendorIds + ", "
                + "specialFeatureOptInIds=" + specialFeatureOptInIds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any UserConsent and reads it through its accessors. The nine comparisons run in
        // field order, and the first unequal set makes the result false without checking the rest.
        if (o instanceof UserConsent) {
            UserConsent that = (UserConsent) o;
            return (this.consentedPurposeIds.equals(that.consentedPurposeIds()))
                    && (this.consentedCustomPurposeIds.equals(that.consentedCustomPurposeIds()))
                    && (this.consentedVendorIds.equals(that.consentedVendorIds()))
                    && (this.consentedCustomVendorIds.equals(that.consentedCustomVendorIds()))
                    && (this.consentedLegIntPurposeIds.equals(that.consentedLegIntPurposeIds()))
                    && (this.consentedLegIntCustomPurposeIds.equals(that.consentedLegIntCustomPurposeIds()))
                    && (this.consentedLegIntVendorIds.equals(that.consentedLegIntVendorIds()))
                    && (this.consentedLegIntCustomVendorIds.equals(that.consentedLegIntCustomVendorIds()))
                    && (this.specialFeatureOptInIds.equals(that.specialFeatureOptInIds()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the nine steps multiplies by 1000003 and XORs in one set's hash. After the first
        // step the value is 1000003 XOR the consentedPurposeIds hash, and that result feeds the
        // next multiply. Int overflow wraps silently, and swapping two sets' contents would
        // usually change the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.consentedPurposeIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedCustomPurposeIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedVendorIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedCustomVendorIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedLegIntPurposeIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedLegIntCustomPurposeIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedLegIntVendorIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.consentedLegIntCustomVendorIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.specialFeatureOptInIds.hashCode();
        return h$;
    }

    @Override
    public UserConsent.Builder toBuilder() {
        // Passes this value to the copying Builder constructor, so the returned Builder already
        // holds all nine sets and can build at once.
        return new AutoValue_UserConsent.Builder(this);
    }

    /**
     * All fields start null here, and a null field marks a property that has not been set yet.
     * build() lists the null ones by name.
     */
    static final class Builder extends UserConsent.Builder {
        private Set<Integer> consentedPurposeIds;
        private Set<Integer> consentedCustomPurposeIds;
        private Set<Integer> consentedVendorIds;
        private Set<Integer> consentedCustomVendorIds;
        private Set<Integer> consentedLegIntPurposeIds;
        private Set<Integer> consentedLegIntCustomPurposeIds;
        private Set<Integer> consentedLegIntVendorIds;
        private Set<Integer> consentedLegIntCustomVendorIds;
        private Set<Integer> specialFeatureOptInIds;
        /**
         * Builds from scratch, so each of the nine setters must be called before build() succeeds.
         */
        Builder() {
        }
        /**
         * Copies all nine set references from the source. Because a UserConsent built by this
         * class never holds null, build() on this Builder passes even if no setter is called.
         */
        private Builder(UserConsent source) {
            this.consentedPurposeIds = source.consentedPurposeIds();
            this.consentedCustomPurposeIds = source.consentedCustomPurposeIds();
            this.consentedVendorIds = source.consentedVendorIds();
            this.consentedCustomVendorIds = source.consentedCustomVendorIds();
            this.consentedLegIntPurposeIds = source.consentedLegIntPurposeIds();
            this.consentedLegIntCustomPurposeIds = source.consentedLegIntCustomPurposeIds();
            this.consentedLegIntVendorIds = source.consentedLegIntVendorIds();
            this.consentedLegIntCustomVendorIds = source.consentedLegIntCustomVendorIds();
            this.specialFeatureOptInIds = source.specialFeatureOptInIds();
        }
        /**
         * A null is rejected here rather than at build(), so a field stays null only if its setter
         * is never called. Returning this allows chained calls.
         */
        @Override
        public UserConsent.Builder setConsentedPurposeIds(Set<Integer> consentedPurposeIds) {
            if (consentedPurposeIds == null) {
                throw new NullPointerException("Null consentedPurposeIds");
            }
            this.consentedPurposeIds = consentedPurposeIds;
            return this;
        }
        @Override
        public UserConsent.Builder setConsentedCustomPurposeIds(Set<Integer> consentedCustomPurposeIds) {
            if (consentedCustomPurposeIds == null) {
                throw new NullPointerException("Null consentedCustomPurposeIds");
            }
            this.consentedCustomPurposeIds = consentedCustomPurposeIds;
            return this;
        }
        /**
         * Same rule as the other setters: null throws at once, and a later call replaces the
         * earlier set.
         */
        @Override
        public UserConsent.Builder setConsentedVendorIds(Set<Integer> consentedVendorIds) {
            if (consentedVendorIds == null) {
                throw new NullPointerException("Null consentedVendorIds");
            }
            this.consentedVendorIds = consentedVendorIds;
            return this;
        }
        @Override
        public UserConsent.Builder setConsentedCustomVendorIds(Set<Integer> consentedCustomVendorIds) {
            if (consentedCustomVendorIds == null) {
                throw new NullPointerException("Null consentedCustomVendorIds");
            }
            this.consentedCustomVendorIds = consentedCustomVendorIds;
            return this;
        }
        /**
         * The legitimate-interest setters follow the same rule: null is refused, and the builder
         * is returned for chaining.
         */
        @Override
        public UserConsent.Builder setConsentedLegIntPurposeIds(Set<Integer> consentedLegIntPurposeIds) {
            if (consentedLegIntPurposeIds == null) {
                throw new NullPointerException("Null consentedLegIntPurposeIds");
            }
            this.consentedLegIntPurposeIds = consentedLegIntPurposeIds;
            return this;
        }
        @Override
        public UserConsent.Builder setConsentedLegIntCustomPurposeIds(Set<Integer> consentedLegIntCustomPurposeIds) {
            if (consentedLegIntCustomPurposeIds == null) {
                throw new NullPointerException("Null consentedLegIntCustomPurposeIds");
            }
            this.consentedLegIntCustomPurposeIds = consentedLegIntCustomPurposeIds;
            return this;
        }
        @Override
        public UserConsent.Builder setConsentedLegIntVendorIds(Set<Integer> consentedLegIntVendorIds) {
            if (consentedLegIntVendorIds == null) {
                throw new NullPointerException("Null consentedLegIntVendorIds");
            }
            this.consentedLegIntVendorIds = consentedLegIntVendorIds;
            return this;
        }
        @Override
        public UserConsent.Builder setConsentedLegIntCustomVendorIds(Set<Integer> consentedLegIntCustomVendorIds) {
            if (consentedLegIntCustomVendorIds == null) {
                throw new NullPointerException("Null consentedLegIntCustomVendorIds");
            }
            this.consentedLegIntCustomVendorIds = consentedLegIntCustomVendorIds;
            return this;
        }
        /**
         * The last of the nine setters. Once every setter has been called with a non-null set,
         * build() will succeed.
         */
        @Override
        public UserConsent.Builder setSpecialFeatureOptInIds(Set<Integer> specialFeatureOptInIds) {
            if (specialFeatureOptInIds == null) {
                throw new NullPointerException("Null specialFeatureOptInIds");
            }
            this.specialFeatureOptInIds = specialFeatureOptInIds;
            return this;
        }
        @Override
        public UserConsent build() {
            // Names of unset properties are collected here, each prefixed by a space. The string
            // stays empty only if all nine are set.
            String missing = "";
            // Checks run in declaration order, so the message lists missing names in that order.
            // For example, with only the vendor and special-feature sets absent it reads "Missing
            // required properties: consentedVendorIds specialFeatureOptInIds".
            if (this.consentedPurposeIds == null) {
                missing += " consentedPurposeIds";
            }
            if (this.consentedCustomPurposeIds == null) {
                missing += " consentedCustomPurposeIds";
            }
            if (this.consentedVendorIds == null) {
                missing += " consentedVendorIds";
            }
            if (this.consentedCustomVendorIds == null) {
                missing += " consentedCustomVendorIds";
            }
            if (this.consentedLegIntPurposeIds == null) {
                missing += " consentedLegIntPurposeIds";
            }
            if (this.consentedLegIntCustomPurposeIds == null) {
                missing += " consentedLegIntCustomPurposeIds";
            }
            if (this.consentedLegIntVendorIds == null) {
                missing += " consentedLegIntVendorIds";
            }
            if (this.consentedLegIntCustomVendorIds == null) {
                missing += " consentedLegIntCustomVendorIds";
            }
            if (this.specialFeatureOptInIds == null) {
                missing += " specialFeatureOptInIds";
            }
            // All missing names are reported in one exception instead of stopping at the first,
            // and no value is created while any set is missing.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Each field is known to be non-null at this point, which the unchecked private
            // constructor depends on. The new value takes the builder's set references, so the
            // builder can be reused or changed afterwards without altering which sets this value
            // points to.
            return new AutoValue_UserConsent(
                    this.consentedPurposeIds,
                    this.consentedCustomPurposeIds,
                    this.consentedVendorIds,
                    this.consentedCustomVendorIds,
                    this.consentedLegIntPurposeIds,
                    this.consentedLegIntCustomPurposeIds,
                    this.consentedLegIntVendorIds,
                    this.consentedLegIntCustomVendorIds,
                    this.specialFeatureOptInIds);
        }
    }

}
