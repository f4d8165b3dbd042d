/*
 * Wires the native ad object graph by hand, with every dependency a Provider derived from the
 * SdkBase provider and the chain ending in the NativeAdPresenter provider exposed to callers.
 * Builder collects the two required inputs, SdkBase and NativeAdIdling, and build() passes them to
 * the constructor. The constructor only composes providers; the lambdas call sdkBase.get() only
 * when a value is requested. Each SdkBase-derived value goes through Providers.nullSafe, so a null
 * result fails with the given message instead of being passed on.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.SdkBase;
import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.ExpirationChecker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.inject.Providers;
import com.smaato.sdk.net.HttpClient;
import com.smaato.sdk.res.ImageLoader;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.util.Schedulers;

public final class SmaatoNativeAdComponent extends NativeAdComponent {

    /**
     * Both setters reject a null provider at once and wrap it so that a null value from get()
     * fails with a named message; build() throws NullPointerException when either was never set.
     */
    public static final class Builder {
        public Provider<? extends NativeAdIdling> nativeAdIdling;
        public Provider<? extends SdkBase> sdkBase;

        public SmaatoNativeAdComponent build() {
            if (sdkBase == null) {
                throw new NullPointerException("Missing 'sdkBase' dependency");
            }

            if (nativeAdIdling == null) {
                throw new NullPointerException("Missing 'nativeAdIdling' dependency");
            }

            return new SmaatoNativeAdComponent(sdkBase, nativeAdIdling);
        }

        public Builder nativeAdIdling(Provider<? extends NativeAdIdling> nativeAdIdling) {
            if (nativeAdIdling == null) {
                throw new NullPointerException("'nativeAdIdling' is null");
            }
            this.nativeAdIdling = Providers.nullSafe(nativeAdIdling, () -> "'nativeAdIdling' provider returned null value");
            return this;
        }

        public Builder sdkBase(Provider<? extends SdkBase> sdkBase) {
            if (sdkBase == null) {
                throw new NullPointerException("'sdkBase' is null");
            }
            this.sdkBase = Providers.nullSafe(sdkBase, () -> "'sdkBase' provider returned null value");
            return this;
        }
    }

    public final Provider<? extends SdkBase> sdkBase;
    public final Provider<? extends NativeAdPresenter> nativeAdPresenter;

    public SmaatoNativeAdComponent(
            Provider<? extends SdkBase> sdkBase,
            Provider<? extends NativeAdIdling> nativeAdIdling
    ) {
        this.sdkBase = sdkBase;

        // The native HTTP client is the SDK's soma client rebuilt with a NativeAdInterceptor
        // added. It is wrapped in doubleCheck, unlike the other SdkBase lookups, which call
        // sdkBase.get() on every request.
        final Provider<HttpClient> somaHttpClientProvider = Providers.doubleCheck(
                Providers.nullSafe(
                        () ->
                                sdkBase.get()
                                        .somaHttpClient()
                                        .buildUpon()
                                        .addInterceptor(new NativeAdInterceptor())
                                        .build(),
                        () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.somaHttpClient(com.smaato.sdk.SdkBase) returned null value"
                )
        );
        final NativeMultiFormatJsonAdapter_Factory deserializerProvider = new NativeMultiFormatJsonAdapter_Factory();

        final Provider<ImageLoader> imageLoaderProvider = Providers.nullSafe(
                () -> sdkBase.get().imageLoader(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.imageLoader(com.smaato.sdk.SdkBase) returned null value"
        );
        final Provider<Schedulers> schedulersProvider = Providers.nullSafe(
                () -> sdkBase.get().executors(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.executors(com.smaato.sdk.SdkBase) returned null value"
        );

        // The repository takes the SDK base, HTTP client, JSON deserializer, image loader and
        // schedulers, and is also wrapped in doubleCheck.
        final Provider<NativeAdRepository> nativeAdRepositoryProvider = Providers.doubleCheck(
                new NativeAdRepository_Factory(sdkBase, somaHttpClientProvider, deserializerProvider, imageLoaderProvider, schedulersProvider)
        );

        final Provider<ExpirationChecker> expirationCheckerProvider = Providers.nullSafe(
                () -> sdkBase.get().expirationChecker(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.expirationChecker(com.smaato.sdk.SdkBase) returned null value"
        );

        final Provider<BeaconTracker> beaconTrackerProvider = Providers.nullSafe(
                () -> sdkBase.get().beaconTracker(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.beaconTracker(com.smaato.sdk.SdkBase) returned null value"
        );
        final Provider<LinkHandler> linkHandlerProvider = Providers.nullSafe(
                () -> sdkBase.get().linkHandler(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.linkHandler(com.smaato.sdk.SdkBase) returned null value"
        );
        final Provider<IntentLauncher> intentLauncherProvider = Providers.nullSafe(
                () -> sdkBase.get().intentLauncher(),
                () -> "com.smaato.sdk.nativead.NativeAdComponent.Bindings.intentLauncher(com.smaato.sdk.SdkBase) returned null value"
        );
        // The same clicker provider feeds both RendererImpl, which publishes clicked ads to it,
        // and the presenter.
        final Provider<NativeAdClicker> nativeAdClickerProvider = Providers.doubleCheck(new NativeAdClicker_Factory());
        // The renderer provider is not wrapped in doubleCheck. It passes its five providers in the
        // order RendererImpl's constructor takes them: image loader, link handler, intent
        // launcher, beacon tracker, clicker.
        final Provider<RendererImpl> rendererImplProvider =
                new RendererImpl_Factory(imageLoaderProvider,
                        linkHandlerProvider, intentLauncherProvider, beaconTrackerProvider, nativeAdClickerProvider);

        // The presenter gets the repository, schedulers, expiration checker, beacon tracker, link
        // handler, intent launcher, renderer and clicker, plus the nativeAdIdling provider, which
        // is used only here.
        this.nativeAdPresenter =
                new NativeAdPresenter_Factory(nativeAdRepositoryProvider, schedulersProvider,
                        expirationCheckerProvider, beaconTrackerProvider, linkHandlerProvider, intentLauncherProvider,
                        rendererImplProvider, nativeAdClickerProvider, nativeAdIdling);
    }

    public static Builder builder() {
        return new Builder();
    }
}
