package com.smaato.sdk.cmp.api;

import android.graphics.drawable.Drawable;

/**
 * How the welcome screen looks: its background, its width in percent of the screen (0 keeps the
 * layout's) and whether it offers reject all. The builder gives the default look: a normal
 * background, the layout's width, and reject all offered.
 */
public final class WelcomeScreenConfiguration {

    public enum Background {
        BACKGROUND_NORMAL,
        BACKGROUND_BLUR,
        BACKGROUND_IMAGE
    }

    private WelcomeScreenConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Background background() {
        return Background.BACKGROUND_NORMAL;
    }

    public Drawable backgroundImage() {
        return null;
    }

    public int zoom() {
        return 0;
    }

    public boolean rejectAllVisible() {
        return true;
    }

    public static final class Builder {
        private Builder() {
        }

        public WelcomeScreenConfiguration build() {
            return new WelcomeScreenConfiguration();
        }
    }
}
