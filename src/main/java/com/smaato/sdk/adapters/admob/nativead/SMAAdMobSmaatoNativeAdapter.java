/*
 * Serves as AdMob's entry point for Smaato native ads. The first load, made while the SDK is
 * uninitialised, only starts initialisation and then fails, so a later call is the one that
 * requests an ad. Once the SDK is ready, it reads the ad space id, fails the load if the id is
 * empty, and starts a new SMAAdMobNativeAd. That ad carries AdMob's choice about returning image
 * URLs. It then registers a destroy action with DestroyActionsList that destroys the current
 * native ad object.
 */
package com.smaato.sdk.adapters.admob.nativead;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.smaato.sdk.adapters.admob.DestroyActionsList;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.adapters.admob.SMAAdMobAdapter;
import com.smaato.sdk.core.util.TextUtils;

public class SMAAdMobSmaatoNativeAdapter extends SMAAdMobAdapter {

	private static final String TAG = SMAAdMobSmaatoNativeAdapter.class.getSimpleName();

	/**
	 * Assigned on every load that reaches the request step. The destroy action reads it when it
	 * runs.
	 */
	private SMAAdMobNativeAd smaAdMobNativeAd;

	@Override
	public void loadNativeAd(final MediationNativeAdConfiguration mediationNativeAdConfiguration, final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
		// When the SDK is not initialised, this call only initialises it. No ad is requested and
		// mediationAdLoadCallback is told that this load failed.
		if(isNotInitialised(mediationNativeAdConfiguration)) {
			// The application context is cast to Application for initialiseSdk. If it is null,
			// initialisation is skipped and the load fails with the configuration message.
			if(mediationNativeAdConfiguration.getContext().getApplicationContext() != null) {
				initialiseSdk(mediationNativeAdConfiguration, (Application) mediationNativeAdConfiguration.getContext().getApplicationContext());
				mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError("Smaato SDK is not yet initialised"));
			} else {
				final String errorMessage = "Publisher id for Native ad can not be extracted. Please check your configuration on AdMob dashboard.";
				mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));
			}
		} else {
			final String adSpaceId = extractAdspaceId(mediationNativeAdConfiguration);
			// An empty ad space id fails the load before any ad object is created or any destroy
			// action is registered.
			if(TextUtils.isEmpty(adSpaceId)) {
				final String errorMessage = "AdSpaceId for native ad can not be extracted. Please check your configuration on AdMob dashboard.";
				mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMessage));

				Log.e(TAG, errorMessage);
				return;
			}

			smaAdMobNativeAd = new SMAAdMobNativeAd();
			// AdMob's native ad option is passed unchanged into the Smaato request.
			final boolean shouldReturnUrlsForImageAssets = mediationNativeAdConfiguration.getNativeAdOptions().shouldReturnUrlsForImageAssets();
			smaAdMobNativeAd.loadAd(adSpaceId, shouldReturnUrlsForImageAssets, mediationAdLoadCallback);

			// The action destroys the ad's lifecycle, clears its callbacks and drops the adapter's
			// reference.
			DestroyActionsList.add(() -> {
				smaAdMobNativeAd.onDestroy();
				smaAdMobNativeAd = null;
			});
		}
	}
}
