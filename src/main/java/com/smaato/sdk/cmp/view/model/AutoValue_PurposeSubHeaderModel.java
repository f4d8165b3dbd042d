/*
 * Immutable sub-header model with a title and an expanded flag. It is built through the nested
 * Builder, which boxes the flag so an unset value can be detected. toBuilder lets callers copy an
 * instance and flip expanded without mutating the original.
 */
package com.smaato.sdk.cmp.view.model;

final class AutoValue_PurposeSubHeaderModel extends PurposeSubHeaderModel {

    private final String subHeaderTitle;
    private final boolean expanded;

    private AutoValue_PurposeSubHeaderModel(
            String subHeaderTitle,
            boolean expanded) {
        this.subHeaderTitle = subHeaderTitle;
        this.expanded = expanded;
    }

    @Override
    public String subHeaderTitle() {
        return subHeaderTitle;
    }

    @Override
    public boolean expanded() {
        return expanded;
    }

    @Override
    public String toString() {
        return "PurposeSubHeaderModel{"
                + "subHeaderTitle=" + subHeaderTitle + ", "
                + "expanded=" + expanded
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal when the titles match by equals and the expanded flags are the same, so toggling
        // expanded produces a different model.
        if (o instanceof PurposeSubHeaderModel) {
            PurposeSubHeaderModel that = (PurposeSubHeaderModel) o;
            return this.subHeaderTitle.equals(that.subHeaderTitle())
                    && this.expanded == that.expanded();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= subHeaderTitle.hashCode();
        h$ *= 1000003;
        // Adds one of two fixed constants for the flag, so an expanded and a collapsed sub-header
        // with the same title hash differently.
        h$ ^= (expanded ? 1231 : 1237);
        return h$;
    }

    @Override
    public PurposeSubHeaderModel.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PurposeSubHeaderModel.Builder {
        private String subHeaderTitle;
        /**
         * Boxed so build can tell an unset flag from false.
         */
        private Boolean expanded;

        Builder() {
        }

        /**
         * Used by toBuilder. It fills both fields, so build succeeds on it without any further
         * setter calls.
         */
        private Builder(PurposeSubHeaderModel source) {
            subHeaderTitle = source.subHeaderTitle();
            expanded = source.expanded();
        }

        @Override
        public PurposeSubHeaderModel.Builder setSubHeaderTitle(String subHeaderTitle) {
            if (subHeaderTitle == null) {
                throw new NullPointerException("Null subHeaderTitle");
            }
            this.subHeaderTitle = subHeaderTitle;
            return this;
        }

        @Override
        public PurposeSubHeaderModel.Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        @Override
        public PurposeSubHeaderModel build() {
            // Lists each unset field. A builder given only a title fails with "Missing required
            // properties: expanded".
            String missing = "";
            if (this.subHeaderTitle == null) {
                missing += " subHeaderTitle";
            }
            if (this.expanded == null) {
                missing += " expanded";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurposeSubHeaderModel(
                    this.subHeaderTitle,
                    this.expanded);
        }
    }
}
