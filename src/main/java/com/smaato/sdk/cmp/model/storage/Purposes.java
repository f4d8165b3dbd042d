/*
 * Immutable AutoValue record holding the TCF id lists for purposes, special purposes, stacks,
 * features, special features and legitimate-interest purposes, together with the translated custom
 * purposes. The static factory builds an instance, and isEmpty reports whether every list is
 * empty.
 */
package com.smaato.sdk.cmp.model.storage;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Purposes {

    public abstract List<Integer> userConsentPurposes();

    public abstract List<Integer> specialPurposes();

    public abstract List<Integer> stacks();

    public abstract List<Integer> features();

    public abstract List<Integer> specialFeatures();

    public abstract List<Integer> legitimateInterestPurposes();

    public abstract List<TranslatedCustomPurpose> translatedCustomPurposes();

    /**
     * AutoValue's generated constructor rejects null for these properties by default, so each list
     * passed in must be non-null, even when it is empty.
     */
    public static Purposes of(
            List<Integer> userConsentPurposes,
            List<Integer> specialPurposes,
            List<Integer> stacks,
            List<Integer> features,
            List<Integer> specialFeatures,
            List<Integer> legitimateInterestPurposes,
            List<TranslatedCustomPurpose> translatedCustomPurposes
    ) {
        return new AutoValue_Purposes(
                userConsentPurposes,
                specialPurposes,
                stacks,
                features,
                specialFeatures,
                legitimateInterestPurposes,
                translatedCustomPurposes
        );
    }

    /**
     * True only when all seven lists are empty; a single entry in any of them makes this false.
     */
    public boolean isEmpty() {
        return userConsentPurposes().isEmpty() &&
                specialPurposes().isEmpty() &&
                stacks().isEmpty() &&
                features().isEmpty() &&
                specialFeatures().isEmpty() &&
                legitimateInterestPurposes().isEmpty() &&
                translatedCustomPurposes().isEmpty();
    }
}
