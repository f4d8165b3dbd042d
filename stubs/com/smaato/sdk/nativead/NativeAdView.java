/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.nativead;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a publisher's layout that the renderer fills; null for a slot the layout lacks.
 */
public interface NativeAdView {
    TextView titleView();

    TextView textView();

    TextView sponsoredView();

    TextView ctaView();

    View iconView();

    View mediaView();

    View richMediaView();

    View videoView();

    View ratingView();

    View privacyView();
}
