/*
 * Turns an ad click-through URL into a UrlLauncher and hands it to the listener when the returned
 * Task is started. URLs starting with "smadl" are parsed as a SmaDeepLink: its primary URL is
 * tried first, and its fallback URL, if present, is tried when the primary fails; the tracker URLs
 * for whichever one succeeded are then sent as GET requests. Each single URL gets a launcher
 * chosen by its scheme. Http(s) URLs try an app link, then resolve redirects and try an app link
 * or the in-SDK browser. Intent URLs are parsed and started, and anything else is opened with a
 * view intent.
 */
package com.smaato.sdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.core.network.NetworkHttpRequest;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;

public final class LinkResolverFromApi30On {

    private final Logger logger;
    /**
     * Used only by network launchers, to turn a clicked URL into the URL it finally resolves to.
     */
    private final RedirectResolver redirectResolver;
    private final NetworkClient networkClient;

    /**
     * Package-private; a null dependency throws at construction.
     */
    LinkResolverFromApi30On(@NonNull Logger logger,
                            @NonNull RedirectResolver redirectResolver,
                            @NonNull NetworkClient networkClient) {
        this.logger = Objects.requireNonNull(logger, "Parameter logger cannot be null for LinkHandler::new");
        this.redirectResolver = Objects.requireNonNull(redirectResolver, "Parameter redirectResolver cannot be null for LinkHandler::new");
        this.networkClient = Objects.requireNonNull(networkClient, "Parameter networkClient cannot be null for LinkHandler::new");
    }

    /**
     * Parsing and launcher creation happen here, synchronously. Any failure is only logged and
     * reported to the listener once the returned task is started. The prefix check is
     * case-sensitive, so "SMADL..." goes down the single-URL path.
     */
    public Task handleClickThroughUrl(@NonNull SomaApiContext somaApiContext, @NonNull String url, @NonNull UrlResolveListener urlResolveListener) {
        if (url.startsWith("smadl")) {
            final SmaDeepLink smaDeepLink;
            try {
                smaDeepLink = new SmaDeepLink(url);
            } catch (Exception e) {
                return createDeepLinkParseErrorTask(url, urlResolveListener, e);
            }
            return createSmaDeepLinkHandlerTask(somaApiContext, urlResolveListener, smaDeepLink);
        }
        return createSingleUrlHandlerTask(somaApiContext, url, urlResolveListener);
    }

    /**
     * Both launchers are built up front, so a malformed fallback URL fails the whole deep link
     * even when the primary URL would have worked.
     */
    private Task createSmaDeepLinkHandlerTask(@NonNull SomaApiContext somaApiContext,
                                              @NonNull UrlResolveListener urlResolveListener,
                                              @NonNull SmaDeepLink smaDeepLink) {
        final UrlLauncher primaryUrlLauncher;
        try {
            primaryUrlLauncher = createUrlLauncher(somaApiContext, smaDeepLink.primaryUrl);
        } catch (Exception e) {
            return createDeepLinkParseErrorTask(smaDeepLink.primaryUrl, urlResolveListener, e);
        }

        final UrlLauncher fallbackUrlLauncher;
        if (smaDeepLink.fallbackUrl != null) {
            try {
                fallbackUrlLauncher = createUrlLauncher(somaApiContext, smaDeepLink.fallbackUrl);
            } catch (Exception e) {
                return createDeepLinkParseErrorTask(smaDeepLink.fallbackUrl, urlResolveListener, e);
            }
        } else {
            fallbackUrlLauncher = null;
        }

        // onSuccess runs before the matching tracker URLs are fired. When there is no fallback
        // URL, a primary failure goes straight to onError.
        final UrlLauncher smaDeepLinkUrlLauncher = (contextWeakReference, onSuccess, onError) ->
                primaryUrlLauncher.launchUrl(contextWeakReference, () -> {
                    onSuccess.run();
                    fireTrackingUrls(smaDeepLink.primaryTrackerUrls, somaApiContext);
                }, smaDeepLink.fallbackUrl != null ? () -> fallbackUrlLauncher.launchUrl(contextWeakReference, () -> {
                    onSuccess.run();
                    fireTrackingUrls(smaDeepLink.fallbackTrackerUrls, somaApiContext);
                }, onError) : onError);

        return new Task() {
            @Override
            public void start() {
                // start only hands the launcher over without launching it; the caller decides when
                // to call launchUrl with a context. cancel has nothing to stop because no work is
                // pending.
                urlResolveListener.onSuccess(smaDeepLinkUrlLauncher);
            }

            @Override
            public void cancel() {
                // do nothing
            }
        };
    }

