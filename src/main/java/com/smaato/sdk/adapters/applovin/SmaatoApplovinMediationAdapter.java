/*
 * Connects AppLovin MAX mediation to the Smaato SDK for banner, interstitial and rewarded ads. MAX
 * calls initialize, which starts the Smaato SDK with a publisher id taken from the server
 * parameters and applies the privacy flags. Each load first asks isNotInitialised whether the SDK
 * holds a usable, matching publisher id, then checks the placement id and hands Smaato a per-load
 * inner listener that wraps the MAX listener. The inner listeners turn Smaato events and error
 * enums into MAX callbacks. The interstitial and rewarded listeners also store the loaded ad in
 * the outer fields, and the show methods read those fields, so a show only works after a
 * successful load and before onDestroy clears them.
 */
package com.smaato.sdk.adapters.applovin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class SmaatoApplovinMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter, MaxRewardedAdapter {

    /**
     * A new view is created on each banner load and replaces this reference. The banner listener
     * passes this field to MAX, not its callback argument. onDestroy detaches the view's listener
     * and destroys it.
     */
    private BannerView bannerView;
    /**
     * Set only in InterstitialAdEventListener.onAdLoaded, so it stays null until a load succeeds.
     * showInterstitialAd treats null as not ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only in RewardedInterstitialEventListener.onAdLoaded. showRewardedAd reports
     * AD_NOT_READY while it is null.
     */
    private RewardedInterstitialAd rewardedAd;


    /**
     * Replaced on each interstitial load with the listener passed to Interstitial.loadAd, and
     * cleared by onDestroy.
     */
    private InterstitialAdEventListener interstitialAdEventListener;
    /**
     * Replaced on each rewarded load with the listener passed to RewardedInterstitial.loadAd, and
     * cleared by onDestroy.
     */
    private RewardedInterstitialEventListener rewardedInterstitialEventListener;

    public SmaatoApplovinMediationAdapter(final AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    protected void log(final String message) {
        // Every adapter message goes to Logcat at info level under one fixed tag, whatever the
        // testing flag says.
        Log.i("SmaatoCustomAdapter", message);
    }

    // SDK initialisation

    @Override
    public void initialize(final MaxAdapterInitializationParameters maxAdapterInitializationParameters,
                           final Activity activity,
                           final OnCompletionListener onCompletionListener) {
        // Runs before the log line, and that line reads the id back from the SDK. If
        // initialisation was skipped because no id or no Application context was found, the log
        // shows whatever id the SDK already held.
        initialiseSdk(maxAdapterInitializationParameters, activity);
        log("Initialising Smaato SDK with publisher Id: " + SmaatoSdk.getPublisherId());

        // Both privacy setters run even when initialiseSdk returned early, because they act on the
        // SmaatoSdk statics directly.
        updateAgeRestrictedUser(maxAdapterInitializationParameters);
        updateLocationCollectionEnabled(maxAdapterInitializationParameters);
        if (null != onCompletionListener) {
            // Always reports DOES_NOT_APPLY with no message, whether or not SmaatoSdk.init ran. A
            // missing publisher id therefore shows up only later, when a load fails with
            // NOT_INITIALIZED.
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
        }
    }

    @Override
    public String getSdkVersion() {
        return SmaatoSdk.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        // The adapter version is the MAX SDK version with ".0" appended, for example "X.Y.Z"
        // becomes "X.Y.Z.0". Each load also sends this value to Smaato as the mediation adapter
        // version.
        return AppLovinSdk.VERSION + ".0";
    }

    @Override
    public void onDestroy() {
        // The listener is detached before destroy, so the destroyed view cannot forward further
        // events to an old MAX listener.
        if(bannerView != null) {
            bannerView.setEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }
        // Nulling these fields makes any later showInterstitialAd or showRewardedAd report
        // AD_NOT_READY instead of presenting a stale ad.
        interstitialAdEventListener = null;
        rewardedInterstitialEventListener = null;
        interstitialAd = null;
        rewardedAd = null;
    }

    // MaxAdViewAdapter Methods

    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters maxAdapterResponseParameters,
                             final MaxAdFormat adFormat,
                             final Activity activity,
                             final MaxAdViewAdapterListener maxAdViewAdapterListener) {
        log("Loading Banner ad waterfall");

        // Returns without any callback. With no listener there is nothing to report to, and with
        // no parameters there is no placement or publisher id to use.
        if (maxAdViewAdapterListener == null || maxAdapterResponseParameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        // SDK needs initialising; no ad is loaded on this call
        if (isNotInitialised(maxAdapterResponseParameters)) {
            log("Adapter integration error. Smaato SDK is not yet initialised");
            // This path uses the response's custom parameters and sets only the log level;
            // https_only and enableLogging are applied only by the initialize() path. MAX is told
            // that this load failed, so its waterfall goes on.
            initialiseSdk(maxAdapterResponseParameters, activity);
            maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
            return;
        }

        // The Smaato ad space comes from MAX's third-party placement field, not from the custom
        // parameters that supply publisher_v2.
        final String placementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            final String errorMessage = "Could not find the required param placementId in " +
                    "MaxAdapterResponseParameters. Required params needs to be specified in " +
                    "Placement ID field of Ad unit ID custom adapter settings. Please check and " +
                    "update settings in your Applovin publisher dashboard.";
            log(errorMessage);
            maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        // Built from the adapter base's application context rather than the Activity passed to
        // this method.
        bannerView = new BannerView(getApplicationContext());
        // Auto-reload is disabled, so this view fetches only the single ad requested below.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // toAdSize is defined on the listener, so the listener must exist before loadAd can
        // convert the MAX format to a Smaato size.
        final BannerViewListener bannerViewListener = new BannerViewListener(maxAdViewAdapterListener);
        bannerView.setEventListener(bannerViewListener);
        log("Loading Banner ad with Adspace: " + placementId + " and Pub Id: " + SmaatoSdk.getPublisherId());

        // Set on this view before loadAd. The network name is this class's simple name,
        // SmaatoApplovinMediationAdapter.
        bannerView.setMediationAdapterVersion(getAdapterVersion());
        bannerView.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        bannerView.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());

        // Success or failure comes back through BannerViewListener. This method itself reports
        // nothing once the checks above pass.
        bannerView.loadAd(placementId, bannerViewListener.toAdSize(adFormat));

    }

    // MaxInterstitialAdapter Methods
    @Override
    public void loadInterstitialAd(final MaxAdapterResponseParameters maxAdapterResponseParameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        log("Loading interstitial ad");

        // Same silent return as the banner path: with no listener or no parameters, MAX gets no
        // callback for this load.
        if (maxInterstitialAdapterListener == null || maxAdapterResponseParameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        // SDK needs initialising; no ad is loaded on this call
        if (isNotInitialised(maxAdapterResponseParameters)) {
            log("Adapter integration error. Smaato SDK is not yet initialised");
            initialiseSdk(maxAdapterResponseParameters, activity);
            maxInterstitialAdapterListener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
            return;
        }

        // Same placement source and validation as the banner path. An empty or missing id fails
        // the load with INVALID_CONFIGURATION.
        final String placementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            final String errorMessage = "Could not find the required param placementId in " +
                    "MaxAdapterResponseParameters. Required params needs to be specified in " +
                    "Placement ID field of Ad unit ID custom adapter settings. Please check and " +
                    "update settings in your Applovin publisher dashboard.";
            log(errorMessage);
            maxInterstitialAdapterListener.onInterstitialAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // Each load gets its own listener bound to this call's MAX listener. The ad is stored in
        // the outer field only when onAdLoaded fires.
        interstitialAdEventListener = new InterstitialAdEventListener(maxInterstitialAdapterListener);
        // These are static setters on Interstitial. They are set again before every loadAd call,
        // so each request sees the current values.
        Interstitial.setMediationAdapterVersion(getAdapterVersion());
        Interstitial.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        Interstitial.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());
        Interstitial.loadAd(placementId, interstitialAdEventListener);


    }

    @Override
    public void showInterstitialAd(final MaxAdapterResponseParameters maxAdapterResponseParameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        log("Showing interstitial ad...");

        // Both checks are needed. The field is null until a load succeeds, and a stored ad may no
        // longer be available for presentation.
        if (interstitialAd != null && interstitialAd.isAvailableForPresentation()) {
            // Display, click and close events come through the listener registered at load time,
            // not through the listener passed to this method.
            interstitialAd.showAd(activity);
        } else {
            log("Interstitial not ready.");
            // The null check keeps a missing listener from throwing; in that case the failed show
            // goes unreported.
            if (maxInterstitialAdapterListener != null) {
                maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            }
        }
    }

    // MaxRewardedAdAdapter Methods
    @Override
    public void loadRewardedAd(final MaxAdapterResponseParameters maxAdapterResponseParameters,
                               final Activity activity,
                               final MaxRewardedAdapterListener maxRewardedAdapterListener) {
        log("Loading rewarded ad");
        // Same silent return as the other load paths when the listener or parameters are null.
        if (maxRewardedAdapterListener == null || maxAdapterResponseParameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        // SDK needs initialising; no ad is loaded on this call
        if (isNotInitialised(maxAdapterResponseParameters)) {
            log("Adapter integration error. Smaato SDK is not yet initialised");
            initialiseSdk(maxAdapterResponseParameters, activity);
            maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
            return;
        }

        // Same placement source and INVALID_CONFIGURATION failure as the banner and interstitial
        // paths.
        final String placementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            final String errorMessage = "Could not find the required param placementId in " +
                    "MaxAdapterResponseParameters. Required params needs to be specified in " +
                    "Placement ID field of Ad unit ID custom adapter settings. Please check and " +
                    "update settings in your Applovin publisher dashboard.";
            log(errorMessage);
            maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }


        // A fresh listener per load binds this call's MAX listener. The rewarded ad is stored only
        // in its onAdLoaded.
        rewardedInterstitialEventListener = new RewardedInterstitialEventListener(maxRewardedAdapterListener);
        // Static setters on RewardedInterstitial, set again on every load just before loadAd.
        RewardedInterstitial.setMediationAdapterVersion(getAdapterVersion());
        RewardedInterstitial.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        RewardedInterstitial.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());
        RewardedInterstitial.loadAd(placementId, this.rewardedInterstitialEventListener);

    }

    @Override
    public void showRewardedAd(final MaxAdapterResponseParameters maxAdapterResponseParameters,
                               final Activity activity,
                               final MaxRewardedAdapterListener maxRewardedAdapterListener) {

        log("Showing Rewarded ad.");
        // Same two-part readiness check as interstitials: an ad must have loaded and must still be
        // available for presentation.
        if (rewardedAd != null && rewardedAd.isAvailableForPresentation()) {
            // This showAd takes no Activity, so the activity argument is unused on the rewarded
            // show path.
            rewardedAd.showAd();
        } else {
            log("Rewarded Ad not ready.");
            if (null != maxRewardedAdapterListener) {
                maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            }
        }


    }


    // Util methods
    private Context resolveApplicationContext(Activity activity) {
        // Prefers the Activity's Application. Without an Activity it falls back to the base class
        // context, and the callers then check that this context really is an Application.
        if(activity != null) {
            return activity.getApplication();
        } else {
            return getApplicationContext();
        }
    }

    private void updateAgeRestrictedUser(final MaxAdapterParameters parameters) {
        if (null == parameters) {
            return;
        }
        // The value is a boxed Boolean. Null means MAX supplied no age restriction, so the Smaato
        // COPPA flag is left as it was instead of being set to false.
        final Boolean isAgeRestrictedUser = parameters.isAgeRestrictedUser();
        if (null == isAgeRestrictedUser) {
            return;
        }
        SmaatoSdk.setCoppa(isAgeRestrictedUser);
    }

    private void updateLocationCollectionEnabled(final MaxAdapterParameters parameters) {
        if (null == parameters) {
            return;
        }
        // Reads a publisher-set local extra under this key. Only a real Boolean is applied, so a
        // missing key or a String such as "true" leaves the GPS setting unchanged.
        final Object isLocationCollectionEnabledObj = parameters.getLocalExtraParameters()
                .get("is_location_collection_enabled");
        if (isLocationCollectionEnabledObj instanceof Boolean) {
            log("Setting location collection enabled: " + isLocationCollectionEnabledObj);
            SmaatoSdk.setGPSEnabled((Boolean) isLocationCollectionEnabledObj);
        }
    }

    /**
     * Initialises the Smaato SDK with the publisher id taken from the custom parameters.
     */
    private void initialiseSdk(final MaxAdapterResponseParameters parameters, Activity activity) {
        // Loads reach this method with already-checked parameters, so the null branch only guards
        // direct misuse.
        if (parameters == null) {
            log("SmaatoSDK cannot initialize: null parameters");
            return;
        }

        final Context applicationContext = resolveApplicationContext(activity);
        // instanceof is false for null, so this one check rejects both a missing context and a
        // plain Context that is not an Application.
        if (!(applicationContext instanceof Application)) {
            log("SmaatoSDK cannot initialize: no Application context available");
            return;
        }
        Application application = (Application) applicationContext;

        // Reads the response's custom parameters, while the initialisation overload reads server
        // parameters. Both use the same publisher_v2 key.
        final Bundle serverParams = parameters.getCustomParameters();
        String publisherId = null;
        if (serverParams != null) {
            publisherId = serverParams.getString("publisher_v2", null);
        }
        log("SmaatoSDK app id found as: " + publisherId);
        // The testing flag chooses DEBUG logging, otherwise ERROR. No other Config option is set
        // on this path.
        Config config = Config.builder()
                .setLogLevel(parameters.isTesting() ? LogLevel.DEBUG : LogLevel.ERROR)
                .build();
        // With no id, init is skipped and only the earlier log records it. The calling load still
        // reports NOT_INITIALIZED either way.
        if (isValidPublisherId(publisherId)) {
            SmaatoSdk.init(application, config, publisherId);
        }
    }

    private void initialiseSdk(final MaxAdapterInitializationParameters parameters, Activity activity) {
        if (parameters == null) {
            log("SmaatoSDK cannot initialize: null parameters");
            return;
        }

        final Context applicationContext = resolveApplicationContext(activity);
        if (!(applicationContext instanceof Application)) {
            log("SmaatoSDK cannot initialize: no Application context available");
            return;
        }
        Application application = (Application) applicationContext;

        // Server parameters from MAX initialisation. They supply both the publisher id and the
        // https_only flag below.
        final Bundle serverParams = parameters.getServerParameters();
        String publisherId = null;
        if (serverParams != null) {
            publisherId = serverParams.getString("publisher_v2", null);
        }
        log("SmaatoSDK app id found as: " + publisherId);
        // The testing flag sets the log level and turns logging on. Bundle.getBoolean returns
        // false for a missing key, so HTTPS-only is off unless https_only is present and true, and
        // also off when there are no server parameters.
        Config config = Config.builder()
                .setLogLevel(parameters.isTesting() ? LogLevel.DEBUG : LogLevel.ERROR)
                .enableLogging(parameters.isTesting())
                .setHttpsOnly(serverParams != null && serverParams.getBoolean("https_only"))
                .build();
        // Same rule as the response overload: a null or empty id skips SmaatoSdk.init, and the
        // config built above is discarded.
        if (isValidPublisherId(publisherId)) {
            log("SmaatoSDK init with " + publisherId);
            SmaatoSdk.init(application, config, publisherId);
        }
    }

    /**
     * Decides whether a load must stop and re-initialise. It is true when the SDK is not
     * initialised or holds no publisher id. It is also true when the response carries a non-empty
     * publisher_v2 that differs from the SDK's id, ignoring case. Example: the SDK holds "abc"; a
     * response with "ABC" counts as initialised, while one with "xyz" makes the load re-initialise
     * and fail with NOT_INITIALIZED without loading.
     */
    private boolean isNotInitialised(final MaxAdapterResponseParameters parameters) {
        if (parameters != null && parameters.getCustomParameters() != null && !parameters.getCustomParameters().isEmpty()) {
            String publisherId = parameters.getCustomParameters().getString("publisher_v2", null);
            if (!TextUtils.isEmpty(publisherId)) {
                return !SmaatoSdk.isSmaatoSdkInitialised() ||
                        TextUtils.isEmpty(SmaatoSdk.getPublisherId()) ||
                        !publisherId.equalsIgnoreCase(SmaatoSdk.getPublisherId());
            }
        }
        return !SmaatoSdk.isSmaatoSdkInitialised() || TextUtils.isEmpty(SmaatoSdk.getPublisherId());
    }

    private boolean isValidPublisherId(String publisherId) {
        // Only null and the empty string are rejected, so a whitespace-only id such as " " counts
        // as valid and reaches SmaatoSdk.init.
        return publisherId != null && !publisherId.isEmpty();
    }

    /**
     * One instance per banner load, bound to that load's MAX listener. It also holds the size and
     * error mapping helpers used by loadAdViewAd and onAdFailedToLoad.
     */
    private class BannerViewListener implements BannerView.EventListener {
        private final MaxAdViewAdapterListener listener;

        BannerViewListener(final MaxAdViewAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(final BannerView bannerView) {
            log("Banner Ad loaded");

            // When Smaato gives a creative id, it is passed to MAX in a one-entry Bundle under
            // "creative_id". Otherwise the overload without extra info is used.
            if (!TextUtils.isEmpty(bannerView.getCreativeId())) {
                final Bundle extraInfo = new Bundle(1);
                extraInfo.putString("creative_id", bannerView.getCreativeId());
                // Passes the outer field rather than the callback argument. The two are the same
                // view unless a newer banner load has replaced the field.
                this.listener.onAdViewAdLoaded(SmaatoApplovinMediationAdapter.this.bannerView, extraInfo);
            } else {
                this.listener.onAdViewAdLoaded(SmaatoApplovinMediationAdapter.this.bannerView);
            }
        }

        @Override
        public void onAdFailedToLoad(final BannerView bannerView,
                                     final BannerError bannerError) {
            log("Banner Ad failed to load with error: " + bannerError);
            // Failures go through toMaxError, so MAX gets both a mapped MAX code and the original
            // Smaato enum.
            this.listener.onAdViewAdLoadFailed(toMaxError(bannerError));
        }

        @Override
        public void onAdImpression(final BannerView bannerView) {
            log("Banner Ad displayed");
            // Smaato's impression event is what MAX receives as the banner being displayed.
            this.listener.onAdViewAdDisplayed();
        }

        @Override
        public void onAdClicked(final BannerView bannerView) {
            log("Banner Ad clicked");
            this.listener.onAdViewAdClicked();
        }

        @Override
        public void onAdTTLExpired(final BannerView bannerView) {
            // Expiry is only logged, and MAX is not notified.
            log("Banner Ad expired");
        }

        private BannerAdSize toAdSize(MaxAdFormat adFormat) {
            // adFormat must not be null, because getLabel is called before any comparison.
            log("Loading Banner MaxAdFormat: " + adFormat.getLabel());
            if (adFormat == MaxAdFormat.BANNER) {
                // MAX BANNER maps to the 320x50 size, MREC to 300x250 and LEADER to 728x90. Any
                // other format falls through to 300x250.
                return BannerAdSize.XX_LARGE_320x50;
            } else if (adFormat == MaxAdFormat.MREC) {
                return BannerAdSize.MEDIUM_RECTANGLE_300x250;
            } else if (adFormat == MaxAdFormat.LEADER) {
                return BannerAdSize.LEADERBOARD_728x90;
            }
            return BannerAdSize.MEDIUM_RECTANGLE_300x250;
        }

        private MaxAdapterError toMaxError(final BannerError smaatoBannerError) {

            // Starts as UNSPECIFIED, which is kept for any BannerError value not listed in the
            // switch.
            MaxAdapterError error = MaxAdapterError.UNSPECIFIED;
                switch (smaatoBannerError) {
                    case NO_AD_AVAILABLE:
                        error = MaxAdapterError.NO_FILL;
                        break;
                    case INVALID_REQUEST:
                        error =  MaxAdapterError.INVALID_CONFIGURATION;
                        break;
                    case NETWORK_ERROR:
                        error =  MaxAdapterError.NO_CONNECTION;
                        break;
                    case INTERNAL_ERROR:
                    case CACHE_LIMIT_REACHED:
                        error =  MaxAdapterError.INTERNAL_ERROR;
                        break;
                    case CREATIVE_RESOURCE_EXPIRED:
                        error =  MaxAdapterError.AD_EXPIRED;
                        break;
                    case AD_UNLOADED:
                        error =  MaxAdapterError.INVALID_LOAD_STATE;
                        break;
                }

                // Keeps the mapped MAX error's code and message and adds the Smaato enum's ordinal
                // and name as the network-side code and message. For example, NETWORK_ERROR yields
                // NO_CONNECTION's code with "NETWORK_ERROR" attached. The ordinal shifts if the
                // Smaato enum is reordered.
                return new MaxAdapterError(error.getErrorCode(), error.getErrorMessage(),
                        smaatoBannerError.ordinal(), smaatoBannerError.name());

        }
    }

    /**
     * One instance per interstitial load, bound to that load's MAX listener. It also publishes the
     * loaded ad to the outer field.
     */
    private class InterstitialAdEventListener implements EventListener {

        private final MaxInterstitialAdapterListener listener;

        InterstitialAdEventListener(final MaxInterstitialAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCompanionAdClicked(final InterstitialAd interstitialAd) {
            // Both companion events defer to the interface defaults, and nothing is forwarded to
            // MAX.
            EventListener.super.onCompanionAdClicked(interstitialAd);
        }

        @Override
        public void onCompanionAdImpressed(final InterstitialAd interstitialAd) {
            EventListener.super.onCompanionAdImpressed(interstitialAd);
        }

        @Override
        public void onAdLoaded(final InterstitialAd interstitialAd) {
            log("Interstitial ad loaded");
            // The ad is stored before MAX is notified, so a show call made from inside the MAX
            // loaded callback already finds it.
            SmaatoApplovinMediationAdapter.this.interstitialAd = interstitialAd;
            this.listener.onInterstitialAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(final InterstitialRequestError error) {
            final String placementId = error.getAdSpaceId();
            log("Interstitial failed to load for placement: " + placementId + " with error: " + error.getInterstitialError());
            // Load failures arrive wrapped in a request error, and only the inner
            // InterstitialError is mapped to a MAX error.
            this.listener.onInterstitialAdLoadFailed(toMaxError(error.getInterstitialError()));
        }

        @Override
        public void onAdError(final InterstitialAd interstitialAd, final InterstitialError error) {
            log("Interstitial failed to load with error: " + error);
            // Errors on an already loaded ad are reported to MAX as display failures, not load
            // failures.
            this.listener.onInterstitialAdDisplayFailed(toMaxError(error));
        }

        @Override
        public void onAdOpened(final InterstitialAd interstitialAd) {
            // Opening is only logged. MAX learns the ad was displayed from onAdImpression.
            log("Interstitial onAdOpened");
        }

        @Override
        public void onAdClosed(final InterstitialAd interstitialAd) {
            log("Interstitial hidden");
            // Closing the interstitial is the only event that reports it hidden to MAX.
            this.listener.onInterstitialAdHidden();
        }

        @Override
        public void onAdClicked(final InterstitialAd interstitialAd) {
            log("Interstitial clicked");
            this.listener.onInterstitialAdClicked();
        }

        @Override
        public void onAdImpression(final InterstitialAd interstitialAd) {
            log("Interstitial did track impression");
            // Smaato's impression event is mapped to MAX's displayed callback.
            this.listener.onInterstitialAdDisplayed();
        }

        @Override
        public void onAdTTLExpired(final InterstitialAd interstitialAd) {
            // Expiry is only logged, and the stored ad stays in the outer field until the next
            // load or onDestroy.
            log("Interstitial expired");
        }

        private MaxAdapterError toMaxError(final InterstitialError smaatoInterstitialError) {


                // Uses the same table as the banner mapping, with UNSPECIFIED kept for any
                // InterstitialError not listed.
                MaxAdapterError error = MaxAdapterError.UNSPECIFIED;

                switch (smaatoInterstitialError) {
                    case NO_AD_AVAILABLE:
                        error = MaxAdapterError.NO_FILL;
                        break;
                    case INVALID_REQUEST:
                        error = MaxAdapterError.INVALID_CONFIGURATION;
                        break;
                    case NETWORK_ERROR:
                        error = MaxAdapterError.NO_CONNECTION;
                        break;
                    case CACHE_LIMIT_REACHED:
                    case INTERNAL_ERROR:
                        error = MaxAdapterError.INTERNAL_ERROR;
                        break;
                    case CREATIVE_RESOURCE_EXPIRED:
                        error = MaxAdapterError.AD_EXPIRED;
                        break;
                    case AD_UNLOADED:
                        error = MaxAdapterError.INVALID_LOAD_STATE;
                        break;
                }

                // Wrapped like the banner errors: the MAX code and message come from the mapped
                // error, and the Smaato ordinal and name are attached.
                return new MaxAdapterError(error.getErrorCode(), error.getErrorMessage(),
                        smaatoInterstitialError.ordinal(),smaatoInterstitialError.name());

        }
    }


    /**
     * Uses the fully qualified name because the simple name EventListener is already imported from
     * the interstitial package.
     */
    private class RewardedInterstitialEventListener implements com.smaato.sdk.rewarded.EventListener {

        private final MaxRewardedAdapterListener listener;

        RewardedInterstitialEventListener(final MaxRewardedAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(final RewardedInterstitialAd rewardedInterstitialAd) {
            log("Rewarded ad loaded");
            // As with interstitials, the ad is stored before MAX is notified, so a show made from
            // inside the MAX callback already finds it.
            SmaatoApplovinMediationAdapter.this.rewardedAd = rewardedInterstitialAd;
            this.listener.onRewardedAdLoaded();

        }

        @Override
        public void onCompanionAdImpressed(final RewardedInterstitialAd rewardedInterstitialAd) {
            // Both companion events defer to the interface defaults, and MAX is not told of them.
            com.smaato.sdk.rewarded.EventListener.super.onCompanionAdImpressed(rewardedInterstitialAd);
        }

        @Override
        public void onCompanionAdClicked(final RewardedInterstitialAd rewardedInterstitialAd) {
            com.smaato.sdk.rewarded.EventListener.super.onCompanionAdClicked(rewardedInterstitialAd);
        }

        @Override
        public void onAdFailedToLoad(final RewardedRequestError error) {
            final String placementId = error.getAdSpaceId();
            log("Rewarded ad failed to load for placement: " + placementId + "...with error: " + error.getRewardedError());
            // Only the inner RewardedError is mapped. The ad space id is used only in the log
            // line.
            this.listener.onRewardedAdLoadFailed(toMaxError(error.getRewardedError()));
        }

        @Override
        public void onAdError(final RewardedInterstitialAd rewardedInterstitialAd, final RewardedError error) {
            // -4205 is the MAX "Ad Display Failed" error code
            MaxAdapterError errorAd = new MaxAdapterError(-4205, "Ad Display Failed", error.ordinal(), error.name());
            // Every display error gets the same fixed MAX code and message, and only the Smaato
            // ordinal and name vary. Load failures, by contrast, go through toMaxError.
            this.listener.onRewardedAdDisplayFailed(errorAd);
        }

        @Override
        public void onAdClosed(final RewardedInterstitialAd rewardedInterstitialAd) {
            log("Rewarded ad hidden");
            this.listener.onRewardedAdHidden();
        }

        @Override
        public void onAdClicked(final RewardedInterstitialAd rewardedInterstitialAd) {
            log("Rewarded ad clicked");
            this.listener.onRewardedAdClicked();
        }

        @Override
        public void onAdStarted(final RewardedInterstitialAd rewardedInterstitialAd) {
            log("Rewarded ad displayed");
            // Smaato's start event is what MAX receives as the rewarded ad being displayed.
            this.listener.onRewardedAdDisplayed();
        }

        @Override
        public void onAdReward(final RewardedInterstitialAd rewardedInterstitialAd) {
            log("Rewarded ad reward granted");
            // getReward() is not defined in this class, so the reward is whatever that inherited
            // call returns. The Smaato callback passes only the ad.
            MaxReward reward = getReward();
            log("Rewarded user with reward: " + reward);
            this.listener.onUserRewarded(reward);
        }

        @Override
        public void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd) {
            // Expiry is only logged, and the stored rewarded ad is kept.
            log("Rewarded Ad expired");
        }

        private MaxAdapterError toMaxError(final RewardedError smaatoRewardedError) {

            // Any RewardedError not listed in the switch stays UNSPECIFIED, and the result is
            // wrapped with the Smaato ordinal and name as in the other listeners.
            MaxAdapterError error = MaxAdapterError.UNSPECIFIED;

            switch (smaatoRewardedError) {
                case NO_AD_AVAILABLE:
                    error = MaxAdapterError.NO_FILL;
                    break;
                case INVALID_REQUEST:
                    error =  MaxAdapterError.INVALID_CONFIGURATION;
                    break;
                case NETWORK_ERROR:
                    error =  MaxAdapterError.NO_CONNECTION;
                    break;
                case INTERNAL_ERROR:
                case CACHE_LIMIT_REACHED:
                    error =  MaxAdapterError.INTERNAL_ERROR;
                    break;
                case CREATIVE_RESOURCE_EXPIRED:
                    error =  MaxAdapterError.AD_EXPIRED;
                    break;
            }
            return new MaxAdapterError(error.getErrorCode(), error.getErrorMessage(),
                    smaatoRewardedError.ordinal(), smaatoRewardedError.name());
        }
    }
}
