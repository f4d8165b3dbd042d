/*
 * Value class holding three message texts: a plain header, the publisher's own message and a
 * styled static message. Instances come only from the nested Builder. Its setters reject null, and
 * build reports every unset field at once, so each stored field is non-null. equals, hashCode and
 * toString all derive from the three fields, so two instances with the same texts compare equal
 * regardless of identity.
 */
package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

final class AutoValue_NoPurposeMessageModel extends NoPurposeMessageModel {

    private final String messageHeader;
    private final String publisherProvidedMessage;
    private final SpannableString staticMessage;

    /**
     * Private, so build is the only way to create an instance. The constructor relies on the
     * builder having already rejected nulls.
     */
    private AutoValue_NoPurposeMessageModel(
            String messageHeader,
            String publisherProvidedMessage,
            SpannableString staticMessage) {
        this.messageHeader = messageHeader;
        this.publisherProvidedMessage = publisherProvidedMessage;
        this.staticMessage = staticMessage;
    }

    @Override
    public String messageHeader() {
        return messageHeader;
    }

    @Override
    public String publisherProvidedMessage() {
        return publisherProvidedMessage;
    }

    @Override
    public SpannableString staticMessage() {
        return staticMessage;
    }

    @Override
    public String toString() {
        return "NoPurposeMessageModel{"
                + "messageHeader=" + messageHeader + ", "
                + "publisherProvidedMessage=" + publisherProvidedMessage + ", "
                + "staticMessage=" + staticMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NoPurposeMessageModel, not only this class, and reads the other side through
        // its accessors. Fields are dereferenced without null checks because the builder
        // guarantees they are set.
        if (o instanceof NoPurposeMessageModel) {
            NoPurposeMessageModel that = (NoPurposeMessageModel) o;
            return this.messageHeader.equals(that.messageHeader())
                    && this.publisherProvidedMessage.equals(that.publisherProvidedMessage())
                    && this.staticMessage.equals(that.staticMessage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the same constant before XOR-ing in the next field's hash, so
        // the position of each field feeds into the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= messageHeader.hashCode();
        h$ *= 1000003;
        h$ ^= publisherProvidedMessage.hashCode();
        h$ *= 1000003;
        h$ ^= staticMessage.hashCode();
        return h$;
    }

    static final class Builder extends NoPurposeMessageModel.Builder {
        private String messageHeader;
        private String publisherProvidedMessage;
        private SpannableString staticMessage;

        Builder() {
        }

        @Override
        public NoPurposeMessageModel.Builder setMessageHeader(String messageHeader) {
            // Fails fast in the setter, so a null never reaches build or the instance.
            if (messageHeader == null) {
                throw new NullPointerException("Null messageHeader");
            }
            this.messageHeader = messageHeader;
            return this;
        }

        @Override
        public NoPurposeMessageModel.Builder setPublisherProvidedMessage(String publisherProvidedMessage) {
            if (publisherProvidedMessage == null) {
                throw new NullPointerException("Null publisherProvidedMessage");
            }
            this.publisherProvidedMessage = publisherProvidedMessage;
            return this;
        }

        @Override
        public NoPurposeMessageModel.Builder setStaticMessage(SpannableString staticMessage) {
            if (staticMessage == null) {
                throw new NullPointerException("Null staticMessage");
            }
            this.staticMessage = staticMessage;
            return this;
        }

        @Override
        public NoPurposeMessageModel build() {
            // Names of unset fields are appended, each with a leading space. With none set, the
            // message reads "Missing required properties: messageHeader publisherProvidedMessage
            // staticMessage".
            String missing = "";
            if (this.messageHeader == null) {
                missing += " messageHeader";
            }
            if (this.publisherProvidedMessage == null) {
                missing += " publisherProvidedMessage";
            }
            if (this.staticMessage == null) {
                missing += " staticMessage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_NoPurposeMessageModel(
                    this.messageHeader,
                    this.publisherProvidedMessage,
                    this.staticMessage);
        }
    }
}
