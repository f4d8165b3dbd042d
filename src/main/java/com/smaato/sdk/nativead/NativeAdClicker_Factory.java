/*
 * Provider that builds a new NativeAdClicker on every get call.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.inject.Provider;

public final class NativeAdClicker_Factory implements Provider<NativeAdClicker> {

    @Override
    public NativeAdClicker get() {
        return new NativeAdClicker();
    }
}
