package com.smaato.sdk.cmp.view.model;

import android.text.SpannableString;

/**
 * Abstract value wrapping one styled SpannableString as a plain text item. builder() supplies a
 * new AutoValue_TextViewModel.Builder on each call. type() always reports TYPE_TEXT_VIEW.
 */
public abstract class TextViewModel extends BaseModel {
    public abstract SpannableString text();

    public static abstract class Builder {
        public abstract TextViewModel.Builder setText(SpannableString text);

        public abstract TextViewModel build();
    }

    public static TextViewModel.Builder builder() {
        return new AutoValue_TextViewModel.Builder();
    }

    @Override
    public LayoutType type() {
        return LayoutType.TYPE_TEXT_VIEW;
    }
}
