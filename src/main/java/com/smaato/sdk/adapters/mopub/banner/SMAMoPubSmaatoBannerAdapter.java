/*
 * Adapts a mediation custom banner event to a Smaato BannerView. loadBanner reads the publisher
 * and ad space ids from server extras and the width and height from local extras, and maps that
 * pair to a BannerAdSize. It then starts a single load on a fresh view. Results come back through
 * the inner listener, which forwards load, failure, click and expiry to the stored
 * CustomEventBannerListener and converts each BannerError to a MoPubErrorCode. onInvalidate
 * detaches and destroys the view and clears the listener, and the null checks in every callback
 * then drop any late events.
 */
package com.smaato.sdk.adapters.mopub.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdDimension;
import com.smaato.sdk.core.util.Objects;

import java.util.Map;

/**
 * This class acts as a Custom Event from MoPub SDK and is dedicated to show Banner ads.
 */
public class SMAMoPubSmaatoBannerAdapter extends CustomEventBanner {

    private static final String TAG = SMAMoPubSmaatoBannerAdapter.class.getSimpleName();

    /**
     * MoPub ad dimensions keys, that is used to retrieve the specific parameters from received Local Extras.
     */
    private static final String AD_WIDTH_KEY = "com_mopub_ad_width";
    /**
     * Both size values are cast to Integer, so a stored value of another boxed type would throw
     * ClassCastException at the cast rather than fail the load cleanly.
     */
    private static final String AD_HEIGHT_KEY = "com_mopub_ad_height";

    /**
     * Server Extras keys, that is used to retrieve the specific parameters from received Server Extras.
     */
    private static final String PUBLISHER_ID_KEY = "publisherId";
    private static final String AD_SPACE_ID_KEY = "adspaceId";
    /**
     * Passed to the view as the mediation adapter version with every load.
     */
    private static final String SMA_MOPUB_BANNER_ADAPTER_VERSION = "1.0.0";

    /**
     * Assigned only after loadAd has been called. It stays null when configuration checks fail and
     * after onInvalidate.
     */
    @Nullable
    private BannerView bannerView;
    /**
     * Set on every loadBanner call, including calls that fail their configuration checks.
     */
    @Nullable
    private CustomEventBannerListener customEventListener;

    public SMAMoPubSmaatoBannerAdapter() {
        // Do nothing
    }

