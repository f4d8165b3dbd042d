/*
 * Abstract value for a message item made of a header string, a second string supplied by the
 * publisher and a styled SpannableString. Instances come from builder(), which returns a new
 * AutoValue_NoPurposeMessageModel.Builder on each call. type() always reports
 * TYPE_NO_PURPOSE_MESSAGE.
 */
package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

public abstract class NoPurposeMessageModel extends BaseModel {

    public abstract String messageHeader();
    public abstract String publisherProvidedMessage();
    public abstract SpannableString staticMessage();

    public static abstract class Builder {
        public abstract Builder setMessageHeader(String messageHeader);
        public abstract Builder setPublisherProvidedMessage(String publisherProvidedMessage);
        public abstract Builder setStaticMessage(SpannableString staticMessage);

        public abstract NoPurposeMessageModel build();
    }

    public static Builder builder() {
        return new AutoValue_NoPurposeMessageModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_NO_PURPOSE_MESSAGE;
    }
}
