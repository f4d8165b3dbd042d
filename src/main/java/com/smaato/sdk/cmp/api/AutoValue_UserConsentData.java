/*
 * Holds one record of user consent data as a value object, created only through the nested
 * Builder. The record has three int version numbers, a long lastUpdated value and nine integer
 * lists of consent and opt-in entries. The Builder keeps the primitive properties boxed, so null
 * can mean "not yet set". build() checks all thirteen properties, throws IllegalStateException
 * listing those not set, and only then passes them to the private constructor. equals and hashCode
 * compare all thirteen fields by value.
 */
package com.smaato.sdk.cmp.api;

import java.util.List;

/**
 * Once built, every list is non-null and the numeric fields hold the exact values given to the
 * setters. The lists are kept as the references passed in, so equality and hash follow their
 * current contents.
 */
final class AutoValue_UserConsentData extends UserConsentData {

  /**
   * Stored as primitives here, unlike the boxed copies in Builder, so the accessors cannot return
   * null.
   */
  private final int gvlSpecificationVersion;
  private final int vendorListVersion;
  private final int tcfPolicyVersion;
  private final long lastUpdated;
  private final List<Integer> purposeConsent;
  private final List<Integer> customPurposeConsent;
  private final List<Integer> vendorConsent;
  private final List<Integer> customVendorConsent;
  private final List<Integer> purposesLegitimateInterestConsent;
  private final List<Integer> customPurposesLegitimateInterestConsent;
  private final List<Integer> vendorLegitimateInterestConsent;
  private final List<Integer> customVendorLegitimateInterestConsent;
  private final List<Integer> specialFeatureOptIns;

  /**
   * Private and reached only from Builder.build(). The boxed Integer and Long builder fields are
   * auto-unboxed into these primitive parameters, and build() has already confirmed them non-null,
   * so the unboxing cannot throw.
   */
  private AutoValue_UserConsentData(
      int gvlSpecificationVersion,
      int vendorListVersion,
      int tcfPolicyVersion,
      long lastUpdated,
      List<Integer> purposeConsent,
      List<Integer> customPurposeConsent,
      List<Integer> vendorConsent,
      List<Integer> customVendorConsent,
      List<Integer> purposesLegitimateInterestConsent,
      List<Integer> customPurposesLegitimateInterestConsent,
      List<Integer> vendorLegitimateInterestConsent,
      List<Integer> customVendorLegitimateInterestConsent,
      List<Integer> specialFeatureOptIns) {
    this.gvlSpecificationVersion = gvlSpecificationVersion;
    this.vendorListVersion = vendorListVersion;
    this.tcfPolicyVersion = tcfPolicyVersion;
    this.lastUpdated = lastUpdated;
    this.purposeConsent = purposeConsent;
    this.customPurposeConsent = customPurposeConsent;
    this.vendorConsent = vendorConsent;
    this.customVendorConsent = customVendorConsent;
    this.purposesLegitimateInterestConsent = purposesLegitimateInterestConsent;
    this.customPurposesLegitimateInterestConsent = customPurposesLegitimateInterestConsent;
    this.vendorLegitimateInterestConsent = vendorLegitimateInterestConsent;
    this.customVendorLegitimateInterestConsent = customVendorLegitimateInterestConsent;
    this.specialFeatureOptIns = specialFeatureOptIns;
  }

  @Override
  public int gvlSpecificationVersion() {
    return gvlSpecificationVersion;
  }

  @Override
  public int vendorListVersion() {
    return vendorListVersion;
  }

  @Override
  public int tcfPolicyVersion() {
    return tcfPolicyVersion;
  }

  @Override
  public long lastUpdated() {
    return lastUpdated;
  }

  @Override
  public List<Integer> purposeConsent() {
    return purposeConsent;
  }

  @Override
  public List<Integer> customPurposeConsent() {
    return customPurposeConsent;
  }

