package com.smaato.sdk.adapters.admob;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the AdMob custom events that load Smaato ads. Their server parameter, set up on the
 * AdMob dashboard, is a JSON object: {"publisherId": "...", "adSpaceId": "..."}.
 */
public abstract class SMAAdMobAdapter extends Adapter {
    private static final String TAG = SMAAdMobAdapter.class.getSimpleName();
    private static final String PUBLISHER_ID = "publisherId";
    private static final String AD_SPACE_ID = "adSpaceId";

    /**
     * Releases the ads the adapters loaded; the host's screen calls it when it is destroyed.
     */
    public static void onDestroy() {
        DestroyActionsList.runAll();
    }

    /**
     * True when the SDK is not initialised, or the server parameter names another publisher.
     */
    protected boolean isNotInitialised(MediationAdConfiguration configuration) {
        final String publisherId = readServerParameter(configuration, PUBLISHER_ID);
        return !SmaatoSdk.isSmaatoSdkInitialised()
                || TextUtils.isEmpty(SmaatoSdk.getPublisherId())
                || (!TextUtils.isEmpty(publisherId) && !publisherId.equalsIgnoreCase(SmaatoSdk.getPublisherId()));
    }

    /**
     * Initialises the SDK with the server parameter's publisher id; without one nothing happens.
     */
    protected void initialiseSdk(MediationAdConfiguration configuration, Application application) {
        final String publisherId = readServerParameter(configuration, PUBLISHER_ID);
        if (TextUtils.isEmpty(publisherId)) {
            Log.e(TAG, "No publisher id in the custom event's server parameter");
            return;
        }
        SmaatoSdk.init(application, Config.builder().build(), publisherId);
    }

    protected String extractAdspaceId(MediationAdConfiguration configuration) {
        return readServerParameter(configuration, AD_SPACE_ID);
    }

    protected String getSmaatoAdapterVersion() {
        return SmaatoSdk.getVersion();
    }

    private static String readServerParameter(MediationAdConfiguration configuration, String name) {
        final String parameter = configuration.getServerParameters() == null ? null
                : configuration.getServerParameters().getString(MediationAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        if (TextUtils.isEmpty(parameter)) {
            return null;
        }
        try {
            return new JSONObject(parameter).optString(name, null);
        } catch (JSONException e) {
            Log.e(TAG, "The custom event's server parameter is not a JSON object: " + parameter);
            return null;
        }
    }
}
