/*
 * Loads a Smaato native ad for AdMob and relays its events. loadAd builds a NativeAdRequest and
 * starts the load. On success, the renderer is wrapped in an AdMobUnifiedAdMapper, and the
 * callback that onSuccess returns is kept for clicks and impressions. An impression reported
 * before the mapper's trackViews has run only sets a flag. The track-views action then posts the
 * report on the main thread. Failures and expiry go to the load callback as mapped AdMob errors.
 * onDestroy destroys the lifecycle and drops both callbacks.
 */
package com.smaato.sdk.adapters.admob.nativead;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.HandlerCompat;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.ng.utils.Logger;

public class SMAAdMobNativeAd implements NativeAd.Listener {
    private static final String TAG = SMAAdMobNativeAd.class.getSimpleName();

    /**
     * Main-looper handler for the impression report that was held back until trackViews.
     */
    private final Handler handler = HandlerCompat.create(Looper.getMainLooper());
    /**
     * Passed to NativeAd.loadAd. It is resumed on each impression and destroyed in onDestroy.
     */
    private final LifecycleAdapter lifecycle = new LifecycleAdapter(this);

    private MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback;
    private MediationAdCallback mediationAdCallback;

    /**
     * True until the mapper's trackViews runs. While it is true, impressions are recorded in
     * impressed instead of being reported.
     */
    private boolean deferImpressionReport = true;
    /**
     * Example: an impression arrives before trackViews, so this becomes true and nothing is
     * reported. trackViews then clears the deferral, sees the flag and posts one report.
     */
    private boolean impressed = false;

    public void loadAd(final String adSpaceId, final boolean shouldReturnUrlsForImageAssets,
                       final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        final NativeAdRequest request = NativeAdRequest.builder()
            .adSpaceId(adSpaceId)
            .mediationAdapterVersion("25.4.0")
            .mediationNetworkSdkVersion("25.4.0")
            .mediationNetworkName(SMAAdMobSmaatoNativeAdapter.class.getSimpleName())
            .shouldReturnUrlsForImageAssets(shouldReturnUrlsForImageAssets)
            .build();

        NativeAd.loadAd(lifecycle, request, this);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer) {
        Objects.onNotNull(mediationAdLoadCallback, (listener) ->
            mediationAdCallback = listener.onSuccess(new AdMobUnifiedAdMapper(renderer, () -> {
                // An impression that arrived before the views were tracked is reported now
                deferImpressionReport = false;
                if (impressed) {
                    // The callback is read when the posted task runs, so if onDestroy has cleared
                    // it by then, nothing is reported.
                    handler.post(() -> Objects.onNotNull(mediationAdCallback, MediationAdCallback::reportAdImpression));
                }
            }))
        );
    }

    @Override
    public void onAdFailedToLoad(NativeAd nativeAd, NativeAdError smaatoNativeError) {
        final String errorMessage = "NativeAd failed to load.";
        Objects.onNotNull(mediationAdLoadCallback, (listener) ->
            listener.onFailure(createAdError(smaatoNativeError, errorMessage))
        );
        logWarning(errorMessage);
    }

    @Override
    public void onAdImpressed(NativeAd nativeAd) {
        // Every impression resumes the lifecycle, whether it is reported now or deferred.
        lifecycle.onResume();
        if (deferImpressionReport) {
            impressed = true;
        } else {
            Objects.onNotNull(mediationAdCallback, MediationAdCallback::reportAdImpression);
        }
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        Log.d(TAG, "Smaato native ad clicked.");

        Objects.onNotNull(mediationAdCallback, MediationAdCallback::reportAdClicked);
    }

    @Override
    public void onTtlExpired(NativeAd nativeAd) {
        final String errorMessage = "NativeAd expired.";
        Objects.onNotNull(mediationAdLoadCallback, (listener) ->
            listener.onFailure(createAdError(NativeAdError.INTERNAL_ERROR, errorMessage))
        );
        logWarning(errorMessage);
    }

    public void onDestroy() {
        lifecycle.onDestroy();
        mediationAdCallback = null;
        mediationAdLoadCallback = null;
    }

    private AdError createAdError(final NativeAdError nativeAdError, final String message) {
        final AdError error;

        // INTERNAL_ERROR and any unlisted value map to ERROR_CODE_INTERNAL_ERROR. A null
        // nativeAdError throws NullPointerException at the switch.
        switch (nativeAdError) {
            case INVALID_REQUEST:
                error = new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, message, SMAAdError.DOMAIN);
                break;
            case NETWORK_ERROR:
                error = new AdError(AdRequest.ERROR_CODE_NETWORK_ERROR, message, SMAAdError.DOMAIN);
                break;
            case INTERNAL_ERROR:
            default:
                error = new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, message, SMAAdError.DOMAIN);
        }

        return error;
    }

    private static void logWarning(String errorMessage) {
        Logger.w("ADMOB", errorMessage);
    }
}
