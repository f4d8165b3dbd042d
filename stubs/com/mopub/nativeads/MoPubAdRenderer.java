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
 * Makes the view of a native ad and fills it with the ad's assets.
 */
public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, NativeAd nativeAd);
}
