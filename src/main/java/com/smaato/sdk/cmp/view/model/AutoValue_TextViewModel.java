/*
 * Wrapper with a final field around one styled text. It is created only through its Builder, which
 * rejects null and refuses to build until the text is set. Equality and hash follow the text's own
 * equals and hashCode.
 */
package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

final class AutoValue_TextViewModel extends TextViewModel {

    private final SpannableString text;

    private AutoValue_TextViewModel(
            SpannableString text) {
        this.text = text;
    }

    @Override
    public SpannableString text() {
        return text;
    }

    @Override
    public String toString() {
        return "TextViewModel{"
                + "text=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextViewModel) {
            TextViewModel that = (TextViewModel) o;
            // Any TextViewModel with an equal text matches, read through its accessor.
            return this.text.equals(that.text());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= text.hashCode();
        return h$;
    }

    static final class Builder extends TextViewModel.Builder {
        private SpannableString text;

        Builder() {
        }

        @Override
        public TextViewModel.Builder setText(SpannableString text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public TextViewModel build() {
            // If the single field is unset, build throws with "Missing required properties: text".
            String missing = "";
            if (this.text == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TextViewModel(
                    this.text);
        }
    }
}
