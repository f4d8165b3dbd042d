/*
 * Immutable value for one publisher-defined purpose, made only through the static factory of. The
 * factory passes its three resource ids and the legitimate-interest flag straight to the private
 * constructor, unchecked.
 */
package com.smaato.sdk.cmp.api;

/**
 * A publisher's own purpose: string resources for its name and descriptions, and whether it rests
 * on legitimate interest rather than consent.
 */
public final class CustomPurpose {
    private final int nameResourceId;
    private final int descriptionResourceId;
    private final int descriptionLegalResourceId;
    private final boolean isLegitimateInterest;

    /**
     * Private so that of is the single way to create one.
     */
    private CustomPurpose(int nameResourceId, int descriptionResourceId, int descriptionLegalResourceId, boolean isLegitimateInterest) {
        this.nameResourceId = nameResourceId;
        this.descriptionResourceId = descriptionResourceId;
        this.descriptionLegalResourceId = descriptionLegalResourceId;
        this.isLegitimateInterest = isLegitimateInterest;
    }

    /**
     * No checks: a resource id of 0, or ids shared with another purpose, are kept as given.
     */
    public static CustomPurpose of(int nameResourceId, int descriptionResourceId, int descriptionLegalResourceId, boolean isLegitimateInterest) {
        return new CustomPurpose(nameResourceId, descriptionResourceId, descriptionLegalResourceId, isLegitimateInterest);
    }

    public int nameResourceId() {
        return nameResourceId;
    }

    public int descriptionResourceId() {
        return descriptionResourceId;
    }

    public int descriptionLegalResourceId() {
        return descriptionLegalResourceId;
    }

    /**
     * False means the purpose rests on consent.
     */
    public boolean isLegitimateInterest() {
        return isLegitimateInterest;
    }
}
