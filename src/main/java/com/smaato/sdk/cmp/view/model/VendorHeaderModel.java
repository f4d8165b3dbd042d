/*
 * Abstract value holding a single header string for a vendor header item. builder() returns a new
 * AutoValue_VendorHeaderModel.Builder on each call. type() always reports TYPE_VENDOR_HEADER.
 */
package com.smaato.sdk.cmp.view.model;

public abstract class VendorHeaderModel extends BaseModel {

    public abstract String headerText();

    public static abstract class Builder {
        public abstract Builder setHeaderText(String headerText);

        public abstract VendorHeaderModel build();
    }

    public static Builder builder() {
        return new AutoValue_VendorHeaderModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_VENDOR_HEADER;
    }
}
