package com.smaato.sdk.demoapp;

import android.app.Application;

import com.smaato.sdk.cmp.api.CmpConfiguration;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.demoapp.utils.PreferencesUtils;

/**
 * Starts the SDK with the demo's publisher id and the consent tool's default configuration; HTTPS
 * only comes from the value Settings saved.
 */
public class DemoApplication extends Application {

    public static final String PUBLISHER_ID = "1100000000";
    private static final String PRIVACY_URL = "https://www.smaato.com/privacy/";

    @Override
    public void onCreate() {
        super.onCreate();
        final Config config = Config.builder()
                .setLogLevel(LogLevel.DEBUG)
                .enableLogging(true)
                .setHttpsOnly(PreferencesUtils.getPrefs(this).getBoolean(PreferencesUtils.KEY_HTTPS_ONLY, false))
                .addExtensionConfiguration(CmpConfiguration.builder().setPrivacyUrl(PRIVACY_URL).build())
                .build();
        SmaatoSdk.init(this, config, PUBLISHER_ID);
    }
}
