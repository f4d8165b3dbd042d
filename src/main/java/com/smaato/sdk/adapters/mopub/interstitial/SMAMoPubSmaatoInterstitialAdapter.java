/*
 * Connects MoPub's custom-event interstitial contract to Smaato's interstitial SDK.
 * loadInterstitial checks the context and reads the publisher and ad-space ids from the server
 * extras. It then starts a Smaato load that reports back through one inner listener. That listener
 * stores the loaded ad and forwards each Smaato event to the MoPub listener, translating Smaato
 * errors through mapToMoPubErrorCode. showInterstitial can only display an ad after onAdLoaded has
 * stored it. onInvalidate drops the ad, the activity and the MoPub listener, so later Smaato
 * callbacks pass the null checks without reaching MoPub.
 */
package com.smaato.sdk.adapters.mopub.interstitial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import java.util.Map;

public class SMAMoPubSmaatoInterstitialAdapter extends CustomEventInterstitial {
    private static final String TAG = SMAMoPubSmaatoInterstitialAdapter.class.getSimpleName();

    /**
     * Keys looked up in MoPub's server extras, and both values must be non-empty for a load to
     * start.
     */
    private static final String PUBLISHER_ID_KEY = "publisherId";
    private static final String AD_SPACE_ID_KEY = "adspaceId";

    private static final String SMA_MOPUB_INTERSTITIAL_ADAPTER_VERSION = "1.0.0";

    /**
     * Set only when loadInterstitial receives an Activity context, because Smaato's showAd needs
     * an Activity.
     */
    @Nullable
    private Activity activity;
    /**
     * Created on the first load and reused by later loads, and onInvalidate does not clear it.
     */
    @Nullable
    private InterstitialEventListener eventListener;
    @Nullable
    private CustomEventInterstitial.CustomEventInterstitialListener customEventListener;
    /**
     * Null until onAdLoaded stores the ad, and null again after onInvalidate.
     */
    @Nullable
    private InterstitialAd interstitialAd;

    @Override
    protected void loadInterstitial(@NonNull final Context context,
            @NonNull final CustomEventInterstitial.CustomEventInterstitialListener customEventListener,
            @NonNull final Map<String, Object> localExtras,
            @NonNull final Map<String, String> serverExtras) {
        // A non-Activity context fails the load with UNSPECIFIED before any field is assigned.
        if (!(context instanceof Activity)) {
            Log.e(TAG, "Error: Context is not an instance of Activity.");
            customEventListener.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }
        this.activity = (Activity) context;

        this.customEventListener = customEventListener;
        // The unqualified name refers to the field, since no parameter has that name, so a
        // listener is built once and kept for later loads.
        this.eventListener = eventListener == null ? new InterstitialEventListener() : this.eventListener;

        final String pubId = serverExtras.get(PUBLISHER_ID_KEY);
        final String adSpaceId = serverExtras.get(AD_SPACE_ID_KEY);

        // TextUtils.isEmpty is also true for null, so a key missing from the server extras takes
        // this configuration-error path.
        if (TextUtils.isEmpty(pubId) || TextUtils.isEmpty(adSpaceId)) {
            Log.e(TAG, "PublisherId and/or AdSpaceId can not be extracted. " +
                    "Please check your configuration on MoPub dashboard.");
            customEventListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        Log.d(TAG, "Loading Smaato interstitial ad...");
        Interstitial.setMediationNetworkName("SMAMoPubSmaatoInterstitialAdapter");
        Interstitial.setMediationNetworkSDKVersion("5.6.0");
        Interstitial.setMediationAdapterVersion(SMA_MOPUB_INTERSTITIAL_ADAPTER_VERSION);
        // The outcome comes back through eventListener's onAdLoaded or onAdFailedToLoad, not
        // through a return value.
        Interstitial.loadAd(pubId, adSpaceId, eventListener);
    }

    @Override
    protected void showInterstitial() {
        // Both fields are null before onAdLoaded or after onInvalidate, and in that case the
        // failure is reported to MoPub rather than thrown.
        if (interstitialAd != null && activity != null) {
            interstitialAd.showAd(activity);
            return;
        }
        Log.e(TAG, "Failed to show Smaato Interstitial ad due to not initialised " +
                "interstitialAd and/or activity objects");
        Objects.onNotNull(customEventListener, x ->
                x.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR));
    }

