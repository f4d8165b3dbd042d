package com.smaato.sdk.mopub.banner.csm;

import android.content.Context;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.banner.csm.SMABannerNetworkEventListener;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;

import java.util.Map;

/**
 * The Smaato Custom SDK adapter for MoPub Banner Ad.
 */
public class SMAMoPubCSMBannerAdapter implements SMABannerNetworkEvent {

    private static final String TAG = SMAMoPubCSMBannerAdapter.class.getSimpleName();

    private MoPubView moPubView;
    private SMABannerNetworkEventListener smaBannerNetworkEventListener;

    /**
     * Called by the Smaato Custom SDK, when it loads a new banner ad.
     *
     * @param smaBannerCustomNetworkListener the listener notified about the ad events
     * @param params a Map containing all the network-specific parameters that are needed to load
     *               an ad from the mediated network
     * @param extras additional data for the mediated network
     */
    @Override
    public void requestBanner(final Context context,
                              final SMABannerNetworkEventListener smaBannerCustomNetworkListener,
                              final Map<String, String> params,
                              final Map<String, Object> extras) {

        // Kept so the MoPub callbacks can reach it. After onDestroy clears it, the onNotNull
        // guards drop any late callbacks.
        smaBannerNetworkEventListener = smaBannerCustomNetworkListener;

        final String adUnitId = params.get("adUnitId");
        final String height = params.get("height");

        // A missing or empty ad unit id fails at once. No view is created, so onDestroy has
        // nothing to destroy.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "adUnitId can not be extracted. Please check your configuration on SPX dashboard.");
            smaBannerCustomNetworkListener.onAdFailedToLoad();
            return;
        }

        // Create a new instance of MoPubView
        moPubView = new MoPubView(context);
        moPubView.setAdUnitId(adUnitId);
        moPubView.setAutorefreshEnabled(false); // Turn off autorefresh [optional]
        moPubView.setBannerAdListener(new MoPubViewBannerAdListener());
        try {
            // only on newer versions of MoPub SDK
            if (!TextUtils.isEmpty(height)) {
                // A non-empty height is parsed as an int and mapped to a MoPubAdSize. Without it,
                // the view keeps its default size.
                final MoPubView.MoPubAdSize adSize = MoPubView.MoPubAdSize.valueOf(Integer.parseInt(height));
                moPubView.setAdSize(adSize);
            }
        } catch (NoClassDefFoundError e) {
            Log.e(TAG, "Could not set MoPubAdSize, it was added in version 5.8.0, probably an older version is used", e);
        }
        moPubView.loadAd();
    }

    /**
     * Called when the Smaato/MoPub ad unit is being destroyed.
     */
    @Override
    public void onDestroy() {
        // The lambda parameter shadows the field, so the field is nulled through this. A second
        // onDestroy call then does nothing.
        Objects.onNotNull(moPubView, moPubView -> {
            moPubView.destroy();
            this.moPubView = null;
        });
        smaBannerNetworkEventListener = null;
    }

    /**
     * Returns the name of this adapter.
     *
     * @return The name of the adapter
     */
    @Override
    public String getNetworkName() {
        return "MoPub_CSM";
    }

    private class MoPubViewBannerAdListener implements MoPubView.BannerAdListener {

        @Override
        public void onBannerLoaded(MoPubView banner) {
            Log.d(TAG, "MoPub banner ad loaded.");

            // The loaded view is handed to the Smaato listener, which is responsible for
            // displaying it.
            Objects.onNotNull(smaBannerNetworkEventListener, listener -> listener.onAdLoaded(banner));
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            Log.d(TAG, "MoPub banner ad failed to load.");

            // An expired ad is reported as a TTL expiry rather than as a load failure.
            if (MoPubErrorCode.EXPIRED == errorCode) {
                Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdTTLExpired);
            } else {
                Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdFailedToLoad);
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            Log.d(TAG, "MoPub banner ad clicked.");

            Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdClicked);
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            // Called when a banner becomes expanded in response to user action.
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            // Called when a banner becomes collapsed in response to user action.
        }
    }
}
