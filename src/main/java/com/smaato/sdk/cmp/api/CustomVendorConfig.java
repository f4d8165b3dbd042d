/*
 * Immutable holder of five lists of IAB ids that a custom vendor declares, made only through of.
 * The lists are stored by reference, not copied, so a caller that later changes a list it passed
 * in changes what the getters return.
 */
package com.smaato.sdk.cmp.api;

import java.util.List;

/**
 * The IAB purposes, special purposes, features and special features a custom vendor uses.
 */
public final class CustomVendorConfig {
    private final List<Integer> purposes;
    /**
     * Ids as given for legIntPurposes; no check ties them to the ids in purposes.
     */
    private final List<Integer> legIntPurposes;
    private final List<Integer> specialPurposes;
    private final List<Integer> features;
    private final List<Integer> specialFeatures;

    private CustomVendorConfig(List<Integer> purposes, List<Integer> legIntPurposes, List<Integer> specialPurposes,
                               List<Integer> features, List<Integer> specialFeatures) {
        this.purposes = purposes;
        this.legIntPurposes = legIntPurposes;
        this.specialPurposes = specialPurposes;
        this.features = features;
        this.specialFeatures = specialFeatures;
    }

    /**
     * No checks: null lists, duplicates and unknown ids are all kept as given.
     */
    public static CustomVendorConfig of(List<Integer> purposes, List<Integer> legIntPurposes, List<Integer> specialPurposes,
                                        List<Integer> features, List<Integer> specialFeatures) {
        return new CustomVendorConfig(purposes, legIntPurposes, specialPurposes, features, specialFeatures);
    }

    /**
     * Each getter hands back the stored list itself, so changes made through it show in this
     * object.
     */
    public List<Integer> purposes() {
        return purposes;
    }

    public List<Integer> legIntPurposes() {
        return legIntPurposes;
    }

    public List<Integer> specialPurposes() {
        return specialPurposes;
    }

    public List<Integer> features() {
        return features;
    }

    public List<Integer> specialFeatures() {
        return specialFeatures;
    }
}
