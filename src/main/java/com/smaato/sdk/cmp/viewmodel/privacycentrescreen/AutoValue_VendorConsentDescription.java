/*
 * Implements VendorConsentDescription as a value type for one vendor: a name, an int id, five
 * lists of strings and two further strings. Its nested Builder rejects null in each reference
 * setter and holds id as a nullable Integer to track whether it was set. build() names every unset
 * property in one IllegalStateException before calling the private constructor. equals, hashCode
 * and toString cover all nine values in declaration order.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import java.util.List;

/**
 * Instances come only from Builder.build(), so no reference field is null; lists and strings are
 * kept as the same references the builder received.
 */
final class AutoValue_VendorConsentDescription extends VendorConsentDescription {

  private final String name;

  /**
   * Primitive here although the builder holds it as Integer; any int, including 0 or a negative
   * number, is accepted.
   */
  private final int id;

  private final List<String> purposeConsentDesc;

  private final List<String> purposeLegiInterestsDesc;

  private final List<String> specialPurposeDesc;

  private final List<String> featuresDesc;

  private final List<String> specialFeaturesDesc;

  private final String privacyPolicy;

  private final String cookiesInfoDesc;

  /**
   * Receives id already unboxed from the builder's Integer, which build() has checked is non-null.
   */
  private AutoValue_VendorConsentDescription(
      String name,
      int id,
      List<String> purposeConsentDesc,
      List<String> purposeLegiInterestsDesc,
      List<String> specialPurposeDesc,
      List<String> featuresDesc,
      List<String> specialFeaturesDesc,
      String privacyPolicy,
      String cookiesInfoDesc) {
    this.name = name;
    this.id = id;
    this.purposeConsentDesc = purposeConsentDesc;
    this.purposeLegiInterestsDesc = purposeLegiInterestsDesc;
    this.specialPurposeDesc = specialPurposeDesc;
    this.featuresDesc = featuresDesc;
    this.specialFeaturesDesc = specialFeaturesDesc;
    this.privacyPolicy = privacyPolicy;
    this.cookiesInfoDesc = cookiesInfoDesc;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public List<String> purposeConsentDesc() {
    return purposeConsentDesc;
  }

  @Override
  public List<String> purposeLegiInterestsDesc() {
    return purposeLegiInterestsDesc;
  }

  @Override
  public List<String> specialPurposeDesc() {
    return specialPurposeDesc;
  }

  @Override
  public List<String> featuresDesc() {
    return featuresDesc;
  }

  @Override
  public List<String> specialFeaturesDesc() {
    return specialFeaturesDesc;
  }

  @Override
  public String privacyPolicy() {
    return privacyPolicy;
  }

  @Override
  public String cookiesInfoDesc() {
    return cookiesInfoDesc;
  }

  /**
   * Output names the abstract type, prints strings unquoted and lists through their own toString.
   */
  @Override
  public String toString() {
    return "VendorConsentDescription{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "purposeConsentDesc=" + purposeConsentDesc + ", "
         + "purposeLegiInterestsDesc=" + purposeLegiInterestsDesc + ", "
         + "specialPurposeDesc=" + specialPurposeDesc + ", "
         + "featuresDesc=" + featuresDesc + ", "
         + "specialFeaturesDesc=" + specialFeaturesDesc + ", "
         + "privacyPolicy=" + privacyPolicy + ", "
         + "cookiesInfoDesc=" + cookiesInfoDesc
        + "}";
  }

  /**
   * Compares against any VendorConsentDescription through its accessors; id uses ==, every other
   * value uses equals, and this side's reference fields cannot be null because build() rejects
   * unset ones.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VendorConsentDescription) {
      VendorConsentDescription that = (VendorConsentDescription) o;
      // Lists of String compare element by element in order, so the same texts in a different
      // order make two vendors unequal.
      return (this.name.equals(that.name()))
           && (this.id == that.id())
           && (this.purposeConsentDesc.equals(that.purposeConsentDesc()))
           && (this.purposeLegiInterestsDesc.equals(that.purposeLegiInterestsDesc()))
           && (this.specialPurposeDesc.equals(that.specialPurposeDesc()))
           && (this.featuresDesc.equals(that.featuresDesc()))
           && (this.specialFeaturesDesc.equals(that.specialFeaturesDesc()))
           && (this.privacyPolicy.equals(that.privacyPolicy()))
           && (this.cookiesInfoDesc.equals(that.cookiesInfoDesc()));
    }
    return false;
  }

  /**
   * Combines values in the order equals checks them, so equal instances hash alike; the int
   * arithmetic wraps on overflow.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // The int id is XORed in directly with no hashCode call; id 0 leaves h$ as the preceding
    // multiplication left it.
    h$ ^= id;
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
    h$ ^= privacyPolicy.hashCode();
    h$ *= 1000003;
    h$ ^= cookiesInfoDesc.hashCode();
    return h$;
  }

  /**
   * Unsynchronised collector; a null field means the matching setter has not run.
   */
  static final class Builder extends VendorConsentDescription.Builder {
    private String name;
    /**
     * Boxed so build() can tell an unset id (null) from an id set to 0.
     */
    private Integer id;
    private List<String> purposeConsentDesc;
    private List<String> purposeLegiInterestsDesc;
    private List<String> specialPurposeDesc;
    private List<String> featuresDesc;
    private List<String> specialFeaturesDesc;
    private String privacyPolicy;
    private String cookiesInfoDesc;

    Builder() {
    }

    /**
     * Reference setters throw NullPointerException on null at once, otherwise store the value and
     * return this; a second call overwrites the first.
     */
    @Override
    public VendorConsentDescription.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    /**
     * Takes a primitive, so it never throws; autoboxing stores it as an Integer, which marks id as
     * set.
     */
    @Override
    public VendorConsentDescription.Builder setId(int id) {
      this.id = id;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setPurposeConsentDesc(List<String> purposeConsentDesc) {
      if (purposeConsentDesc == null) {
        throw new NullPointerException("Null purposeConsentDesc");
      }
      this.purposeConsentDesc = purposeConsentDesc;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setPurposeLegiInterestsDesc(List<String> purposeLegiInterestsDesc) {
      if (purposeLegiInterestsDesc == null) {
        throw new NullPointerException("Null purposeLegiInterestsDesc");
      }
      this.purposeLegiInterestsDesc = purposeLegiInterestsDesc;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setSpecialPurposeDesc(List<String> specialPurposeDesc) {
      if (specialPurposeDesc == null) {
        throw new NullPointerException("Null specialPurposeDesc");
      }
      this.specialPurposeDesc = specialPurposeDesc;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setFeaturesDesc(List<String> featuresDesc) {
      if (featuresDesc == null) {
        throw new NullPointerException("Null featuresDesc");
      }
      this.featuresDesc = featuresDesc;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setSpecialFeaturesDesc(List<String> specialFeaturesDesc) {
      if (specialFeaturesDesc == null) {
        throw new NullPointerException("Null specialFeaturesDesc");
      }
      this.specialFeaturesDesc = specialFeaturesDesc;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setPrivacyPolicy(String privacyPolicy) {
      if (privacyPolicy == null) {
        throw new NullPointerException("Null privacyPolicy");
      }
      this.privacyPolicy = privacyPolicy;
      return this;
    }

    @Override
    public VendorConsentDescription.Builder setCookiesInfoDesc(String cookiesInfoDesc) {
      if (cookiesInfoDesc == null) {
        throw new NullPointerException("Null cookiesInfoDesc");
      }
      this.cookiesInfoDesc = cookiesInfoDesc;
      return this;
    }

    /**
     * Checks all nine properties, id included, and fails once with every missing name listed.
     */
    @Override
    public VendorConsentDescription build() {
      // Example: a builder given everything except id and cookiesInfoDesc ends with the message
      // "Missing required properties: id cookiesInfoDesc".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.purposeConsentDesc == null) {
        missing += " purposeConsentDesc";
      }
      if (this.purposeLegiInterestsDesc == null) {
        missing += " purposeLegiInterestsDesc";
      }
      if (this.specialPurposeDesc == null) {
        missing += " specialPurposeDesc";
      }
      if (this.featuresDesc == null) {
        missing += " featuresDesc";
      }
      if (this.specialFeaturesDesc == null) {
        missing += " specialFeaturesDesc";
      }
      if (this.privacyPolicy == null) {
        missing += " privacyPolicy";
      }
      if (this.cookiesInfoDesc == null) {
        missing += " cookiesInfoDesc";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passing this.id to the int parameter unboxes it, which cannot fail because the null check
      // above has passed; the builder keeps its values, so it can build again.
      return new AutoValue_VendorConsentDescription(
          this.name,
          this.id,
          this.purposeConsentDesc,
          this.purposeLegiInterestsDesc,
          this.specialPurposeDesc,
          this.featuresDesc,
          this.specialFeaturesDesc,
          this.privacyPolicy,
          this.cookiesInfoDesc);
    }
  }

}
