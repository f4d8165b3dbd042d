/*
 * Builds a RendererImpl on demand from five dependency providers. The providers are fixed at
 * construction, and each get call asks every one of them for a value and passes the results to a
 * new RendererImpl, so no renderer is cached here.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.res.ImageLoader;
import com.smaato.sdk.res.IntentLauncher;

public final class RendererImpl_Factory implements Provider<RendererImpl> {
    public final Provider<? extends ImageLoader> imageLoader;
    public final Provider<? extends LinkHandler> linkHandler;
    public final Provider<? extends IntentLauncher> intentLauncher;
    public final Provider<? extends BeaconTracker> beaconTracker;
    public final Provider<? extends NativeAdClicker> clicker;

    /**
     * Stores the providers without resolving them, so their values are not requested until get
     * runs.
     */
    public RendererImpl_Factory(Provider<? extends ImageLoader> imageLoader,
            Provider<? extends LinkHandler> linkHandler,
            Provider<? extends IntentLauncher> intentLauncher,
            Provider<? extends BeaconTracker> beaconTracker,
            Provider<? extends NativeAdClicker> clicker) {
        this.imageLoader = imageLoader;
        this.linkHandler = linkHandler;
        this.intentLauncher = intentLauncher;
        this.beaconTracker = beaconTracker;
        this.clicker = clicker;
    }

    @Override
    public RendererImpl get() {
        // Providers are resolved left to right in RendererImpl's parameter order; any change must
        // keep that order.
        return new RendererImpl(this.imageLoader.get(),
                this.linkHandler.get(), this.intentLauncher.get(),
                this.beaconTracker.get(), this.clicker.get());
    }
}
