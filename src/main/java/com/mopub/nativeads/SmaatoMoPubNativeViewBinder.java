/*
 * Holds a native ad layout's resource id and the ids of six views in it. They are set through
 * Builder and copied into package-private final fields, which the renderer in the same package
 * reads directly.
 */
package com.mopub.nativeads;

/**
 * Which layout a native ad is rendered into and which of its views take which asset.
 */
public class SmaatoMoPubNativeViewBinder {
    final int layoutId;
    /**
     * Any view id the builder left unset stays 0, the int default.
     */
    final int titleId;
    final int textId;
    final int callToActionId;
    final int iconImageId;
    final int mediaLayoutId;
    final int ratingId;

    /**
     * Copies the values rather than keeping the builder, so changing the builder afterwards leaves
     * this binder as it is.
     */
    private SmaatoMoPubNativeViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        iconImageId = builder.iconImageId;
        mediaLayoutId = builder.mediaLayoutId;
        ratingId = builder.ratingId;
    }

    /**
     * Each setter returns the builder for chaining; calling one twice keeps the last value.
     */
    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int callToActionId;
        private int iconImageId;
        private int mediaLayoutId;
        private int ratingId;

        /**
         * The layout id is the only value the builder demands, and it cannot be changed later.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder textId(int textId) {
            this.textId = textId;
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        public Builder iconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        public Builder mediaLayoutId(int mediaLayoutId) {
            this.mediaLayoutId = mediaLayoutId;
            return this;
        }

        public Builder ratingId(int ratingId) {
            this.ratingId = ratingId;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new binder from the values set so far.
         */
        public SmaatoMoPubNativeViewBinder build() {
            return new SmaatoMoPubNativeViewBinder(this);
        }
    }
}
