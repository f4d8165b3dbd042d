/*
 * Holds a name, description and purpose-type string for one list entry, created through builder(),
 * which hands out the concrete AutoValue_WelcomePurposeModel builder.
 */
package com.smaato.sdk.cmp.view.model;

public abstract class WelcomePurposeModel extends BaseModel {

    public abstract String name();

    public abstract String description();

    public abstract String purposeType();

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_WELCOME_ITEM;
    }

    public static Builder builder() {
        return new AutoValue_WelcomePurposeModel.Builder();
    }

    public abstract static class Builder {
        public abstract WelcomePurposeModel build();

        public abstract Builder setName(String name);

        public abstract Builder setDescription(String description);

        public abstract Builder setPurposeType(String purposeType);
    }
}
