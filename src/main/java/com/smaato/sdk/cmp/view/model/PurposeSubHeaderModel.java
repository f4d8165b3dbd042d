/*
 * Abstract value for a sub-header item holding a title and an expanded flag. updateExpanded copies
 * the item through toBuilder(), changes the flag and builds a new instance. type() always reports
 * TYPE_PURPOSE_SUB_HEADER.
 */
package com.smaato.sdk.cmp.view.model;

public abstract class PurposeSubHeaderModel extends BaseModel {

    public abstract String subHeaderTitle();
    public abstract boolean expanded();

    public static abstract class Builder {
        public abstract Builder setSubHeaderTitle(String subHeaderTitle);
        public abstract Builder setExpanded(boolean expanded);

        public abstract PurposeSubHeaderModel build();
    }

    /**
     * The receiver is not modified, so the caller has to keep the returned sub-header for the new
     * expanded state to take effect.
     */
    public PurposeSubHeaderModel updateExpanded(final boolean expanded) {
        return toBuilder().setExpanded(expanded).build();
    }

    public abstract PurposeSubHeaderModel.Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_PurposeSubHeaderModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_PURPOSE_SUB_HEADER;
    }
}
