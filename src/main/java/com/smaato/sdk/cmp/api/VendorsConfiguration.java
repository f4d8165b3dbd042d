/*
 * Describes which IAB vendors the consent tool shows and which custom vendors it adds. The Builder
 * starts with an empty negative list and no custom vendors, and the constructor copies the
 * builder's references, not the lists themselves.
 */
package com.smaato.sdk.cmp.api;

import java.util.Collections;
import java.util.List;

/**
 * Which IAB vendors the consent tool shows, and the publisher's custom vendors.
 */
public final class VendorsConfiguration {
    /**
     * Ids read as vendorsListType says. For example, setVendors([10]) alone hides vendor 10, and
     * with POSITIVE_LIST it shows only vendor 10.
     */
    private final List<Integer> vendors;
    private final ListType vendorsListType;
    private final List<CustomVendor> customVendors;

    /**
     * Takes the builder's list references, so a list the caller changes later changes this object
     * too.
     */
    private VendorsConfiguration(Builder builder) {
        vendors = builder.vendors;
        vendorsListType = builder.vendorsListType;
        customVendors = builder.customVendors;
    }

    /**
     * Starts with every IAB vendor (an empty negative list) and no custom vendor.
     */
    public static Builder builder() {
        return new Builder();
    }

    public List<Integer> vendors() {
        return vendors;
    }

    public ListType vendorsListType() {
        return vendorsListType;
    }

    public List<CustomVendor> customVendors() {
        return customVendors;
    }

    public static final class Builder {
        /**
         * An empty NEGATIVE_LIST excludes nothing, which means every IAB vendor is shown.
         */
        private List<Integer> vendors = Collections.emptyList();
        private ListType vendorsListType = ListType.NEGATIVE_LIST;
        private List<CustomVendor> customVendors = Collections.emptyList();

        /**
         * Setters accept null and store it as given.
         */
        public Builder setVendors(List<Integer> vendors) {
            this.vendors = vendors;
            return this;
        }

        public Builder setVendorsListType(ListType vendorsListType) {
            this.vendorsListType = vendorsListType;
            return this;
        }

        public Builder setCustomVendors(List<CustomVendor> customVendors) {
            this.customVendors = customVendors;
            return this;
        }

        public VendorsConfiguration build() {
            return new VendorsConfiguration(this);
        }
    }
}
