/*
 * Abstract value holding a title and a description string for a header item. builder() returns a
 * new AutoValue_PurposeHeaderModel.Builder on each call. type() always reports
 * TYPE_PURPOSE_HEADER.
 */
package com.smaato.sdk.cmp.view.model;

public abstract class PurposeHeaderModel extends BaseModel {

    public abstract String headerTitle();
    public abstract String headerDescription();

    public static abstract class Builder {
        public abstract Builder setHeaderTitle(String headerTitle);
        public abstract Builder setHeaderDescription(String headerDescription);

        public abstract PurposeHeaderModel build();
    }

    public static Builder builder() {
        return new AutoValue_PurposeHeaderModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_PURPOSE_HEADER;
    }
}
