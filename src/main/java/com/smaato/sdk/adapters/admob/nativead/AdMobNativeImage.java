/*
 * Wraps a drawable and its URI as an AdMob NativeAd.Image, returning both exactly as the
 * constructor received them, null included.
 */
package com.smaato.sdk.adapters.admob.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * A Smaato native ad's image as AdMob takes it.
 */
class AdMobNativeImage extends NativeAd.Image {
    private final Drawable drawable;
    private final Uri uri;

    AdMobNativeImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * The scale is fixed at 1 for every image, whatever the drawable's size.
     */
    @Override
    public double getScale() {
        return 1;
    }
}
