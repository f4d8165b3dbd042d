/*
 * Builds the shared native ad component once, from an SdkBase and an idling callback, and stores
 * it in a volatile static field. Any later init call logs an error and keeps the existing
 * component until reset clears it.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.SdkBase;
import com.smaato.sdk.SdkModule;
import com.smaato.sdk.inject.Providers;
import com.smaato.sdk.log.Logger;

public class NativeAdModule implements SdkModule {

    public static volatile NativeAdComponent component;

    @Override
    public void init(SdkBase sdkBase) {
        if (sdkBase == null) {
            throw new NullPointerException("'sdkBase' specified as non-null is null");
        }
        // The one-argument init supplies IdlingImpl, whose callbacks do nothing.
        init(sdkBase, new IdlingImpl());
    }

    public void reset() {
        synchronized (this) {
            component = null;
        }
    }

    public void init(SdkBase sdkBase, NativeAdIdling idling) {
        if (sdkBase == null) {
            throw new NullPointerException("'sdkBase' specified as non-null is null");
        }
        if (idling == null) {
            throw new NullPointerException("'idling' specified as non-null is null");
        }
        // The unlocked read skips locking once the component is built. The second read, inside the
        // lock, stops two callers from both building it. Only the building path returns early;
        // every other path reaches the log call.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = SmaatoNativeAdComponent.builder()
                            .nativeAdIdling(Providers.wrap(idling))
                            .sdkBase(Providers.wrap(sdkBase))
                            .build();
                    return;
                }
            }
        }
        Logger.e("NativeAdModule already initialized");
    }

    public static class IdlingImpl implements NativeAdIdling {
        @Override
        public void increment() {
        }

        @Override
        public void decrement() {
        }
    }
}
