/*
 * Collects the providers a NativeAdPresenter depends on and builds a new presenter on each get
 * call. Every provider is resolved at that moment except the renderer, which is passed on as a
 * Provider.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.ExpirationChecker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.util.Schedulers;

public final class NativeAdPresenter_Factory implements Provider<NativeAdPresenter> {

    public final Provider<? extends NativeAdRepository> repo;
    public final Provider<? extends Schedulers> schedulers;
    public final Provider<? extends ExpirationChecker> expirationChecker;
    public final Provider<? extends BeaconTracker> beaconTracker;
    public final Provider<? extends LinkHandler> linkHandler;
    public final Provider<? extends IntentLauncher> intentLauncher;
    public final Provider<? extends RendererImpl> renderer;
    public final Provider<? extends NativeAdClicker> clicker;
    public final Provider<? extends NativeAdIdling> idling;

    public NativeAdPresenter_Factory(
            Provider<? extends NativeAdRepository> repo,
            Provider<? extends Schedulers> schedulers,
            Provider<? extends ExpirationChecker> expirationChecker,
            Provider<? extends BeaconTracker> beaconTracker,
            Provider<? extends LinkHandler> linkHandler,
            Provider<? extends IntentLauncher> intentLauncher,
            Provider<? extends RendererImpl> renderer,
    		Provider<? extends NativeAdClicker> nativeAdClicker,
            Provider<? extends NativeAdIdling> nativeAdIdling) {
        // Providers are stored without null checks, so a null one fails only later, with a
        // NullPointerException when get runs.
        this.repo = repo;
        this.schedulers = schedulers;
        this.expirationChecker = expirationChecker;
        this.beaconTracker = beaconTracker;
        this.linkHandler = linkHandler;
        this.intentLauncher = intentLauncher;
        this.renderer = renderer;
        this.clicker = nativeAdClicker;
        this.idling = nativeAdIdling;
    }

    @Override
    public NativeAdPresenter get() {
        // Each get call resolves the other eight providers again, so a provider that creates
        // instances gives every presenter fresh ones. The renderer's Provider itself is handed
        // over, which leaves it to NativeAdPresenter when, and how often, a renderer is obtained.
        return new NativeAdPresenter(
                repo.get(),
                schedulers.get(),
                expirationChecker.get(),
                beaconTracker.get(),
                linkHandler.get(),
                intentLauncher.get(),
                renderer,
                clicker.get(),
                idling.get());
    }
}
