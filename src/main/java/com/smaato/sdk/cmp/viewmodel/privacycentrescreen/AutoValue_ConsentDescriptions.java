/*
 * Implements ConsentDescriptions as a value type holding nine description lists. A caller gets the
 * nested Builder through ConsentDescriptions.builder(), sets each list through setters that reject
 * null at once, then calls build(). build() either reports every unset list in one exception or
 * passes all nine to the private constructor. The resulting object only stores and hands back
 * those list references, and defines equals, hashCode and toString over all nine in a fixed order,
 * so two instances match when their lists match pairwise.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import java.util.List;

/**
 * Only the Builder can construct this class, so every instance has nine non-null lists; the lists
 * are stored as passed, not copied, so later changes to them by whoever supplied them show through
 * the accessors.
 */
final class AutoValue_ConsentDescriptions extends ConsentDescriptions {

  private final List<ConsentDescription> purposeDescriptions;

  private final List<ConsentDescription> specialPurposeDescriptions;

  private final List<ConsentDescription> customPurposeDescriptions;

  private final List<ConsentDescription> customLegIntPurposeDescriptions;

  private final List<ConsentDescription> featureDescriptions;

  private final List<ConsentDescription> specialFeatureDescriptions;

  /**
   * Vendor lists hold VendorConsentDescription elements, which compare by value when built through
   * their builder, unlike the ConsentDescription elements of the other seven lists.
   */
  private final List<VendorConsentDescription> vendorDescriptions;

  private final List<VendorConsentDescription> customVendorDescriptions;

  private final List<ConsentDescription> legIntPurposeDescriptions;

  /**
   * Private: reached only from Builder.build(), which has already checked every argument for null.
   */
  private AutoValue_ConsentDescriptions(
      List<ConsentDescription> purposeDescriptions,
      List<ConsentDescription> specialPurposeDescriptions,
      List<ConsentDescription> customPurposeDescriptions,
      List<ConsentDescription> customLegIntPurposeDescriptions,
      List<ConsentDescription> featureDescriptions,
      List<ConsentDescription> specialFeatureDescriptions,
      List<VendorConsentDescription> vendorDescriptions,
      List<VendorConsentDescription> customVendorDescriptions,
      List<ConsentDescription> legIntPurposeDescriptions) {
    this.purposeDescriptions = purposeDescriptions;
    this.specialPurposeDescriptions = specialPurposeDescriptions;
    this.customPurposeDescriptions = customPurposeDescriptions;
    this.customLegIntPurposeDescriptions = customLegIntPurposeDescriptions;
    this.featureDescriptions = featureDescriptions;
    this.specialFeatureDescriptions = specialFeatureDescriptions;
    this.vendorDescriptions = vendorDescriptions;
    this.customVendorDescriptions = customVendorDescriptions;
    this.legIntPurposeDescriptions = legIntPurposeDescriptions;
  }

  /**
   * Accessors return the stored list itself, so a caller that modifies it changes this object's
   * state and its hashCode.
   */
  @Override
  public List<ConsentDescription> purposeDescriptions() {
    return purposeDescriptions;
  }

  @Override
  public List<ConsentDescription> specialPurposeDescriptions() {
    return specialPurposeDescriptions;
  }

  @Override
  public List<ConsentDescription> customPurposeDescriptions() {
    return customPurposeDescriptions;
  }

  @Override
  public List<ConsentDescription> customLegIntPurposeDescriptions() {
    return customLegIntPurposeDescriptions;
  }

  @Override
  public List<ConsentDescription> featureDescriptions() {
    return featureDescriptions;
  }

  @Override
  public List<ConsentDescription> specialFeatureDescriptions() {
    return specialFeatureDescriptions;
  }

  @Override
  public List<VendorConsentDescription> vendorDescriptions() {
    return vendorDescriptions;
  }

  @Override
  public List<VendorConsentDescription> customVendorDescriptions() {
    return customVendorDescriptions;
  }

  @Override
  public List<ConsentDescription> legIntPurposeDescriptions() {
    return legIntPurposeDescriptions;
  }

