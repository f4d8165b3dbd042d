package com.smaato.sdk.cmp.api;

import android.graphics.drawable.Drawable;

/**
 * How the welcome screen looks: its background, its width in percent of the screen (0 keeps the
 * layout's) and whether it offers reject all.
 */
public final class WelcomeScreenConfiguration {

    public enum Background {
        BACKGROUND_NORMAL,
        BACKGROUND_BLUR,
        BACKGROUND_IMAGE
    }

    private final Background background;
    private final Drawable backgroundImage;
    private final int zoom;
    private final boolean rejectAllVisible;

    private WelcomeScreenConfiguration(Builder builder) {
        background = builder.background;
        backgroundImage = builder.backgroundImage;
        zoom = builder.zoom;
        rejectAllVisible = builder.rejectAllVisible;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Background background() {
        return background;
    }

    public Drawable backgroundImage() {
        return backgroundImage;
    }

    public int zoom() {
        return zoom;
    }

    public boolean rejectAllVisible() {
        return rejectAllVisible;
    }

    public static final class Builder {
        private Background background = Background.BACKGROUND_NORMAL;
        private Drawable backgroundImage;
        private int zoom;
        private boolean rejectAllVisible = true;

        public WelcomeScreenConfiguration build() {
            return new WelcomeScreenConfiguration(this);
        }
    }
}
