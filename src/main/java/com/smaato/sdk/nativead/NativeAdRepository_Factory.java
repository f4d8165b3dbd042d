/*
 * Holds the five providers a NativeAdRepository needs, including an HttpClient and a JSON adapter
 * for NativeAdResponse, and builds a new repository from them on each get call.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.SdkBase;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.net.HttpClient;
import com.smaato.sdk.res.ImageLoader;
import com.smaato.sdk.util.JsonAdapter;
import com.smaato.sdk.util.Schedulers;

public final class NativeAdRepository_Factory implements Provider<NativeAdRepository> {

    public final Provider<? extends SdkBase> sdkBase;
    public final Provider<? extends HttpClient> somaClient;
    public final Provider<? extends JsonAdapter<NativeAdResponse>> jsonAdapter;
    public final Provider<? extends ImageLoader> imageLoader;
    public final Provider<? extends Schedulers> schedulers;

    public NativeAdRepository_Factory(
            Provider<? extends SdkBase> sdkBase,
            Provider<? extends HttpClient> somaClient,
            Provider<? extends JsonAdapter<NativeAdResponse>> jsonAdapter,
            Provider<? extends ImageLoader> imageLoader,
            Provider<? extends Schedulers> schedulers) {
        this.sdkBase = sdkBase;
        this.somaClient = somaClient;
        this.jsonAdapter = jsonAdapter;
        this.imageLoader = imageLoader;
        this.schedulers = schedulers;
    }

    @Override
    public NativeAdRepository get() {
        // Arguments are passed in constructor order. Each get call resolves all five providers
        // again, so repositories share an instance only when its provider returns the same object
        // every time.
        return new NativeAdRepository(
                sdkBase.get(),
                somaClient.get(),
                jsonAdapter.get(),
                imageLoader.get(),
                schedulers.get());
    }
}
