/*
 * Immutable pair of title and description strings. It is built only through the nested Builder,
 * which rejects null in each setter and fails in build if either field was never set. equals and
 * hashCode then compare and mix both strings by value.
 */
package com.smaato.sdk.cmp.view.model;

final class AutoValue_PurposeHeaderModel extends PurposeHeaderModel {

    private final String headerTitle;
    private final String headerDescription;

    /**
     * Private; only build calls it, after the missing-field check has passed.
     */
    private AutoValue_PurposeHeaderModel(
            String headerTitle,
            String headerDescription) {
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;
    }

    @Override
    public String headerTitle() {
        return headerTitle;
    }

    @Override
    public String headerDescription() {
        return headerDescription;
    }

    @Override
    public String toString() {
        return "PurposeHeaderModel{"
                + "headerTitle=" + headerTitle + ", "
                + "headerDescription=" + headerDescription
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PurposeHeaderModel whose title and description are equal, read through its
        // accessors.
        if (o instanceof PurposeHeaderModel) {
            PurposeHeaderModel that = (PurposeHeaderModel) o;
            return this.headerTitle.equals(that.headerTitle())
                    && this.headerDescription.equals(that.headerDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the title, then the description, with the same multiply-then-XOR step, so field
        // order is part of the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= headerTitle.hashCode();
        h$ *= 1000003;
        h$ ^= headerDescription.hashCode();
        return h$;
    }

    static final class Builder extends PurposeHeaderModel.Builder {
        private String headerTitle;
        private String headerDescription;

        Builder() {
        }

        @Override
        public PurposeHeaderModel.Builder setHeaderTitle(String headerTitle) {
            if (headerTitle == null) {
                throw new NullPointerException("Null headerTitle");
            }
            this.headerTitle = headerTitle;
            return this;
        }

        @Override
        public PurposeHeaderModel.Builder setHeaderDescription(String headerDescription) {
            if (headerDescription == null) {
                throw new NullPointerException("Null headerDescription");
            }
            this.headerDescription = headerDescription;
            return this;
        }

        @Override
        public PurposeHeaderModel build() {
            // Gathers all unset fields before throwing. A builder with neither set reports both,
            // in field order: headerTitle headerDescription.
            String missing = "";
            if (this.headerTitle == null) {
                missing += " headerTitle";
            }
            if (this.headerDescription == null) {
                missing += " headerDescription";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurposeHeaderModel(
                    this.headerTitle,
                    this.headerDescription);
        }
    }
}
