/*
 * Abstract value for a message item whose header and body are both styled SpannableString values.
 * Instances come from builder(), which returns a new AutoValue_NoVendorMessageModel.Builder on
 * each call. type() always reports TYPE_NO_VENDOR_MESSAGE.
 */
package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

public abstract class NoVendorMessageModel extends BaseModel {
    public abstract SpannableString messageHeader();
    public abstract SpannableString staticMessage();

    public static abstract class Builder {
        public abstract Builder setMessageHeader(SpannableString messageHeader);
        public abstract Builder setStaticMessage(SpannableString staticMessage);

        public abstract NoVendorMessageModel build();
    }

    public static Builder builder() {
        return new AutoValue_NoVendorMessageModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_NO_VENDOR_MESSAGE;
    }
}
