/*
 * Renders a loaded native ad's assets into app views and wires up its clicks, impressions and Open
 * Measurement tracking. The public nativeAd field must be set before any method other than dispose
 * is called, because every other path reads its response or its state machine. Clicks are reported
 * by dispatching to the ad's states and pushing the ad into the shared NativeAdClicker stream.
 * Impressions come from an EventsDetector over the response's trackers and, for MRAID content,
 * from the web view finishing its load. Subscriptions made along the way are gathered in
 * disposables so that one dispose() call cancels them.
 */
package com.smaato.sdk.nativead;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.util.diinjection.Inject;
import com.smaato.sdk.log.Logger;
import com.smaato.sdk.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.openmeasurement.ViewabilityVerificationResource;
import com.smaato.sdk.res.ImageLoader;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;
import com.smaato.sdk.util.Disposables;
import com.smaato.sdk.view.Views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RendererImpl implements NativeAdRenderer, Disposable {

    public final ImageLoader imageLoader;
    public final LinkHandler linkHandler;
    public final IntentLauncher intentLauncher;
    public final NativeAdClicker clicker;
    public final BeaconTracker beaconTracker;
    /**
     * Collects the tracker, click-tracker and link-launch subscriptions created by
     * registerForImpression and renderInView; dispose() cancels them all at once.
     */
    public final Disposables disposables = new Disposables();
    /**
     * Static, so one tracker is shared by every RendererImpl in the process; AndroidsInjector
     * fills it lazily the first time registerForImpression runs.
     */
    @Inject
    private static OMImageViewabilityTracker omImageViewabilityTracker;

    /**
     * Must be assigned before getAssets, registerForClicks, registerForImpression or renderInView,
     * since each of them dereferences it.
     */
    public NativeAd nativeAd;

    /**
     * All collaborators come from the injector; SmaatoNativeAdComponent builds their providers
     * from SdkBase in this same order.
     */
    @javax.inject.Inject
    public RendererImpl(@NonNull ImageLoader imageLoader,
                 @NonNull LinkHandler linkHandler,
                 @NonNull IntentLauncher intentLauncher,
                 @NonNull BeaconTracker beaconTracker,
                 @NonNull NativeAdClicker clicker) {

        this.imageLoader = imageLoader;
        this.linkHandler = linkHandler;
        this.intentLauncher = intentLauncher;
        this.beaconTracker = beaconTracker;
        this.clicker = clicker;
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    @NonNull
    @Override
    public NativeAdAssets getAssets() {
        return this.nativeAd.response().assets();
    }

    @Override
    public void registerForClicks(@NonNull View... views) {
        Objects.requireNonNull(views, "'views' specified as non-null is null");
        // The varargs form only wraps the array in a list and delegates, so both overloads apply
        // the same state check.
        registerForClicks(Arrays.asList(views));
    }

    @Override
    public void registerForClicks(@NonNull Iterable<? extends View> views) {
        Objects.requireNonNull(views, "'views' specified as non-null is null");
        // Listeners are attached only while the ad has not moved past IMPRESSED; if this is called
        // later, the views are left untouched and their clicks are not reported.
        if (this.nativeAd.states().currentState().isAtMost(NativeAd.State.IMPRESSED)) {
            for (@NonNull final View view : views) {
                // Each click first advances the state machine with CLICK, then publishes the ad on
                // the clicker's stream, where its subscribers handle the click-through.
                view.setOnClickListener(v -> {
                    this.nativeAd.states().dispatch(NativeAd.Event.CLICK);
                    final NativeAd clickedAd = Objects.requireNonNull(this.nativeAd,
                            "'nativeAd' specified as non-null is null");
                    this.clicker.clicks.onNext(clickedAd);
                });
                view.setClickable(true);
            }
        }
    }

    @Override
    public void registerForImpression(@NonNull View view) {
        Objects.requireNonNull(view, "'view' specified as non-null is null");
        // The class-level lock makes concurrent first calls inject the shared static tracker only
        // once.
        synchronized (RendererImpl.class) {
            if (omImageViewabilityTracker == null) {
                AndroidsInjector.injectStatic(RendererImpl.class);
            }
        }
        // Open Measurement verification resources for the ad view
        final HashMap<String, List<ViewabilityVerificationResource>> verificationMap = new HashMap<>();
        // If building the resource throws, the exception is only printed and the map stays empty,
        // so the view is still registered, just without verification resources.
        try {
            final ViewabilityVerificationResource resource = new ViewabilityVerificationResource(
                    "iabtechlab.com-omid", nativeAd.getOmTrackingURL(), "", "iabtechlab-smaato", true);
            final List<ViewabilityVerificationResource> resources = new ArrayList<>();
            resources.add(resource);
            verificationMap.put("omid", resources);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration, start and loaded signals are sent on every call, before the state check
        // below and whatever its outcome.
        omImageViewabilityTracker.registerAdView(view, verificationMap);
        omImageViewabilityTracker.startTracking();
        omImageViewabilityTracker.trackLoaded();

        // Impression tracking is set up only while the ad is at most PRESENTED; once the ad has
        // been impressed, a second call adds no attach listener or tracker subscription.
        if (this.nativeAd.states().currentState().isAtMost(NativeAd.State.PRESENTED)) {
            // The attach listener disposes itself after the first attach, so ADD_IN_VIEW is
            // dispatched once even if the view is later detached and reattached.
            Views.doOnAttach(view, disposable -> {
                this.nativeAd.states().dispatch(NativeAd.Event.ADD_IN_VIEW);
                disposable.dispose();
            });

            // We need to track impressions of trackers plus our native ad itself.
            final EventsDetector eventsDetector = new EventsDetector(view);
            // Trackers of type IMPRESSION also advance the state and report to Open Measurement.
            // Every tracker fires a beacon to its URL. The subscription ends on dispose().
            eventsDetector.detect(nativeAd.response().trackers())
                    .subscribe(nativeAdTracker -> {
                        if (NativeAdTracker.Type.IMPRESSION == nativeAdTracker.type()) {
                            this.nativeAd.states().dispatch(NativeAd.Event.IMPRESSION);
                            omImageViewabilityTracker.trackImpression();
                            beaconTracker.track(nativeAdTracker.url());
                        } else {
                            beaconTracker.track(nativeAdTracker.url());
                        }
                    }).addTo(disposables);
        }
    }

    @Override
    public void renderInView(@NonNull NativeAdView view) {
        Objects.requireNonNull(view, "'view' specified as non-null is null");

        final NativeAdAssets assets = nativeAd.response().assets();

        RendererHelper.renderText(view.titleView(), assets.title());
        RendererHelper.renderText(view.textView(), assets.text());
        RendererHelper.renderText(view.sponsoredView(), assets.sponsored());
        RendererHelper.renderText(view.ctaView(), assets.cta());

        final View ratingView = view.ratingView();
        final Double rating = assets.rating();
        // Rating is applied only when both the slot and the value exist, and only to a RatingBar.
        // For example, a rating of 4.5 becomes setRating(4.5f), while a TextView slot only
        // produces a warning.
        if (ratingView != null && rating != null) {
            if (ratingView instanceof RatingBar) {
                ((RatingBar) ratingView).setRating(rating.floatValue());
            } else {
                Logger.w("Attempted to set rating to non RatingBar view.");
            }
        }
        RendererHelper.renderImage(imageLoader, view.iconView(), assets.icon());

        // Only the first image is drawn into the media view; with three images, just images.get(0)
        // is rendered, after a warning.
        if (assets.images() != null && !assets.images().isEmpty()) {
            final View mediaView = view.mediaView();
            final List<NativeAdAssets.Image> images = assets.images();
            if (mediaView != null) {
                if (images.size() > 1) {
                    Logger.w("Multiple images rendering does not supported yet.");
                }
                if (!images.isEmpty()) {
                    RendererHelper.renderImage(imageLoader, mediaView, images.get(0));
                }
            }
        }
        // MRAID content goes into the rich media slot, and the callback ties the web view's events
        // back to this ad's click trackers, link handling and state.
        if (assets.mraidJs() != null && !assets.mraidJs().isEmpty() && nativeAd != null) {
            RendererHelper.renderRichMedia(view.richMediaView(), assets.mraidJs(), new RichMediaAdContentView.Callback() {
                @Override
                public void onUrlClicked(@NonNull RichMediaAdContentView view, @NonNull String url) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                    Objects.requireNonNull(url, "'url' specified as non-null is null");
                    // Link trackers fire before the URL is opened; a URL that cannot be opened, or
                    // an error, is only logged and does not undo the reported click.
                    reportRichMediaClick();
                    linkHandler.handleUrl(url, intentLauncher)
                            .subscribe(
                                    canOpenUrl -> {
                                        if (!canOpenUrl) {
                                            Log.e("NativeAdPresenter", "Could not launch url: " + url);
                                        }
                                    },
                                    throwable -> Log.e("NativeAdPresenter", "Could not launch url: " + url + throwable)
                            );
                }

                private void reportRichMediaClick() {
                    // The tracker subscription is kept in disposables, so dispose() cancels it
                    // along with the others.
                    if (nativeAd != null && beaconTracker != null) {
                        beaconTracker.track(nativeAd.response().link().trackers())
                                .subscribe()
                                .addTo(disposables);
                    }
                }

                // The remaining callbacks only check their arguments for null and otherwise do
                // nothing.
                @Override
                public void updateAdView(@NonNull RichMediaWebView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onHidden(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onPlayVideo(@NonNull RichMediaAdContentView view, @NonNull String uri) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                    Objects.requireNonNull(uri, "'url' specified as non-null is null");
                }

                @Override
                public void registerFriendlyObstruction(@NonNull View view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void removeFriendlyObstruction(@NonNull View view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onWebViewLoaded(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                    // A loaded web view counts as the impression for MRAID content, separate from
                    // the tracker-driven path in registerForImpression.
                    nativeAd.states().dispatch(NativeAd.Event.IMPRESSION);
                }

                @Override
                public void onUnloadView(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onAdExpanded(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onAdCollapsed(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onAdResized(@NonNull RichMediaAdContentView view) {
                    Objects.requireNonNull(view, "'view' specified as non-null is null");
                }

                @Override
                public void onAdViolation(@NonNull String message, @NonNull String url) {
                    Objects.requireNonNull(message, "'violationType' specified as non-null is null");
                    Objects.requireNonNull(url, "'violatedUrl' specified as non-null is null");
                }

                @Override
                public void onRenderProcessGone(@NonNull RichMediaAdContentView richMediaAdContentView) {
                    Objects.requireNonNull(richMediaAdContentView,
                            "'richMediaAdContentView' specified as non-null is null");
                }
            });
        }

        final View privacyView = view.privacyView();
        final String privacyUrl = nativeAd.response().privacyUrl();
        // A privacy click resolves the URL into an Intent through the link handler and launches
        // each one emitted; the subscription is tied to disposables.
        final Consumer<String> clickCallback = clickUrl -> {
            linkHandler.createIntentUnchecked(clickUrl).subscribe(intentLauncher::launch)
                    .addTo(disposables);
        };
        // Nothing is rendered when the slot is missing or the URL is null or empty.
        if (privacyView != null && !TextUtils.isEmpty(privacyUrl)) {
            if (privacyView instanceof ImageView) {
                RendererHelper.renderPrivacyIcon((ImageView) privacyView, privacyUrl, clickCallback);
            } else if (privacyView instanceof ViewGroup) {
                final ImageButton button = new ImageButton(privacyView.getContext());
                RendererHelper.renderPrivacyIcon(button, privacyUrl, clickCallback);
                ((ViewGroup) privacyView).addView(button);
            } else {
                Logger.w("Attempted to render privacy icon on unknown view (%s).", privacyView);
            }
        }
    }

}
