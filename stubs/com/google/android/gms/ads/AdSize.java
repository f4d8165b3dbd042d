/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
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