    @Override
    protected void onInvalidate() {
        // After this, a callback from a pending load finds customEventListener null, so nothing is
        // forwarded to MoPub.
        interstitialAd = null;
        activity = null;
        customEventListener = null;
    }

    @NonNull
    private MoPubErrorCode mapToMoPubErrorCode(@NonNull final InterstitialError interstitialError) {

        // For example, NETWORK_ERROR is reported as NETWORK_TIMEOUT, and both AD_UNLOADED and
        // INTERNAL_ERROR become INTERNAL_ERROR. Any value not listed falls to UNSPECIFIED.
        switch (interstitialError) {

            case NO_AD_AVAILABLE:
                return MoPubErrorCode.NO_FILL;
            case INTERNAL_ERROR:
                return MoPubErrorCode.INTERNAL_ERROR;
            case INVALID_REQUEST:
                return MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
            case NETWORK_ERROR:
                return MoPubErrorCode.NETWORK_TIMEOUT;
            case CREATIVE_RESOURCE_EXPIRED:
                return MoPubErrorCode.EXPIRED;
            case AD_UNLOADED:
                return MoPubErrorCode.INTERNAL_ERROR;
            default:
                return MoPubErrorCode.UNSPECIFIED;
        }
    }

    class InterstitialEventListener implements EventListener {

        /**
         * The private constructor can still be called from the enclosing adapter, which is the
         * only place that creates this listener.
         */
        private InterstitialEventListener() {
        }

        @Override
        public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad loaded.");
            // The ad is stored before MoPub is notified, so a showInterstitial call made after the
            // loaded notification finds it.
            SMAMoPubSmaatoInterstitialAdapter.this.interstitialAd = interstitialAd;
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x -> x.onInterstitialLoaded());
        }

        @Override
        public void onAdFailedToLoad(@NonNull final InterstitialRequestError interstitialRequestError) {
            Log.d(TAG, "Smaato interstitial ad failed to load. Error: " +
                    interstitialRequestError.getInterstitialError().toString());

            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x ->
                    x.onInterstitialFailed(mapToMoPubErrorCode(interstitialRequestError.getInterstitialError())));
        }

        @Override
        public void onAdError(@NonNull final InterstitialAd interstitialAd,
                @NonNull final InterstitialError interstitialError) {
            Log.d(TAG, "Smaato interstitial ad error. Error: " + interstitialError.toString());

            // Errors raised after a successful load are also reported to MoPub as interstitial
            // failures, through the same mapping.
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x ->
                    x.onInterstitialFailed(mapToMoPubErrorCode(interstitialError)));
        }

        @Override
        public void onAdOpened(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad opened.");
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x -> x.onInterstitialShown());
        }

        @Override
        public void onAdClosed(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad closed.");
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x -> x.onInterstitialDismissed());
        }

        @Override
        public void onAdClicked(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad clicked.");
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x -> x.onInterstitialClicked());
        }

        @Override
        public void onAdImpression(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad impression.");
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener, x ->
                    x.onInterstitialImpression());
        }

        @Override
        public void onAdTTLExpired(@NonNull final InterstitialAd interstitialAd) {
            Log.d(TAG, "Smaato interstitial ad expired.");
            // Expiry skips the mapping and reports EXPIRED directly, and the stored interstitialAd
            // is left in place.
            Objects.onNotNull(SMAMoPubSmaatoInterstitialAdapter.this.customEventListener,
                    x -> x.onInterstitialFailed(MoPubErrorCode.EXPIRED));
        }
    }
}
