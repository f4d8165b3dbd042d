/*
 * Builds the web view that shows a native ad's MRAID markup. A RichMediaWebView from the factory
 * is handed, together with the content, size and callback, to the MRAID configurator, which
 * returns the finished RichMediaAdContentView.
 */
package com.smaato.sdk.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.util.diinjection.Inject;
import com.smaato.sdk.core.util.diinjection.Named;
import com.smaato.sdk.richmedia.mraid.MraidConfigurator;
import com.smaato.sdk.richmedia.mraid.RichMediaWebViewFactory;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class RichMediaAdContentViewFactory {
    @Inject
    @Named("RichMediaModuleInterface")
    private static MraidConfigurator mraidConfigurator;
    @Inject
    private static RichMediaWebViewFactory richMediaWebViewFactory;

    public static RichMediaAdContentView create(
            @NonNull Context context,
            @NonNull String adContent,
            int width, int height,
            @NonNull RichMediaAdContentView.Callback callback
    ) {
        // Both static dependencies are injected lazily under a class lock, the first time create
        // runs while either one is still null.
        synchronized (RichMediaAdContentViewFactory.class) {
            if (mraidConfigurator == null || richMediaWebViewFactory == null)
                AndroidsInjector.injectStatic(RichMediaAdContentViewFactory.class);
        }

        RichMediaWebView webView = richMediaWebViewFactory.create(context);
        return mraidConfigurator.createViewForNative(
                context, adContent, width, height, webView, callback);
    }
}
