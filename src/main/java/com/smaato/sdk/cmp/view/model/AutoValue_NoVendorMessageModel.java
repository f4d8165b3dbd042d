/*
 * Value class with final fields that pairs a styled header with a styled static message. The
 * nested Builder null-checks each setter, and build refuses to create an instance until both are
 * set, so neither field is ever null. Equality, hash and text form all follow the two fields.
 */
package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

final class AutoValue_NoVendorMessageModel extends NoVendorMessageModel {

    private final SpannableString messageHeader;
    private final SpannableString staticMessage;

    /**
     * Reached only from Builder.build, which has already made sure both spans are present.
     */
    private AutoValue_NoVendorMessageModel(
            SpannableString messageHeader,
            SpannableString staticMessage) {
        this.messageHeader = messageHeader;
        this.staticMessage = staticMessage;
    }

    @Override
    public SpannableString messageHeader() {
        return messageHeader;
    }

    @Override
    public SpannableString staticMessage() {
        return staticMessage;
    }

    @Override
    public String toString() {
        return "NoVendorMessageModel{"
                + "messageHeader=" + messageHeader + ", "
                + "staticMessage=" + staticMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NoVendorMessageModel implementation can match. The two are compared field by field
        // through its accessors, using SpannableString's own equals.
        if (o instanceof NoVendorMessageModel) {
            NoVendorMessageModel that = (NoVendorMessageModel) o;
            return this.messageHeader.equals(that.messageHeader())
                    && this.staticMessage.equals(that.staticMessage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by a fixed constant before XOR-ing in each field's hash.
        // Equal values therefore always hash alike, and field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= messageHeader.hashCode();
        h$ *= 1000003;
        h$ ^= staticMessage.hashCode();
        return h$;
    }

    static final class Builder extends NoVendorMessageModel.Builder {
        private SpannableString messageHeader;
        private SpannableString staticMessage;

        Builder() {
        }

        @Override
        public NoVendorMessageModel.Builder setMessageHeader(SpannableString messageHeader) {
            if (messageHeader == null) {
                throw new NullPointerException("Null messageHeader");
            }
            this.messageHeader = messageHeader;
            return this;
        }

        @Override
        public NoVendorMessageModel.Builder setStaticMessage(SpannableString staticMessage) {
            if (staticMessage == null) {
                throw new NullPointerException("Null staticMessage");
            }
            this.staticMessage = staticMessage;
            return this;
        }

        @Override
        public NoVendorMessageModel build() {
            // Collects every missing field before throwing. A builder with only the header set
            // fails with "Missing required properties: staticMessage".
            String missing = "";
            if (this.messageHeader == null) {
                missing += " messageHeader";
            }
            if (this.staticMessage == null) {
                missing += " staticMessage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_NoVendorMessageModel(
                    this.messageHeader,
                    this.staticMessage);
        }
    }
}
