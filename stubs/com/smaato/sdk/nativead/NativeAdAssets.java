/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * The assets of a loaded native ad, made from its request: texts that name the ad space and plain
 * coloured placeholder images.
 */
public final class NativeAdAssets {
    private final String adSpaceId;

    NativeAdAssets(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String title() {
        return "Native ad " + adSpaceId;
    }

    public String text() {
        return "Placeholder creative for ad space " + adSpaceId;
    }

    public String cta() {
        return "Learn more";
    }

    public String sponsored() {
        return "Smaato";
    }

    public Double rating() {
        return (double) (1 + Math.abs(adSpaceId.hashCode()) % 5);
    }

    public Image icon() {
        return new Image(new ColorDrawable(Color.rgb(0xEF, 0x6C, 0x00)), Uri.parse("placeholder://" + adSpaceId + "/icon"));
    }

    public List<Image> images() {
        return Collections.singletonList(new Image(new ColorDrawable(Color.rgb(0x00, 0x69, 0x5C)), Uri.parse("placeholder://" + adSpaceId + "/main")));
    }

    public static final class Image {
        private final Drawable drawable;
        private final Uri uri;

        Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable drawable() {
            return drawable;
        }

        public Uri uri() {
            return uri;
        }
    }
}
