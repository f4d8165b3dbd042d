/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.core.ad;

/**
 * The banner sizes the SDK serves, in dp.
 */
public enum AdDimension {
    XX_LARGE(320, 50),
    MEDIUM_RECTANGLE(300, 250),
    LEADERBOARD(728, 90),
    SKYSCRAPER(120, 600);

    private final int width;
    private final int height;

    AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
