/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);

    private final String label;
    private final int width;
    private final int height;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    /** The banner's width in dp (0 for full-screen formats). */
    public int getWidth() {
        return width;
    }

    /** The banner's height in dp (0 for full-screen formats). */
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return label;
    }
}
