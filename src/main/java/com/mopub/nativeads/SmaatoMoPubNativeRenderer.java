/*
 * Inflates the layout a SmaatoMoPubNativeViewBinder names and fills it from a NativeAd.
 * createAdView makes the view, and renderAdView then looks up each of the binder's view ids in it
 * and sets the title, text, call to action, icon, main image and star rating. Two helpers do the
 * writing, and they write only when the view they find has the expected type. The binder is the
 * only state, and it is read, never changed.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Renders a native ad into the binder's layout: each bound view gets its asset; a view the
 * layout lacks, or of another kind, is left as it is.
 */
public class SmaatoMoPubNativeRenderer implements MoPubAdRenderer {
    /**
     * Shared by every view this renderer inflates or fills; it is set once in the constructor.
     */
    private final SmaatoMoPubNativeViewBinder viewBinder;

    public SmaatoMoPubNativeRenderer(SmaatoMoPubNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view to it.
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeAd nativeAd) {
        setText(view, viewBinder.titleId, nativeAd.getTitle());
        setText(view, viewBinder.textId, nativeAd.getText());
        setText(view, viewBinder.callToActionId, nativeAd.getCallToAction());
        setImage(view, viewBinder.iconImageId, nativeAd.getIconImage());
        setImage(view, viewBinder.mediaLayoutId, nativeAd.getMainImage());
        // The rating is set only when this view is a RatingBar and the ad has a star rating;
        // otherwise the bar keeps what it showed before.
        final View rating = view.findViewById(viewBinder.ratingId);
        if (rating instanceof RatingBar && nativeAd.getStarRating() != null) {
            ((RatingBar) rating).setRating(nativeAd.getStarRating().floatValue());
        }
    }

    private static void setText(View view, int id, String text) {
        // findViewById gives null for an id that is not in the tree, and null fails instanceof, so
        // such a view is skipped without error.
        final View target = view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }

    private static void setImage(View view, int id, Drawable image) {
        final View target = view.findViewById(id);
        if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(image);
        }
    }
}
