/*
 * Immutable AutoValue holding three text fields for one custom purpose and a legitimate-interest
 * flag. OobStorage reads that flag to sort the purpose's 1-based position into the
 * legitimate-interest set.
 */
package com.smaato.sdk.cmp.model.storage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TranslatedCustomPurpose {

    public abstract String name();
    public abstract String description();
    public abstract String descriptionLegal();
    public abstract boolean isLegitimateInterest();

    public static TranslatedCustomPurpose of(
      String name,
      String description,
      String descriptionLegal,
      boolean isLegitimateInterest
    ) {
        return new AutoValue_TranslatedCustomPurpose(
          name,
          description,
          descriptionLegal,
          isLegitimateInterest
        );
    }
}
