/*
 * Abstract value for one purpose list item: an id, a name, two description strings, a parent type
 * string, an opted flag, a ConsentType and an expanded flag. New values start from builder().
 * Changes go through toBuilder(), which updateExpanded and updateOpted use to return a new
 * instance with one flag replaced. type() always reports TYPE_PURPOSE_ITEM.
 */
package com.smaato.sdk.cmp.view.model;

import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;

public abstract class PurposeItemModel extends BaseModel {

    public abstract int id();
    public abstract String name();
    public abstract String description();
    public abstract String descriptionLegal();
    public abstract String parentType();
    public abstract boolean opted();
    public abstract ConsentType consentType();
    public abstract boolean expanded();

    public static abstract class Builder {
        public abstract Builder setId(int id);
        public abstract Builder setName(String name);
        public abstract Builder setDescription(String description);
        public abstract Builder setDescriptionLegal(String descriptionLegal);
        public abstract Builder setParentType(String parentType);
        public abstract Builder setOpted(boolean opted);
        public abstract Builder setConsentType(ConsentType consentType);
        public abstract Builder setExpanded(boolean expanded);

        public abstract PurposeItemModel build();
    }

    public abstract Builder toBuilder();

    /**
     * Returns a new object and leaves this one with its old flag value. Callers must store the
     * returned item in place of the old one, or the change is lost.
     */
    public PurposeItemModel updateExpanded(final boolean expanded) {
        return toBuilder().setExpanded(expanded).build();
    }

    /**
     * Same copy-and-replace behaviour as updateExpanded, changing only opted.
     */
    public PurposeItemModel updateOpted(final boolean opted) {
        return toBuilder().setOpted(opted).build();
    }

    public static Builder builder() {
        return new AutoValue_PurposeItemModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_PURPOSE_ITEM;
    }
}
