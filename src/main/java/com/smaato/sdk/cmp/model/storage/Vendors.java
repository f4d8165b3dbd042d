/*
 * Immutable AutoValue pairing standard vendor ids with custom vendors; isEmpty is true only when
 * both lists are empty.
 */
package com.smaato.sdk.cmp.model.storage;

import com.google.auto.value.AutoValue;
import com.smaato.sdk.cmp.api.CustomVendor;

import java.util.List;

@AutoValue
public abstract class Vendors {

    public abstract List<Integer> vendors();

    public abstract List<CustomVendor> customVendors();

    public static Vendors of(List<Integer> vendors, List<CustomVendor> customVendors) {
        return new AutoValue_Vendors(vendors, customVendors);
    }

    public boolean isEmpty() {
        return vendors().size() == 0 && customVendors().size() == 0;
    }
}
