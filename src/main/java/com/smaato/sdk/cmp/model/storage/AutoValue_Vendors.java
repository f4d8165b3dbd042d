/*
 * Immutable pair made of a list of vendor ids and a list of custom vendors, both required to be
 * non-null when constructed. Equality and hashing combine both lists through List.equals and
 * List.hashCode, so element order matters.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.api.CustomVendor;

import java.util.List;

final class AutoValue_Vendors extends Vendors {

  private final List<Integer> vendors;
  private final List<CustomVendor> customVendors;

  AutoValue_Vendors(
      List<Integer> vendors,
      List<CustomVendor> customVendors) {
    if (vendors == null) {
      throw new NullPointerException("Null vendors");
    }
    this.vendors = vendors;
    if (customVendors == null) {
      throw new NullPointerException("Null customVendors");
    }
    this.customVendors = customVendors;
  }

  @Override
  public List<Integer> vendors() {
    return vendors;
  }

  @Override
  public List<CustomVendor> customVendors() {
    return customVendors;
  }

  @Override
  public String toString() {
    return "Vendors{"
        + "vendors=" + vendors
        + ", customVendors=" + customVendors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Vendors) {
      Vendors that = (Vendors) o;
      // Custom vendors are compared with CustomVendor.equals, element by element.
      return (this.vendors.equals(that.vendors()))
           && (this.customVendors.equals(that.customVendors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other values here, with vendors mixed in
    // before customVendors.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= vendors.hashCode();
    h$ *= 1000003;
    h$ ^= customVendors.hashCode();
    return h$;
  }

}
