/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded MoPub native ad: assets made from its ad unit (texts naming it, solid placeholder
 * images). Once prepared on a view, it reports the impression when the view is shown and a click
 * on it.
 */
public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final String adUnitId;
    private final MoPubAdRenderer renderer;
    private MoPubNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(String adUnitId, MoPubAdRenderer renderer) {
        this.adUnitId = adUnitId;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public String getTitle() {
        return "MoPub native " + adUnitId;
    }

    public String getText() {
        return "Placeholder creative for ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getIconImage() {
        return new ColorDrawable(Color.rgb(0xAD, 0x14, 0x57));
    }

    public Drawable getMainImage() {
        return new ColorDrawable(Color.rgb(0x28, 0x35, 0x93));
    }

    public Double getStarRating() {
        return 4.0;
    }

    /** A tap anywhere on the ad's view, its buttons included, is a click on the ad. */
    private void registerClicks(View view) {
        view.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onClick(v);
            }
        });
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                registerClicks(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    void renderAdView(View view) {
        renderer.renderAdView(view, this);
    }

    void prepare(View view) {
        registerClicks(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(() -> {
                    if (!impressed && v.isShown() && eventListener != null) {
                        impressed = true;
                        eventListener.onImpression(v);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
