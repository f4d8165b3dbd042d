/*
 * Turns a loaded Smaato native renderer into AdMob's unified native mapper. The constructor copies
 * each asset that is present into the matching AdMob field. It also tells AdMob that clicks and
 * impressions are handled here, not by AdMob. When AdMob calls trackViews with the laid-out views,
 * they are registered with the renderer and the supplied action runs last.
 */
package com.smaato.sdk.adapters.admob.nativead;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.NativeAdAssets;
import com.smaato.sdk.nativead.NativeAdRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdMobUnifiedAdMapper extends UnifiedNativeAdMapper {

    private final NativeAdRenderer renderer;
    /**
     * Supplied by SMAAdMobNativeAd and run after the views are registered. It ends that class's
     * impression deferral.
     */
    private final Runnable onTrackViews;

    AdMobUnifiedAdMapper(NativeAdRenderer renderer, Runnable onTrackViews) {
        this.renderer = renderer;
        this.onTrackViews = onTrackViews;

        NativeAdAssets assets = renderer.getAssets();

        Objects.onNotNull(assets.title(), this::setHeadline);
        Objects.onNotNull(assets.text(), this::setBody);
        Objects.onNotNull(assets.rating(), this::setStarRating);
        Objects.onNotNull(assets.cta(), this::setCallToAction);
        Objects.onNotNull(assets.sponsored(), this::setAdvertiser);

        // Images without a drawable are dropped. For example, three images with one null drawable
        // give a list of two. An empty asset list leaves the images unset.
        if (!assets.images().isEmpty()) {
            List<NativeAd.Image> mediaImages = new ArrayList<>();

            for (NativeAdAssets.Image image : assets.images()) {
                if (image.drawable() != null)
                    mediaImages.add(new AdMobNativeImage(image.drawable(), image.uri()));
            }

            setImages(mediaImages);
        }

        // The icon is set only when both the icon and its drawable are present.
        if (assets.icon() != null && assets.icon().drawable() != null)
            setIcon(new AdMobNativeImage(assets.icon().drawable(), assets.icon().uri()));

        // With both overrides on, AdMob leaves click handling and impression recording to the
        // mapper. Here the renderer takes them on, once trackViews registers the views.
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
    }

    @Override
    public void trackViews(View container,
                           Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
        // The whole container is registered for impressions, but only the views in the clickable
        // map are registered for clicks.
        renderer.registerForImpression(container);
        renderer.registerForClicks(clickableAssetViews.values());
        onTrackViews.run();
    }
}
