/*
 * Immutable value for one custom purpose's translated texts. The name, description and legal
 * description are all required to be non-null, and a flag marks legitimate interest. The
 * constructor throws NullPointerException naming the first null text, so equals and hashCode can
 * call methods on the strings without null checks. Two instances are equal only when all three
 * texts match and the flags agree.
 */
package com.smaato.sdk.cmp.model.storage;

final class AutoValue_TranslatedCustomPurpose extends TranslatedCustomPurpose {

  private final String name;
  private final String description;
  private final String descriptionLegal;
  private final boolean isLegitimateInterest;

  AutoValue_TranslatedCustomPurpose(
      String name,
      String description,
      String descriptionLegal,
      boolean isLegitimateInterest) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (descriptionLegal == null) {
      throw new NullPointerException("Null descriptionLegal");
    }
    this.descriptionLegal = descriptionLegal;
    this.isLegitimateInterest = isLegitimateInterest;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String descriptionLegal() {
    return descriptionLegal;
  }

  @Override
  public boolean isLegitimateInterest() {
    return isLegitimateInterest;
  }

  @Override
  public String toString() {
    return "TranslatedCustomPurpose{"
        + "name=" + name
        + ", description=" + description
        + ", descriptionLegal=" + descriptionLegal
        + ", isLegitimateInterest=" + isLegitimateInterest
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TranslatedCustomPurpose subclass qualifies, and its values are read through its
    // accessors.
    if (o instanceof TranslatedCustomPurpose) {
      TranslatedCustomPurpose that = (TranslatedCustomPurpose) o;
      return (this.name.equals(that.name()))
           && (this.description.equals(that.description()))
           && (this.descriptionLegal.equals(that.descriptionLegal()))
           && (this.isLegitimateInterest == that.isLegitimateInterest());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= descriptionLegal.hashCode();
    h$ *= 1000003;
    // The flag adds 1231 for true and 1237 for false, the same constants Boolean.hashCode uses, so
    // purposes that differ only in the flag usually hash differently.
    h$ ^= isLegitimateInterest ? 1231 : 1237;
    return h$;
  }

}
