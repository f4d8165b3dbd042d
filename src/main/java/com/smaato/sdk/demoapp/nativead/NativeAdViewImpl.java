/*
 * Adapts an inflated native-ad layout binding to the SDK's NativeAdView contract, so the SDK
 * renderer can find the widget for each ad asset. Each getter returns a widget from the binding,
 * or null where the layout has no matching slot.
 */
package com.smaato.sdk.demoapp.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smaato.sdk.demoapp.databinding.LayoutNativeAdBinding;
import com.smaato.sdk.nativead.NativeAdView;

public class NativeAdViewImpl implements NativeAdView {
    /**
     * Holds the inflated layout whose child widgets are returned below; one instance is created
     * per loaded ad.
     */
    private final LayoutNativeAdBinding binding;

    public NativeAdViewImpl(LayoutNativeAdBinding binding) {
        this.binding = binding;
    }

    @Nullable
    @Override
    public TextView titleView() {
        return binding.title;
    }

    @Nullable
    @Override
    public TextView textView() {
        return binding.mainText;
    }

    @Nullable
    @Override
    public TextView sponsoredView() {
        return null;    // Not implemented in sample app
    }

    @Nullable
    @Override
    public TextView ctaView() {
        return binding.cta;
    }

    @Nullable
    @Override
    public View iconView() {
        return binding.icon;
    }

    @Nullable
    @Override
    public View mediaView() {
        return binding.media;
    }

    @Nullable
    @Override
    public View richMediaView() {
        // The rich media and video slots both point at the same videoview widget, so either kind
        // of creative lands in one place.
        return binding.videoview;
    }

    @Nullable
    @Override
    public View videoView() {
        return binding.videoview;
    }

    @Nullable
    @Override
    public View ratingView() {
        return binding.rating;
    }

    @Nullable
    @Override
    public View privacyView() {
        return null;    // Not implemented in sample app
    }
}
