/*
 * Loads one AdMob banner for the Smaato mediation layer and reports the result to an
 * SMABannerNetworkEventListener. requestBanner checks the server parameters and builds an AdView
 * and an AdRequest from the local extras. It then writes the age and child-directed tags into the
 * process-wide AdMob RequestConfiguration, or into the request itself when that API is absent at
 * run time, and starts the load on the UI thread. The AdListener from createAdListener reads the
 * adView and listener fields when AdMob calls back. onDestroy clears both fields, so callbacks
 * that arrive after it are dropped.
 */
package com.smaato.sdk.admob.banner.csm;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.banner.csm.SMABannerNetworkEventListener;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.Threads;

import java.util.ArrayList;
import java.util.Map;

public class SMAAdMobCSMBannerAdapter implements SMABannerNetworkEvent {
    private static final String TAG = "SMAAdMobCSMBannerAdapter";
    /**
     * Set at the start of each request and cleared by onDestroy; every callback checks it for null
     * before using it.
     */
    private SMABannerNetworkEventListener smaBannerNetworkEventListener;
    private AdView adView;

    @Override
    public void requestBanner(Context context,
                              SMABannerNetworkEventListener smaBannerNetworkEventListener,
                              Map<String, String> serverParameterMap,
                              Map<String, Object> localExtrasMap) {
        this.smaBannerNetworkEventListener = smaBannerNetworkEventListener;
        String adUnitId = serverParameterMap.get("adUnitId");
        String width = serverParameterMap.get("width");
        String height = serverParameterMap.get("height");

        // A missing or empty ad unit id ends the request with a failure before any AdMob object is
        // created.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, "adUnitId cannot be extracted. Please check your configuration on SPX dashboard.");
            smaBannerNetworkEventListener.onAdFailedToLoad();
            return;
        }

        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            Log.e(TAG, "width/height cannot be extracted. Please check your configuration on SPX dashboard.");
            smaBannerNetworkEventListener.onAdFailedToLoad();
            return;
        }

        // Both values are parsed as whole numbers, so width "320" and height "50" give a 320 by 50
        // AdSize.
        AdSize adSize = new AdSize(Integer.parseInt(width), Integer.parseInt(height));
        adView = new AdView(context);
        adView.setAdListener(createAdListener());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
                .setRequestAgent("Smaato");
        setContentUrl(adRequestBuilder, localExtrasMap);
        setTestDeviceIds(adRequestBuilder, localExtrasMap);
        Boolean tagForUnderAgeOfConsentBoolean = (Boolean) localExtrasMap.get("tagForUnderAgeOfConsent");
        Boolean tagForChildDirectedTreatmentBoolean = (Boolean) localExtrasMap.get("tagForChildDirectedTreatment");
        try {
            // toBuilder starts from the current global configuration, so settings made elsewhere
            // are kept and only the two tags change. The result applies to every later AdMob
            // request in the process.
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            setTagForUnderAgeOfConsent(builder, tagForUnderAgeOfConsentBoolean);
            setTagForChildDirectedTreatment(builder, tagForChildDirectedTreatmentBoolean);
            MobileAds.setRequestConfiguration(builder.build());
        } catch (NoClassDefFoundError | NoSuchMethodError error) {
            Log.e(TAG, "RequestConfiguration.Builder was not found, it was added in AdMob version 18.1.0. " +
                    "Using deprecated {@code adRequestBuilder.setTagForUnderAgeOfConsent} and {@code adRequestBuilder.tagForChildDirectedTreatment}",
                    error);
            setTagForUnderAgeOfConsent(adRequestBuilder, tagForUnderAgeOfConsentBoolean);
            setTagForChildDirectedTreatment(adRequestBuilder, tagForChildDirectedTreatmentBoolean);
        }
        // The request is built inside the lambda, so everything added to adRequestBuilder above is
        // included, and loadAd runs on the UI thread.
        Threads.runOnUi(() -> adView.loadAd(adRequestBuilder.build()));
    }

    @Override
    public void onDestroy() {
        // Destroying the view releases it; nulling the fields makes late callbacks take the null
        // branches in the listener.
        Objects.onNotNull(adView, adView -> {
            adView.destroy();
            this.adView = null;
        });
        this.smaBannerNetworkEventListener = null;
    }

    @Override
    public String getNetworkName() {
        return "AdMob_CSM";
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reached when onDestroy ran before the load finished; the failure is reported
                // only if a listener is still attached.
                if (adView == null) {
                    Log.e(TAG, "AdMob banner ad view is null.");
                    Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdFailedToLoad);
                } else {
                    Log.d(TAG, "AdMob banner ad loaded.");
                    Objects.onNotNull(smaBannerNetworkEventListener, smaBannerNetworkEventListener -> smaBannerNetworkEventListener.onAdLoaded(adView));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(TAG, "AdMob banner ad failed to load.");
                Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdFailedToLoad);
            }

            // Opening the ad is reported to Smaato as a click.
            @Override
            public void onAdOpened() {
                Log.d(TAG, "AdMob banner ad opened.");
                Objects.onNotNull(smaBannerNetworkEventListener, SMABannerNetworkEventListener::onAdClicked);
            }
        };
    }

    /**
     * Any non-null value is turned into text with String.valueOf; a null value or empty text
     * leaves the request without a content URL.
     */
    private void setContentUrl(AdRequest.Builder builder, Map localExtrasMap) {
        Object contentUrlValue = localExtrasMap.get("contentUrl");
        String contentUrl = contentUrlValue != null ? String.valueOf(contentUrlValue) : null;
        if (!TextUtils.isEmpty(contentUrl)){
            builder.setContentUrl(contentUrl);
        }
    }

    /**
     * Only an ArrayList is read, and each element is converted with String.valueOf and added as a
     * separate test device. Any other type stored under "testDevices" is ignored.
     */
    private void setTestDeviceIds(AdRequest.Builder builder, Map localExtrasMap) {
        Object testDeviceIds = localExtrasMap.get("testDevices");
        if (testDeviceIds instanceof ArrayList){
            ArrayList<?> testDeviceIdList = (ArrayList<?>) testDeviceIds;
            for (Object testDeviceId : testDeviceIdList) {
                builder.addTestDevice(String.valueOf(testDeviceId));
            }
        }
    }

    private void setTagForUnderAgeOfConsent(RequestConfiguration.Builder builder, Boolean value) {
        // Null sets UNSPECIFIED, which resets the shared tag instead of keeping an earlier value.
        if (value != null) {
            builder.setTagForUnderAgeOfConsent(Boolean.TRUE.equals(value)
                    ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE : RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE);
        } else {
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);
        }
    }

    /**
     * Fallback counterpart of the RequestConfiguration variant, called only from the catch block,
     * with the same mapping of true, false and null.
     */
    private void setTagForUnderAgeOfConsent(AdRequest.Builder builder, Boolean value) {
        if (value != null) {
            builder.setTagForUnderAgeOfConsent(Boolean.TRUE.equals(value)
                    ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE : RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE);
        } else {
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);
        }
    }

    private void setTagForChildDirectedTreatment(RequestConfiguration.Builder builder, Boolean value) {
        if (value != null) {
            builder.setTagForChildDirectedTreatment(Boolean.TRUE.equals(value)
                    ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
        } else {
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);
        }
    }

    /**
     * Unlike the RequestConfiguration variant, null leaves the builder untouched instead of
     * writing an unspecified value.
     */
    private void setTagForChildDirectedTreatment(AdRequest.Builder builder, Boolean value) {
        if (value != null) {
            builder.tagForChildDirectedTreatment(value);
        }
    }
}
