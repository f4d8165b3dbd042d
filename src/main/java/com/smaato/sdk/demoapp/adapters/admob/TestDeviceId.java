package com.smaato.sdk.demoapp.adapters.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

/**
 * Marks the device the demo runs on as an AdMob test device, so AdMob serves it test ads.
 */
final class TestDeviceId {
    static final String DEMO_TEST_DEVICE_ID = "SMAATO_DEMO_TEST_DEVICE";

    private TestDeviceId() {
    }

    static void setTestDeviceId() {
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(Collections.singletonList(DEMO_TEST_DEVICE_ID))
                .build());
    }
}
