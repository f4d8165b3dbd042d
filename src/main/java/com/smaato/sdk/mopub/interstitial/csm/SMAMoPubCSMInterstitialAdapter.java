package com.smaato.sdk.mopub.interstitial.csm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEventListener;

import java.util.Map;

/**
 * The Smaato Custom SDK adapter for MoPub Interstitial Ad.
 */
public class SMAMoPubCSMInterstitialAdapter implements SMAInterstitialNetworkEvent {

    private static final String TAG = SMAMoPubCSMInterstitialAdapter.class.getSimpleName();

    private MoPubInterstitial moPubInterstitial;
    private SMAInterstitialNetworkEventListener smaInterstitialNetworkEventListener;

    /**
     * Called by the Smaato SDK, when it loads a new interstitial ad.
     *
     * @param context                              must be an Activity
     * @param smaInterstitialCustomNetworkListener the listener notified about the ad events
     * @param params                               a Map containing all the network-specific parameters that are needed to load
     *                                             an ad from the mediated network
     * @param extras                               additional data for the mediated network
     */
    @Override
    public void requestInterstitial(final Context context,
                                    final SMAInterstitialNetworkEventListener smaInterstitialCustomNetworkListener,
                                    final Map<String, String> params,
                                    final Map<String, Object> extras) {

        // Kept so the MoPub callbacks can reach it. After onDestroy clears it, the onNotNull
        // guards drop any late callbacks.
        smaInterstitialNetworkEventListener = smaInterstitialCustomNetworkListener;

        final String adUnitId = params.get("adUnitId");

        // The ad unit id is checked before the context, so a missing id fails the load whatever
        // context is passed.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "adUnitId can not be extracted. Please check your configuration on SPX dashboard.");
            smaInterstitialCustomNetworkListener.onAdFailedToLoad();
            return;
        }

        // MoPubInterstitial needs an Activity. Any other context fails the load through the
        // listener instead of throwing on the cast.
        if (!(context instanceof Activity)) {
            Log.e(TAG, "Error: Context is not an instance of Activity.");
            smaInterstitialCustomNetworkListener.onAdFailedToLoad();
            return;
        }
        Activity activity = (Activity) context;
        // Each request builds a new interstitial for the given ad unit and stores it in the field,
        // which showAd, isValid and onDestroy use.
        moPubInterstitial = new MoPubInterstitial(activity, adUnitId);
        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialAdListener());
        moPubInterstitial.load();
    }

    /**
     * Called when the Smaato ad unit was loaded properly and should be rendered.
     */
    @Override
    public void showAd() {
        // If nothing has loaded or the ad is not ready, this returns without showing anything and
        // fires no callback.
        Objects.onNotNull(moPubInterstitial, moPubInterstitial -> {
            if (moPubInterstitial.isReady()) {
                moPubInterstitial.show();
            }
        });
    }

    /**
     * Called when the Smaato/MoPub ad unit is being destroyed.
     */
    @Override
    public void onDestroy() {
        // The lambda parameter shadows the field, so the field is nulled through this. A second
        // onDestroy call then does nothing.
        Objects.onNotNull(moPubInterstitial, moPubInterstitial -> {
            moPubInterstitial.destroy();
            this.moPubInterstitial = null;
        });
        smaInterstitialNetworkEventListener = null;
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

    /**
     * Called when the Smaato SDK wants to check if the network adapter is valid or not.
     *
     * @return true if the MoPub interstitial exists and is ready to be shown
     */
    @Override
    public boolean isValid() {
        return moPubInterstitial != null && moPubInterstitial.isReady();
    }

    private class MoPubInterstitialAdListener implements MoPubInterstitial.InterstitialAdListener {

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            Log.d(TAG, "MoPub interstitial ad loaded.");

            // Unlike the banner, the loaded event carries no view, because MoPub shows the
            // interstitial itself.
            Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdLoaded);
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            Log.d(TAG, "MoPub interstitial ad failed to load. Error: " + errorCode.toString());

            // An expired ad is reported as a TTL expiry rather than as a load failure.
            if (errorCode == MoPubErrorCode.EXPIRED) {
                Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdTTLExpired);
            } else {
                Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdFailedToLoad);
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            Log.d(TAG, "MoPub interstitial ad shown.");

            // MoPub's shown and dismissed events map to the Smaato opened and closed events.
            Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdOpened);
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            Log.d(TAG, "MoPub interstitial ad clicked.");

            Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdClicked);
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            Log.d(TAG, "MoPub interstitial ad dismissed.");

            Objects.onNotNull(smaInterstitialNetworkEventListener, SMAInterstitialNetworkEventListener::onAdClosed);
        }
    }
}