    @Override
    protected void loadBanner(@NonNull final Context context,
                              @NonNull final CustomEventBannerListener customEventBannerListener,
                              @NonNull final Map<String, Object> localExtras,
                              @NonNull final Map<String, String> serverExtras) {
        // Stored before validation so the inner listener, which has no other reference, can reach
        // it on later callbacks.
        customEventListener = customEventBannerListener;

        final String publisherId = serverExtras.get(PUBLISHER_ID_KEY);
        final String adSpaceId = serverExtras.get(AD_SPACE_ID_KEY);

        // TextUtils.isEmpty treats a missing key and an empty string the same way. Either one ends
        // the load here with a configuration error, and no BannerView is created.
        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(adSpaceId)) {
            Log.e(TAG, "PublisherId and/or AdSpaceId can not be extracted. Please check your configuration on MoPub dashboard.");
            customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Both size extras must be present as Integer values; a missing one leaves no size and
        // fails the load below.
        final Integer adWidth = (Integer) localExtras.get(AD_WIDTH_KEY);
        final Integer adHeight = (Integer) localExtras.get(AD_HEIGHT_KEY);

        // The null check must come first, because passing a null Integer to the int parameters
        // would unbox it and throw NullPointerException.
        final BannerAdSize adSize = adWidth == null || adHeight == null ? null : getBannerAdSizeFromRequestedSize(adWidth, adHeight);
        if (adSize == null) {
            Log.e(TAG, "Adapter configuration error was detected. 'adSize' not available");
            customEventBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        final BannerView bannerView = new BannerView(context);
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // The listener is attached before loadAd so that callbacks from this load are delivered.
        bannerView.setEventListener(new BannerViewEventListener());
        Log.d(TAG, "Load Smaato banner ad...");

        bannerView.setMediationNetworkName("SMAMoPubSmaatoBannerAdapter");
        bannerView.setMediationNetworkSDKVersion("5.6.0");
        bannerView.setMediationAdapterVersion(SMA_MOPUB_BANNER_ADAPTER_VERSION);

        bannerView.loadAd(publisherId, adSpaceId, adSize);
        // Kept so onInvalidate can later detach and destroy this view.
        this.bannerView = bannerView;
    }

    @Override
    protected void onInvalidate() {
        // The event listener is removed before destroy, so nothing the view reports afterwards is
        // forwarded. A repeated call does nothing because the field is already null.
        Objects.onNotNull(bannerView, banner -> {
            banner.setEventListener(null);
            banner.destroy();
            bannerView = null;
        });
        // Cleared even when no view was created; from here on, every inner callback skips
        // forwarding.
        customEventListener = null;
    }

    /**
     * Gets corresponding banner ad size for requested width and height.
     *
     * @param width  width value
     * @param height height value
     * @return BannerAdSize for specified width and height
     * returns null if no corresponding BannerAdSize was found.
     */
    @Nullable
    private BannerAdSize getBannerAdSizeFromRequestedSize(final int width, final int height) {
        // Only exact width and height matches count, tested in this order, and the first match
        // wins. Any other pair returns null, which loadBanner reports as a configuration error.
        if (width == AdDimension.XX_LARGE.getWidth() && height == AdDimension.XX_LARGE.getHeight()) {
            return BannerAdSize.XX_LARGE_320x50;
        } else if (width == AdDimension.MEDIUM_RECTANGLE.getWidth() && height == AdDimension.MEDIUM_RECTANGLE.getHeight()) {
            return BannerAdSize.MEDIUM_RECTANGLE_300x250;
        } else if (width == AdDimension.LEADERBOARD.getWidth() && height == AdDimension.LEADERBOARD.getHeight()) {
            return BannerAdSize.LEADERBOARD_728x90;
        } else if (width == AdDimension.SKYSCRAPER.getWidth() && height == AdDimension.SKYSCRAPER.getHeight()) {
            return BannerAdSize.SKYSCRAPER_120x600;
        }
        return null;
    }

    /**
     * Mapping Smaato SDK errors to MoPub SDK errors.
     *
     * @param bannerError Smaato error code.
     * @return corresponding MoPub error code that represents Smaato error.
     */
    @NonNull
    private MoPubErrorCode mapToMoPubErrorCode(@NonNull final BannerError bannerError) {
        // AD_UNLOADED and INTERNAL_ERROR both become INTERNAL_ERROR. Any constant not listed falls
        // to UNSPECIFIED.
        switch (bannerError) {
            case NO_AD_AVAILABLE:
                return MoPubErrorCode.NO_FILL;
            case INVALID_REQUEST:
                return MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
            case NETWORK_ERROR:
                return MoPubErrorCode.NETWORK_TIMEOUT;
            case INTERNAL_ERROR:
                return MoPubErrorCode.INTERNAL_ERROR;
            case CREATIVE_RESOURCE_EXPIRED:
                return MoPubErrorCode.EXPIRED;
            case AD_UNLOADED:
                return MoPubErrorCode.INTERNAL_ERROR;
            default:
                return MoPubErrorCode.UNSPECIFIED;
        }
    }

    /**
     * Non-static, so each callback reads the adapter's current customEventListener field and can
     * call mapToMoPubErrorCode.
     */
    class BannerViewEventListener implements BannerView.EventListener {

        private BannerViewEventListener() {
            // Do nothing
        }

        @Override
        public void onAdLoaded(@NonNull final BannerView bannerView) {
            Log.d(TAG, "Smaato banner ad loaded.");
            // The view from the callback is the one handed over for display.
            Objects.onNotNull(customEventListener, listener -> listener.onBannerLoaded(bannerView));
        }

        @Override
        public void onAdFailedToLoad(@NonNull final BannerView bannerView, @NonNull final BannerError bannerError) {
            Log.d(TAG, "Smaato banner ad failed to load. Error: " + bannerError.toString());
            Objects.onNotNull(customEventListener, listener -> listener.onBannerFailed(mapToMoPubErrorCode(bannerError)));
        }

        @Override
        public void onAdClicked(@NonNull final BannerView bannerView) {
            Log.d(TAG, "Smaato banner ad clicked.");
            Objects.onNotNull(customEventListener, CustomEventBannerListener::onBannerClicked);
        }

        @Override
        public void onAdTTLExpired(@NonNull final BannerView bannerView) {
            Log.d(TAG, "Smaato banner ad expired.");
            // TTL expiry is reported as a load failure, going through the
            // CREATIVE_RESOURCE_EXPIRED case so it maps to EXPIRED.
            Objects.onNotNull(customEventListener, listener -> listener.onBannerFailed(mapToMoPubErrorCode(BannerError.CREATIVE_RESOURCE_EXPIRED)));
        }
    }

}