    private Task createSingleUrlHandlerTask(@NonNull SomaApiContext somaApiContext,
                                            @NonNull String url,
                                            @NonNull UrlResolveListener urlResolveListener) {
        final UrlLauncher urlLauncher;
        try {
            urlLauncher = createUrlLauncher(somaApiContext, url);
        } catch (Exception e) {
            return createDeepLinkParseErrorTask(url, urlResolveListener, e);
        }
        return new Task() {
            @Override
            public void start() {
                urlResolveListener.onSuccess(urlLauncher);
            }

            @Override
            public void cancel() {
                // do nothing
            }
        };
    }

    private UrlLauncher createUrlLauncher(@NonNull SomaApiContext somaApiContext, @NonNull String url) {
        final Uri uri = Uri.parse(url);
        // getScheme returns null for a URL without a scheme, such as "example.com/page"; switching
        // on null throws NullPointerException, which the callers' catch turns into a parse-error
        // task. Matching is case-sensitive, so "HTTP" falls to the default branch.
        switch (uri.getScheme()) {
            case "http":
            case "https": {
                return createNetworkUrlLauncher(url, somaApiContext);
            }
            case "intent":
                return createIntentUrlLauncher(url);
            default:
                return createAppLinkUrlLauncher(url);
        }
    }

    private UrlLauncher createIntentUrlLauncher(@NonNull String url) {
        return (weakContext, onSuccess, onError) -> {
            final Context context = weakContext.get();

            // If the context has already been collected, the launcher returns without calling
            // either callback, so the caller is never told.
            if (context == null) {
                return;
            }

            final Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                logger.error(LogDomain.CORE, e, "Failed to parse intent: uri");
                onError.run();
                return;
            }
            // Limits the parsed intent to activities that accept browsable intents, drops any
            // explicit component or selector named in the link, and strips the URI-permission
            // grant flags it might carry.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

            if (Intents.tryToStartIntent(context, intent)) {
                onSuccess.run();
            } else {
                final String browserFallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (TextUtils.isEmpty(browserFallbackUrl)) {
                    final String intentPackage = intent.getStringExtra("package");
                    if (TextUtils.isEmpty(intentPackage)) {
                        onError.run();
                    } else {
                        final Intent marketIntent = createPlayMarketIntentForPackage(intentPackage);
                        if (Intents.tryToStartIntent(context, marketIntent)) {
                            onSuccess.run();
                        } else {
                            onError.run();
                        }
                    }
                } else {
                    if (startInInternalBrowser(context, browserFallbackUrl)) {
                        onSuccess.run();
                    } else {
                        onError.run();
                    }
                }
            }
        };
    }

    private UrlLauncher createAppLinkUrlLauncher(@NonNull String url) {
        return (weakContext, onSuccess, onError) -> {
            final Context context = weakContext.get();

            if (context == null) {
                return;
            }

            // Custom schemes get a plain view intent; if it cannot start, onError runs with no
            // further fallback.
            final Intent intent = Intents.createViewIntent(url);
            if (Intents.tryToStartIntent(context, intent)) {
                onSuccess.run();
            } else {
                onError.run();
            }
        };
    }

    @NonNull
    private Intent createPlayMarketIntentForPackage(@NonNull String intentPackage) {
        return Intents.createViewIntent("market://details?id=" + intentPackage);
    }

    private UrlLauncher createNetworkUrlLauncher(@NonNull String url, @NonNull SomaApiContext somaApiContext) {
        return (weakContext, onSuccess, onError) -> {
            final Context context = weakContext.get();

            if (context == null) {
                return;
            }

            // A URL that an installed app claims is opened there directly; only otherwise is a
            // redirect-resolution request made.
            if (Intents.tryToStartAsAppLink(context, url)) {
                onSuccess.run();
            } else {
                // The resolved URL comes back through launchResolvedUrl, which reads the weak
                // reference again because the context may be gone by the time resolution finishes.
                final Task resolveNetworkUrlTask = createResolveNetworkUrlTask(somaApiContext,
                        url,
                        resolvedUrl -> launchResolvedUrl(weakContext, onSuccess, onError, resolvedUrl),
                        onError
                );
                resolveNetworkUrlTask.start();
            }
        };
    }

    private void launchResolvedUrl(@NonNull WeakReference<Context> weakContext,
                                   @NonNull Runnable onSuccess,
                                   @NonNull Runnable onError,
                                   @NonNull String resolvedUrl) {
        final Context context = weakContext.get();

        if (context == null) {
            return;
        }

        // The final URL after redirects may belong to an app even when the original did not, so
        // the app-link attempt is repeated before falling back to the in-SDK browser.
        if (Intents.tryToStartAsAppLink(context, resolvedUrl)) {
            onSuccess.run();
        } else {
            if (startInInternalBrowser(context, resolvedUrl)) {
                onSuccess.run();
            } else {
                onError.run();
            }
        }
    }

    /**
     * Returns false when the browser activity cannot be started, which lets callers fall through
     * to onError.
     */
    private boolean startInInternalBrowser(@NonNull Context context, @NonNull String url) {
        final Intent browserIntent = SmaatoSdkBrowserActivity
                .createIntent(context, url);
        return Intents.tryToStartIntent(context, browserIntent);
    }

    /**
     * The exception is held until start, so logging and the listener's onError happen only if the
     * task is actually started.
     */
    private Task createDeepLinkParseErrorTask(@NonNull String url, @NonNull UrlResolveListener urlResolveListener, Exception e) {
        return new Task() {
            @Override
            public void start() {
                logger.error(LogDomain.CORE, e, "Error while parsing deep link URL: %s", url);
                urlResolveListener.onError();
            }

            @Override
            public void cancel() {
                // do nothing
            }
        };
    }

    private Task createResolveNetworkUrlTask(@NonNull SomaApiContext somaApiContext,
                                             @NonNull String url,
                                             @NonNull Consumer<String> onUrlResolved,
                                             @NonNull Runnable onError) {
        // The resolver's own Task is returned unstarted. A failure is logged with the original
        // clicked URL before onError runs.
        return redirectResolver.submitRequest(url, somaApiContext, new Task.Listener<String, Exception>() {
            @Override
            public void onSuccess(@NonNull Task sender, @NonNull String resolvedUrl) {
                onUrlResolved.accept(resolvedUrl);
            }

            @Override
            public void onFailure(@NonNull Task sender, @NonNull Exception error) {
                logger.error(LogDomain.CORE, error, "Failed to resolve url: %s", url);
                onError.run();
            }
        });
    }

    private void fireTrackingUrls(@NonNull List<String> trackingUrls, @NonNull SomaApiContext somaApiContext) {
        // Each tracker gets its own GET request, started immediately and not awaited, and its
        // result is ignored. A null entry throws at requireNonNull, so trackers after it are not
        // sent.
        for (String trackingUrl : trackingUrls) {
            Objects.requireNonNull(trackingUrl);
            final NetworkHttpRequest networkRequest = new NetworkHttpRequest.Builder()
                    .setUrl(trackingUrl)
                    .setMethod(NetworkRequest.Method.GET)
                    .build();
            networkClient.performNetworkRequest(networkRequest, somaApiContext)
                    .start();
        }
    }

}
