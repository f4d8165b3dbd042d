/*
 * Immutable value holding the id lists for one consent selection's purposes, special purposes,
 * stacks, features, special features and legitimate-interest purposes, together with the
 * translated custom purposes. The constructor rejects null for each of the seven lists, checking
 * them in declaration order, so the exception message names the first null argument. It keeps the
 * list references it is given. equals compares all seven lists with List.equals, and hashCode
 * mixes their hashes in the same order, so the two stay consistent.
 */
package com.smaato.sdk.cmp.model.storage;

import java.util.List;

final class AutoValue_Purposes extends Purposes {

  private final List<Integer> userConsentPurposes;
  private final List<Integer> specialPurposes;
  private final List<Integer> stacks;
  private final List<Integer> features;
  private final List<Integer> specialFeatures;
  private final List<Integer> legitimateInterestPurposes;
  private final List<TranslatedCustomPurpose> translatedCustomPurposes;

  AutoValue_Purposes(
      List<Integer> userConsentPurposes,
      List<Integer> specialPurposes,
      List<Integer> stacks,
      List<Integer> features,
      List<Integer> specialFeatures,
      List<Integer> legitimateInterestPurposes,
      List<TranslatedCustomPurpose> translatedCustomPurposes) {
    // Each field is assigned right after its check, so a null later in the argument list still
    // aborts construction with that parameter's name.
    if (userConsentPurposes == null) {
      throw new NullPointerException("Null userConsentPurposes");
    }
    this.userConsentPurposes = userConsentPurposes;
    if (specialPurposes == null) {
      throw new NullPointerException("Null specialPurposes");
    }
    this.specialPurposes = specialPurposes;
    if (stacks == null) {
      throw new NullPointerException("Null stacks");
    }
    this.stacks = stacks;
    if (features == null) {
      throw new NullPointerException("Null features");
    }
    this.features = features;
    if (specialFeatures == null) {
      throw new NullPointerException("Null specialFeatures");
    }
    this.specialFeatures = specialFeatures;
    if (legitimateInterestPurposes == null) {
      throw new NullPointerException("Null legitimateInterestPurposes");
    }
    this.legitimateInterestPurposes = legitimateInterestPurposes;
    if (translatedCustomPurposes == null) {
      throw new NullPointerException("Null translatedCustomPurposes");
    }
    this.translatedCustomPurposes = translatedCustomPurposes;
  }

  @Override
  public List<Integer> userConsentPurposes() {
    // Returns the same list the constructor received, not a copy, and the other accessors do the
    // same.
    return userConsentPurposes;
  }

  @Override
  public List<Integer> specialPurposes() {
    return specialPurposes;
  }

  @Override
  public List<Integer> stacks() {
    return stacks;
  }

  @Override
  public List<Integer> features() {
    return features;
  }

  @Override
  public List<Integer> specialFeatures() {
    return specialFeatures;
  }

  @Override
  public List<Integer> legitimateInterestPurposes() {
    return legitimateInterestPurposes;
  }

  @Override
  public List<TranslatedCustomPurpose> translatedCustomPurposes() {
    return translatedCustomPurposes;
  }

  @Override
  public String toString() {
    return "Purposes{"
        + "userConsentPurposes=" + userConsentPurposes
        + ", specialPurposes=" + specialPurposes
        + ", stacks=" + stacks
        + ", features=" + features
        + ", specialFeatures=" + specialFeatures
        + ", legitimateInterestPurposes=" + legitimateInterestPurposes
        + ", translatedCustomPurposes=" + translatedCustomPurposes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Purposes subclass qualifies, and its fields are read through its accessors.
    if (o instanceof Purposes) {
      Purposes that = (Purposes) o;
      // List equality depends on order, so two Purposes whose stacks are [1, 2] and [2, 1] are
      // unequal even though they hold the same ids.
      return ((this.userConsentPurposes.equals(that.userConsentPurposes()))
           && (this.specialPurposes.equals(that.specialPurposes()))
           && (this.stacks.equals(that.stacks()))
           && (this.features.equals(that.features()))
           && (this.specialFeatures.equals(that.specialFeatures()))
           && (this.legitimateInterestPurposes.equals(that.legitimateInterestPurposes()))
           && (this.translatedCustomPurposes.equals(that.translatedCustomPurposes())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash.
    // Int overflow wraps around and does not throw.
    int h$ = 1;
    h$ *= 1000003;
    // An empty list hashes to 1 under the List.hashCode contract, so an empty userConsentPurposes
    // turns 1000003 into 1000003 ^ 1 = 1000002. The next multiplication already overflows and
    // wraps.
    h$ ^= userConsentPurposes.hashCode();
    h$ *= 1000003;
    h$ ^= specialPurposes.hashCode();
    h$ *= 1000003;
    h$ ^= stacks.hashCode();
    h$ *= 1000003;
    h$ ^= features.hashCode();
    h$ *= 1000003;
    h$ ^= specialFeatures.hashCode();
    h$ *= 1000003;
    h$ ^= legitimateInterestPurposes.hashCode();
    h$ *= 1000003;
    h$ ^= translatedCustomPurposes.hashCode();
    return h$;
  }

}
