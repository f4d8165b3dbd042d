/*
 * Holds eight purpose-related settings as one value object, and builds it through the nested
 * Builder. The settings are three integer lists, each paired with a ListType, a list of
 * CustomPurpose entries and a ValidationConfig. A caller sets each property through a setter that
 * rejects null, then calls build(). build() checks that all eight were set and otherwise throws
 * IllegalStateException naming every missing one. The constructor is private, so build() is the
 * only way to create an instance here. equals and hashCode then compare all eight fields by value.
 */
package com.smaato.sdk.cmp.api;

import java.util.List;

/**
 * No field is ever null: setters and build() both reject null, which lets equals and hashCode call
 * methods on every field without null checks. The lists are kept as the references passed in, so
 * equality and hash follow their current contents.
 */
final class AutoValue_PurposesConfiguration extends PurposesConfiguration {

  private final List<Integer> purposes;
  private final ListType purposesListType;
  private final List<Integer> specialFeatures;
  private final ListType specialFeaturesListType;
  private final List<Integer> stacks;
  private final ListType stacksListType;
  private final List<CustomPurpose> customPurposes;
  private final ValidationConfig validationConfig;

  /**
   * Private and reached only from Builder.build(), after every argument has been checked non-null.
   */
  private AutoValue_PurposesConfiguration(
      List<Integer> purposes,
      ListType purposesListType,
      List<Integer> specialFeatures,
      ListType specialFeaturesListType,
      List<Integer> stacks,
      ListType stacksListType,
      List<CustomPurpose> customPurposes,
      ValidationConfig validationConfig) {
    this.purposes = purposes;
    this.purposesListType = purposesListType;
    this.specialFeatures = specialFeatures;
    this.specialFeaturesListType = specialFeaturesListType;
    this.stacks = stacks;
    this.stacksListType = stacksListType;
    this.customPurposes = customPurposes;
    this.validationConfig = validationConfig;
  }

  @Override
  public List<Integer> purposes() {
    return purposes;
  }

  @Override
  public ListType purposesListType() {
    return purposesListType;
  }

  @Override
  public List<Integer> specialFeatures() {
    return specialFeatures;
  }

  @Override
  public ListType specialFeaturesListType() {
    return specialFeaturesListType;
  }

  @Override
  public List<Integer> stacks() {
    return stacks;
  }

  @Override
  public ListType stacksListType() {
    return stacksListType;
  }

  @Override
  public List<CustomPurpose> customPurposes() {
    return customPurposes;
  }

  @Override
  public ValidationConfig validationConfig() {
    return validationConfig;
  }