  @Override
  public List<Integer> vendorConsent() {
    return vendorConsent;
  }

  @Override
  public List<Integer> customVendorConsent() {
    return customVendorConsent;
  }

  @Override
  public List<Integer> purposesLegitimateInterestConsent() {
    return purposesLegitimateInterestConsent;
  }

  @Override
  public List<Integer> customPurposesLegitimateInterestConsent() {
    return customPurposesLegitimateInterestConsent;
  }

  @Override
  public List<Integer> vendorLegitimateInterestConsent() {
    return vendorLegitimateInterestConsent;
  }

  @Override
  public List<Integer> customVendorLegitimateInterestConsent() {
    return customVendorLegitimateInterestConsent;
  }

  @Override
  public List<Integer> specialFeatureOptIns() {
    return specialFeatureOptIns;
  }

  @Override
  public String toString() {
    // Builds one string listing every field in declaration order, with each list printed through
    // its own toString.
    return "UserConsentData{"
        + "gvlSpecificationVersion=" + gvlSpecificationVersion + ", "
        + "vendorListVersion=" + vendorListVersion + ", "
        + "tcfPolicyVersion=" + tcfPolicyVersion + ", "
        + "lastUpdated=" + lastUpdated + ", "
        + "purposeConsent=" + purposeConsent + ", "
        + "customPurposeConsent=" + customPurposeConsent + ", "
        + "vendorConsent=" + vendorConsent + ", "
        + "customVendorConsent=" + customVendorConsent + ", "
        + "purposesLegitimateInterestConsent=" + purposesLegitimateInterestConsent + ", "
        + "customPurposesLegitimateInterestConsent=" + customPurposesLegitimateInterestConsent + ", "
        + "vendorLegitimateInterestConsent=" + vendorLegitimateInterestConsent + ", "
        + "customVendorLegitimateInterestConsent=" + customVendorLegitimateInterestConsent + ", "
        + "specialFeatureOptIns=" + specialFeatureOptIns
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserConsentData with equal accessor values compares equal, not only instances of this
    // class; null fails instanceof and returns false.
    if (o instanceof UserConsentData) {
      UserConsentData that = (UserConsentData) o;
      // Primitive fields are compared with == and the lists with equals. Since && stops at the
      // first mismatch, a differing version number or lastUpdated ends the check before any list
      // is compared.
      return (this.gvlSpecificationVersion == that.gvlSpecificationVersion())
           && (this.vendorListVersion == that.vendorListVersion())
           && (this.tcfPolicyVersion == that.tcfPolicyVersion())
           && (this.lastUpdated == that.lastUpdated())
           && (this.purposeConsent.equals(that.purposeConsent()))
           && (this.customPurposeConsent.equals(that.customPurposeConsent()))
           && (this.vendorConsent.equals(that.vendorConsent()))
           && (this.customVendorConsent.equals(that.customVendorConsent()))
           && (this.purposesLegitimateInterestConsent.equals(that.purposesLegitimateInterestConsent()))
           && (this.customPurposesLegitimateInterestConsent.equals(that.customPurposesLegitimateInterestConsent()))
           && (this.vendorLegitimateInterestConsent.equals(that.vendorLegitimateInterestConsent()))
           && (this.customVendorLegitimateInterestConsent.equals(that.customVendorLegitimateInterestConsent()))
           && (this.specialFeatureOptIns.equals(that.specialFeatureOptIns()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme for each field in order: multiply by 1000003, then XOR in the field's hash, with
    // overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    // An int field is XORed in directly, acting as its own hash.
    h$ ^= gvlSpecificationVersion;
    h$ *= 1000003;
    h$ ^= vendorListVersion;
    h$ *= 1000003;
    h$ ^= tcfPolicyVersion;
    h$ *= 1000003;
    // Folds the long into 32 bits by XORing its high half into its low half, matching
    // Long.hashCode. For lastUpdated = 0x100000002: shifting right by 32 gives 1, 1 ^ 0x100000002
    // = 0x100000003, and the int cast keeps the low 32 bits, 3.
    h$ ^= (int) ((lastUpdated >>> 32) ^ lastUpdated);
    h$ *= 1000003;
    // List hash values come from each list's own hashCode, so two lists with equal elements in the
    // same order contribute the same value.
    h$ ^= purposeConsent.hashCode();
    h$ *= 1000003;
    h$ ^= customPurposeConsent.hashCode();
    h$ *= 1000003;
    h$ ^= vendorConsent.hashCode();
    h$ *= 1000003;
    h$ ^= customVendorConsent.hashCode();
    h$ *= 1000003;
    h$ ^= purposesLegitimateInterestConsent.hashCode();
    h$ *= 1000003;
    h$ ^= customPurposesLegitimateInterestConsent.hashCode();
    h$ *= 1000003;
    h$ ^= vendorLegitimateInterestConsent.hashCode();
    h$ *= 1000003;
    h$ ^= customVendorLegitimateInterestConsent.hashCode();
    h$ *= 1000003;
    h$ ^= specialFeatureOptIns.hashCode();
    return h$;
  }

  /**
   * All properties start null and must each be set once before build(); setters overwrite, so the
   * last call wins.
   */
  static final class Builder extends UserConsentData.Builder {
    /**
     * Boxed types let null stand for "never set"; a primitive field would default to 0 and build()
     * could not tell that apart from a real 0.
     */
    private Integer gvlSpecificationVersion;
    private Integer vendorListVersion;
    private Integer tcfPolicyVersion;
    private Long lastUpdated;
    private List<Integer> purposeConsent;
    private List<Integer> customPurposeConsent;
    private List<Integer> vendorConsent;
    private List<Integer> customVendorConsent;
    private List<Integer> purposesLegitimateInterestConsent;
    private List<Integer> customPurposesLegitimateInterestConsent;
    private List<Integer> vendorLegitimateInterestConsent;
    private List<Integer> customVendorLegitimateInterestConsent;
    private List<Integer> specialFeatureOptIns;
    Builder() {
    }
    @Override
    public UserConsentData.Builder setGvlSpecificationVersion(int gvlSpecificationVersion) {
      // The int argument is autoboxed. It can never be null, so, unlike the list setters, this one
      // has no null check.
      this.gvlSpecificationVersion = gvlSpecificationVersion;
      return this;
    }
    @Override
    public UserConsentData.Builder setVendorListVersion(int vendorListVersion) {
      this.vendorListVersion = vendorListVersion;
      return this;
    }
    @Override
    public UserConsentData.Builder setTcfPolicyVersion(int tcfPolicyVersion) {
      this.tcfPolicyVersion = tcfPolicyVersion;
      return this;
    }
    @Override
    public UserConsentData.Builder setLastUpdated(long lastUpdated) {
      this.lastUpdated = lastUpdated;
      return this;
    }
    @Override
    public UserConsentData.Builder setPurposeConsent(List<Integer> purposeConsent) {
      // Null is refused here with a message naming the property, so build() never sees a null list
      // that was passed explicitly.
      if (purposeConsent == null) {
        throw new NullPointerException("Null purposeConsent");
      }
      this.purposeConsent = purposeConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setCustomPurposeConsent(List<Integer> customPurposeConsent) {
      if (customPurposeConsent == null) {
        throw new NullPointerException("Null customPurposeConsent");
      }
      this.customPurposeConsent = customPurposeConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setVendorConsent(List<Integer> vendorConsent) {
      if (vendorConsent == null) {
        throw new NullPointerException("Null vendorConsent");
      }
      this.vendorConsent = vendorConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setCustomVendorConsent(List<Integer> customVendorConsent) {
      if (customVendorConsent == null) {
        throw new NullPointerException("Null customVendorConsent");
      }
      this.customVendorConsent = customVendorConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setPurposesLegitimateInterestConsent(List<Integer> purposesLegitimateInterestConsent) {
      if (purposesLegitimateInterestConsent == null) {
        throw new NullPointerException("Null purposesLegitimateInterestConsent");
      }
      this.purposesLegitimateInterestConsent = purposesLegitimateInterestConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setCustomPurposesLegitimateInterestConsent(List<Integer> customPurposesLegitimateInterestConsent) {
      if (customPurposesLegitimateInterestConsent == null) {
        throw new NullPointerException("Null customPurposesLegitimateInterestConsent");
      }
      this.customPurposesLegitimateInterestConsent = customPurposesLegitimateInterestConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setVendorLegitimateInterestConsent(List<Integer> vendorLegitimateInterestConsent) {
      if (vendorLegitimateInterestConsent == null) {
        throw new NullPointerException("Null vendorLegitimateInterestConsent");
      }
      this.vendorLegitimateInterestConsent = vendorLegitimateInterestConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setCustomVendorLegitimateInterestConsent(List<Integer> customVendorLegitimateInterestConsent) {
      if (customVendorLegitimateInterestConsent == null) {
        throw new NullPointerException("Null customVendorLegitimateInterestConsent");
      }
      this.customVendorLegitimateInterestConsent = customVendorLegitimateInterestConsent;
      return this;
    }
    @Override
    public UserConsentData.Builder setSpecialFeatureOptIns(List<Integer> specialFeatureOptIns) {
      if (specialFeatureOptIns == null) {
        throw new NullPointerException("Null specialFeatureOptIns");
      }
      this.specialFeatureOptIns = specialFeatureOptIns;
      return this;
    }
    @Override
    public UserConsentData build() {
      // Appends " name" for each unset property in declaration order. If only tcfPolicyVersion and
      // vendorConsent are missing, the exception text is "Missing required properties:
      // tcfPolicyVersion vendorConsent".
      String missing = "";
      if (this.gvlSpecificationVersion == null) {
        missing += " gvlSpecificationVersion";
      }
      if (this.vendorListVersion == null) {
        missing += " vendorListVersion";
      }
      if (this.tcfPolicyVersion == null) {
        missing += " tcfPolicyVersion";
      }
      if (this.lastUpdated == null) {
        missing += " lastUpdated";
      }
      if (this.purposeConsent == null) {
        missing += " purposeConsent";
      }
      if (this.customPurposeConsent == null) {
        missing += " customPurposeConsent";
      }
      if (this.vendorConsent == null) {
        missing += " vendorConsent";
      }
      if (this.customVendorConsent == null) {
        missing += " customVendorConsent";
      }
      if (this.purposesLegitimateInterestConsent == null) {
        missing += " purposesLegitimateInterestConsent";
      }
      if (this.customPurposesLegitimateInterestConsent == null) {
        missing += " customPurposesLegitimateInterestConsent";
      }
      if (this.vendorLegitimateInterestConsent == null) {
        missing += " vendorLegitimateInterestConsent";
      }
      if (this.customVendorLegitimateInterestConsent == null) {
        missing += " customVendorLegitimateInterestConsent";
      }
      if (this.specialFeatureOptIns == null) {
        missing += " specialFeatureOptIns";
      }
      // Any missing name makes the string non-empty, and then no instance is created at all.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The fields are not cleared, so the same builder can be built again and yields an equal
      // instance.
      return new AutoValue_UserConsentData(
          this.gvlSpecificationVersion,
          this.vendorListVersion,
          this.tcfPolicyVersion,
          this.lastUpdated,
          this.purposeConsent,
          this.customPurposeConsent,
          this.vendorConsent,
          this.customVendorConsent,
          this.purposesLegitimateInterestConsent,
          this.customPurposesLegitimateInterestConsent,
          this.vendorLegitimateInterestConsent,
          this.customVendorLegitimateInterestConsent,
          this.specialFeatureOptIns);
    }
  }

}