  /**
   * Prints the abstract type's name, not this class's, then the nine lists in declaration order,
   * each rendered by its own toString.
   */
  @Override
  public String toString() {
    return "ConsentDescriptions{"
         + "purposeDescriptions=" + purposeDescriptions + ", "
         + "specialPurposeDescriptions=" + specialPurposeDescriptions + ", "
         + "customPurposeDescriptions=" + customPurposeDescriptions + ", "
         + "customLegIntPurposeDescriptions=" + customLegIntPurposeDescriptions + ", "
         + "featureDescriptions=" + featureDescriptions + ", "
         + "specialFeatureDescriptions=" + specialFeatureDescriptions + ", "
         + "vendorDescriptions=" + vendorDescriptions + ", "
         + "customVendorDescriptions=" + customVendorDescriptions + ", "
         + "legIntPurposeDescriptions=" + legIntPurposeDescriptions
        + "}";
  }

  /**
   * Accepts any ConsentDescriptions, not just this class, and reads the other side through its
   * accessors so any implementation's values are compared.
   */
  @Override
  public boolean equals(Object o) {
    // The same-reference shortcut skips all nine list comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof ConsentDescriptions) {
      ConsentDescriptions that = (ConsentDescriptions) o;
      // Lists are compared in declaration order and evaluation stops at the first unequal pair;
      // calling equals on this side cannot hit null because build() forbids null lists. The seven
      // ConsentDescription lists match only when they hold the same instances in the same order,
      // since that class keeps Object's identity equals.
      return (this.purposeDescriptions.equals(that.purposeDescriptions()))
           && (this.specialPurposeDescriptions.equals(that.specialPurposeDescriptions()))
           && (this.customPurposeDescriptions.equals(that.customPurposeDescriptions()))
           && (this.customLegIntPurposeDescriptions.equals(that.customLegIntPurposeDescriptions()))
           && (this.featureDescriptions.equals(that.featureDescriptions()))
           && (this.specialFeatureDescriptions.equals(that.specialFeatureDescriptions()))
           && (this.vendorDescriptions.equals(that.vendorDescriptions()))
           && (this.customVendorDescriptions.equals(that.customVendorDescriptions()))
           && (this.legIntPurposeDescriptions.equals(that.legIntPurposeDescriptions()));
    }
    // Other types and null both land here, since instanceof is false for null.
    return false;
  }

  /**
   * Mixes the nine list hashes in the same order equals compares them, so two equal instances of
   * this class hash alike while their lists stay unchanged.
   */
  @Override
  public int hashCode() {
    // Worked start: 1 * 1000003 = 1000003; an empty purpose list hashes to 1 under the List
    // contract, so after the XOR h$ is 1000002. Later multiplications overflow int and wrap, so
    // the result can be negative.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= purposeDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= specialPurposeDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= customPurposeDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= customLegIntPurposeDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= featureDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= specialFeatureDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= vendorDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= customVendorDescriptions.hashCode();
    h$ *= 1000003;
    h$ ^= legIntPurposeDescriptions.hashCode();
    return h$;
  }

  /**
   * Unsynchronised collector for the nine lists; each field stays null until its setter runs, and
   * null is how build() detects an unset list.
   */
  static final class Builder extends ConsentDescriptions.Builder {
    private List<ConsentDescription> purposeDescriptions;
    private List<ConsentDescription> specialPurposeDescriptions;
    private List<ConsentDescription> customPurposeDescriptions;
    private List<ConsentDescription> customLegIntPurposeDescriptions;
    private List<ConsentDescription> featureDescriptions;
    private List<ConsentDescription> specialFeatureDescriptions;
    private List<VendorConsentDescription> vendorDescriptions;
    private List<VendorConsentDescription> customVendorDescriptions;
    private List<ConsentDescription> legIntPurposeDescriptions;

    /**
     * Package-private: callers get an instance through ConsentDescriptions.builder().
     */
    Builder() {
    }

    /**
     * Every setter follows this pattern: reject null with a NullPointerException naming the
     * property, store the reference, return this for chaining; calling a setter again replaces the
     * earlier list.
     */
    @Override
    public ConsentDescriptions.Builder setPurposeDescriptions(List<ConsentDescription> purposeDescriptions) {
      if (purposeDescriptions == null) {
        throw new NullPointerException("Null purposeDescriptions");
      }
      this.purposeDescriptions = purposeDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setSpecialPurposeDescriptions(List<ConsentDescription> specialPurposeDescriptions) {
      if (specialPurposeDescriptions == null) {
        throw new NullPointerException("Null specialPurposeDescriptions");
      }
      this.specialPurposeDescriptions = specialPurposeDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setCustomPurposeDescriptions(List<ConsentDescription> customPurposeDescriptions) {
      if (customPurposeDescriptions == null) {
        throw new NullPointerException("Null customPurposeDescriptions");
      }
      this.customPurposeDescriptions = customPurposeDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setCustomLegIntPurposeDescriptions(List<ConsentDescription> customLegIntPurposeDescriptions) {
      if (customLegIntPurposeDescriptions == null) {
        throw new NullPointerException("Null customLegIntPurposeDescriptions");
      }
      this.customLegIntPurposeDescriptions = customLegIntPurposeDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setFeatureDescriptions(List<ConsentDescription> featureDescriptions) {
      if (featureDescriptions == null) {
        throw new NullPointerException("Null featureDescriptions");
      }
      this.featureDescriptions = featureDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setSpecialFeatureDescriptions(List<ConsentDescription> specialFeatureDescriptions) {
      if (specialFeatureDescriptions == null) {
        throw new NullPointerException("Null specialFeatureDescriptions");
      }
      this.specialFeatureDescriptions = specialFeatureDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setVendorDescriptions(List<VendorConsentDescription> vendorDescriptions) {
      if (vendorDescriptions == null) {
        throw new NullPointerException("Null vendorDescriptions");
      }
      this.vendorDescriptions = vendorDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setCustomVendorDescriptions(List<VendorConsentDescription> customVendorDescriptions) {
      if (customVendorDescriptions == null) {
        throw new NullPointerException("Null customVendorDescriptions");
      }
      this.customVendorDescriptions = customVendorDescriptions;
      return this;
    }

    @Override
    public ConsentDescriptions.Builder setLegIntPurposeDescriptions(List<ConsentDescription> legIntPurposeDescriptions) {
      if (legIntPurposeDescriptions == null) {
        throw new NullPointerException("Null legIntPurposeDescriptions");
      }
      this.legIntPurposeDescriptions = legIntPurposeDescriptions;
      return this;
    }

    /**
     * Collects the names of all unset lists before failing, so one exception names every omission
     * rather than only the first.
     */
    @Override
    public ConsentDescriptions build() {
      // Each unset property appends a space and its name: leaving only vendorDescriptions and
      // legIntPurposeDescriptions unset gives the message "Missing required properties:
      // vendorDescriptions legIntPurposeDescriptions".
      String missing = "";
      if (this.purposeDescriptions == null) {
        missing += " purposeDescriptions";
      }
      if (this.specialPurposeDescriptions == null) {
        missing += " specialPurposeDescriptions";
      }
      if (this.customPurposeDescriptions == null) {
        missing += " customPurposeDescriptions";
      }
      if (this.customLegIntPurposeDescriptions == null) {
        missing += " customLegIntPurposeDescriptions";
      }
      if (this.featureDescriptions == null) {
        missing += " featureDescriptions";
      }
      if (this.specialFeatureDescriptions == null) {
        missing += " specialFeatureDescriptions";
      }
      if (this.vendorDescriptions == null) {
        missing += " vendorDescriptions";
      }
      if (this.customVendorDescriptions == null) {
        missing += " customVendorDescriptions";
      }
      if (this.legIntPurposeDescriptions == null) {
        missing += " legIntPurposeDescriptions";
      }
      // Empty means all nine were set; build() never alters the builder, so after a failure the
      // missing lists can be set and build() called again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its references afterwards, so repeated build() calls yield separate,
      // equal instances that share the same lists.
      return new AutoValue_ConsentDescriptions(
          this.purposeDescriptions,
          this.specialPurposeDescriptions,
          this.customPurposeDescriptions,
          this.customLegIntPurposeDescriptions,
          this.featureDescriptions,
          this.specialFeatureDescriptions,
          this.vendorDescriptions,
          this.customVendorDescriptions,
          this.legIntPurposeDescriptions);
    }
  }

}