  @Override
  public String toString() {
    // Each list and enum prints through its own toString, giving for example purposes=[1, 2] with
    // entries separated by ", ".
    return "PurposesConfiguration{"
        + "purposes=" + purposes + ", "
        + "purposesListType=" + purposesListType + ", "
        + "specialFeatures=" + specialFeatures + ", "
        + "specialFeaturesListType=" + specialFeaturesListType + ", "
        + "stacks=" + stacks + ", "
        + "stacksListType=" + stacksListType + ", "
        + "customPurposes=" + customPurposes + ", "
        + "validationConfig=" + validationConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the parent type, so any PurposesConfiguration whose accessors return
    // equal values compares equal; a null argument fails instanceof and yields false.
    if (o instanceof PurposesConfiguration) {
      PurposesConfiguration that = (PurposesConfiguration) o;
      // && stops at the first unequal field, so later fields are not compared once one differs.
      return (this.purposes.equals(that.purposes()))
           && (this.purposesListType.equals(that.purposesListType()))
           && (this.specialFeatures.equals(that.specialFeatures()))
           && (this.specialFeaturesListType.equals(that.specialFeaturesListType()))
           && (this.stacks.equals(that.stacks()))
           && (this.stacksListType.equals(that.stacksListType()))
           && (this.customPurposes.equals(that.customPurposes()))
           && (this.validationConfig.equals(that.validationConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, so the result depends on field order and int overflow wraps silently. For
    // one field hashing to 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= purposes.hashCode();
    h$ *= 1000003;
    h$ ^= purposesListType.hashCode();
    h$ *= 1000003;
    h$ ^= specialFeatures.hashCode();
    h$ *= 1000003;
    h$ ^= specialFeaturesListType.hashCode();
    h$ *= 1000003;
    h$ ^= stacks.hashCode();
    h$ *= 1000003;
    h$ ^= stacksListType.hashCode();
    h$ *= 1000003;
    h$ ^= customPurposes.hashCode();
    h$ *= 1000003;
    h$ ^= validationConfig.hashCode();
    return h$;
  }

  /**
   * Fields start null, which marks a property as unset; setters overwrite, so the last call wins,
   * and each setter returns this for chaining.
   */
  static final class Builder extends PurposesConfiguration.Builder {
    private List<Integer> purposes;
    private ListType purposesListType;
    private List<Integer> specialFeatures;
    private ListType specialFeaturesListType;
    private List<Integer> stacks;
    private ListType stacksListType;
    private List<CustomPurpose> customPurposes;
    private ValidationConfig validationConfig;
    Builder() {
    }
    @Override
    public PurposesConfiguration.Builder setPurposes(List<Integer> purposes) {
      // Null is rejected at once with a message naming the property, instead of surfacing later as
      // a missing property in build().
      if (purposes == null) {
        throw new NullPointerException("Null purposes");
      }
      this.purposes = purposes;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setPurposesListType(ListType purposesListType) {
      if (purposesListType == null) {
        throw new NullPointerException("Null purposesListType");
      }
      this.purposesListType = purposesListType;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setSpecialFeatures(List<Integer> specialFeatures) {
      if (specialFeatures == null) {
        throw new NullPointerException("Null specialFeatures");
      }
      this.specialFeatures = specialFeatures;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setSpecialFeaturesListType(ListType specialFeaturesListType) {
      if (specialFeaturesListType == null) {
        throw new NullPointerException("Null specialFeaturesListType");
      }
      this.specialFeaturesListType = specialFeaturesListType;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setStacks(List<Integer> stacks) {
      if (stacks == null) {
        throw new NullPointerException("Null stacks");
      }
      this.stacks = stacks;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setStacksListType(ListType stacksListType) {
      if (stacksListType == null) {
        throw new NullPointerException("Null stacksListType");
      }
      this.stacksListType = stacksListType;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setCustomPurposes(List<CustomPurpose> customPurposes) {
      if (customPurposes == null) {
        throw new NullPointerException("Null customPurposes");
      }
      this.customPurposes = customPurposes;
      return this;
    }
    @Override
    public PurposesConfiguration.Builder setValidationConfig(ValidationConfig validationConfig) {
      if (validationConfig == null) {
        throw new NullPointerException("Null validationConfig");
      }
      this.validationConfig = validationConfig;
      return this;
    }
    @Override
    public PurposesConfiguration build() {
      // Collects the names of unset properties, each with a leading space. If only stacks and
      // validationConfig are unset, the message is "Missing required properties: stacks
      // validationConfig".
      String missing = "";
      if (this.purposes == null) {
        missing += " purposes";
      }
      if (this.purposesListType == null) {
        missing += " purposesListType";
      }
      if (this.specialFeatures == null) {
        missing += " specialFeatures";
      }
      if (this.specialFeaturesListType == null) {
        missing += " specialFeaturesListType";
      }
      if (this.stacks == null) {
        missing += " stacks";
      }
      if (this.stacksListType == null) {
        missing += " stacksListType";
      }
      if (this.customPurposes == null) {
        missing += " customPurposes";
      }
      if (this.validationConfig == null) {
        missing += " validationConfig";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build() does not clear the builder, so calling it again returns another instance equal to
      // this one.
      return new AutoValue_PurposesConfiguration(
          this.purposes,
          this.purposesListType,
          this.specialFeatures,
          this.specialFeaturesListType,
          this.stacks,
          this.stacksListType,
          this.customPurposes,
          this.validationConfig);
    }
  }

}
