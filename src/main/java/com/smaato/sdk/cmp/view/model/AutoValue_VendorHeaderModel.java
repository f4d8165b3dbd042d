/*
 * Immutable holder for one header string. It is built through a Builder that rejects null and will
 * not build without the string. equals, hashCode and toString are all based on that one value.
 */
package com.smaato.sdk.cmp.view.model;

final class AutoValue_VendorHeaderModel extends VendorHeaderModel {

    private final String headerText;

    private AutoValue_VendorHeaderModel(
            String headerText) {
        this.headerText = headerText;
    }

    @Override
    public String headerText() {
        return headerText;
    }

    @Override
    public String toString() {
        return "VendorHeaderModel{"
                + "headerText=" + headerText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VendorHeaderModel) {
            VendorHeaderModel that = (VendorHeaderModel) o;
            // Compares by string value against any VendorHeaderModel's accessor, so two headers
            // with the same text are equal.
            return this.headerText.equals(that.headerText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= headerText.hashCode();
        return h$;
    }

    static final class Builder extends VendorHeaderModel.Builder {
        private String headerText;

        Builder() {
        }

        @Override
        public VendorHeaderModel.Builder setHeaderText(String headerText) {
            // Because null is rejected here, the missing check in build fires only when the setter
            // was never called.
            if (headerText == null) {
                throw new NullPointerException("Null headerText");
            }
            this.headerText = headerText;
            return this;
        }

        @Override
        public VendorHeaderModel build() {
            String missing = "";
            if (this.headerText == null) {
                missing += " headerText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_VendorHeaderModel(
                    this.headerText);
        }
    }
}
