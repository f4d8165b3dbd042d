/*
 * Describes which IAB purposes, special features and stacks the consent tool shows, plus the
 * publisher's custom purposes and validation messages. The abstract getters and Builder are
 * implemented by AutoValue_PurposesConfiguration, which builder returns with every value preset.
 * Each id list is read through its paired ListType.
 */
package com.smaato.sdk.cmp.api;

import java.util.Collections;
import java.util.List;

/**
 * Which IAB purposes, special features and stacks the consent tool shows, and the publisher's own
 * purposes.
 */
public abstract class PurposesConfiguration {

    /**
     * Starts with every purpose, special feature and stack (empty negative lists), no custom
     * purpose and no validation message.
     */
    public static Builder builder() {
        // An empty NEGATIVE_LIST excludes nothing, so everything is shown; 0 as a validation
        // message shows none. A setter that changes only a list keeps the negative reading:
        // setPurposes([3]) alone hides purpose 3, while adding setPurposesListType(POSITIVE_LIST)
        // shows only purpose 3.
        return new AutoValue_PurposesConfiguration.Builder()
                .setPurposes(Collections.emptyList())
                .setPurposesListType(ListType.NEGATIVE_LIST)
                .setSpecialFeatures(Collections.emptyList())
                .setSpecialFeaturesListType(ListType.NEGATIVE_LIST)
                .setStacks(Collections.emptyList())
                .setStacksListType(ListType.NEGATIVE_LIST)
                .setCustomPurposes(Collections.emptyList())
                .setValidationConfig(ValidationConfig.builder()
                        .setMessageForNoUserConsents(0)
                        .setMessageForNoFeatures(0)
                        .build());
    }

    /**
     * Ids read as purposesListType says: the ones to show, or the ones to leave out.
     */
    public abstract List<Integer> purposes();

    public abstract ListType purposesListType();

    public abstract List<Integer> specialFeatures();

    public abstract ListType specialFeaturesListType();

    public abstract List<Integer> stacks();

    public abstract ListType stacksListType();

    public abstract List<CustomPurpose> customPurposes();

    public abstract ValidationConfig validationConfig();

    /**
     * Each setter replaces the value builder preset; a builder obtained some other way starts
     * without those presets.
     */
    public abstract static class Builder {
        public abstract Builder setPurposes(List<Integer> purposes);

        public abstract Builder setPurposesListType(ListType purposesListType);

        public abstract Builder setSpecialFeatures(List<Integer> specialFeatures);

        public abstract Builder setSpecialFeaturesListType(ListType specialFeaturesListType);

        public abstract Builder setStacks(List<Integer> stacks);

        public abstract Builder setStacksListType(ListType stacksListType);

        public abstract Builder setCustomPurposes(List<CustomPurpose> customPurposes);

        public abstract Builder setValidationConfig(ValidationConfig validationConfig);

        public abstract PurposesConfiguration build();
    }
}
