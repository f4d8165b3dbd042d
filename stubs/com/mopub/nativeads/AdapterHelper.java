/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a native ad its view for a list or container: rendered, and prepared for impression and
 * click tracking.
 */
public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        View view = convertView != null ? convertView : nativeAd.createAdView(context, parent);
        nativeAd.renderAdView(view);
        nativeAd.prepare(view);
        return view;
    }
}
