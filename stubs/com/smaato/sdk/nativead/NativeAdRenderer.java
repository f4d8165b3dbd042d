/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Collection;

/**
 * Fills a publisher's views from the ad's assets; the impression fires once a registered view is
 * shown, a tap on a registered view fires clicked.
 */
public final class NativeAdRenderer {
    private final NativeAd nativeAd;
    private final NativeAd.Listener listener;
    private final NativeAdAssets assets;
    private boolean impressed;

    NativeAdRenderer(NativeAd nativeAd, NativeAd.Listener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
        this.assets = new NativeAdAssets(nativeAd.request().adSpaceId());
    }

    public NativeAdAssets getAssets() {
        return assets;
    }

    public void renderInView(NativeAdView view) {
        setText(view.titleView(), assets.title());
        setText(view.textView(), assets.text());
        setText(view.sponsoredView(), assets.sponsored());
        setText(view.ctaView(), assets.cta());
        if (view.iconView() instanceof ImageView) {
            ((ImageView) view.iconView()).setImageDrawable(assets.icon().drawable());
        }
        if (view.mediaView() instanceof ImageView) {
            ((ImageView) view.mediaView()).setImageDrawable(assets.images().get(0).drawable());
        }
        if (view.ratingView() instanceof RatingBar) {
            ((RatingBar) view.ratingView()).setRating(assets.rating().floatValue());
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void registerForImpression(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                new Handler(Looper.getMainLooper()).post(() -> fireImpressionIfShown(v));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        fireImpressionIfShown(view);
    }

    private void fireImpressionIfShown(View view) {
        if (!impressed && view.isAttachedToWindow() && view.isShown()) {
            impressed = true;
            listener.onAdImpressed(nativeAd);
        }
    }

    public void registerForClicks(Collection<? extends View> views) {
        registerForClicks(views.toArray(new View[0]));
    }

    public void registerForClicks(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked(nativeAd));
        }
    }
}
