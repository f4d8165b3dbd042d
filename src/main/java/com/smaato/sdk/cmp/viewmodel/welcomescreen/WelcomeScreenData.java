/*
 * Built by WelcomeScreenViewModel once the repository's transparency callback runs, it holds the
 * translated texts, the purpose list and the privacy URL as given, and copies four display
 * settings out of the welcome screen configuration.
 */
package com.smaato.sdk.cmp.viewmodel.welcomescreen;

import android.graphics.drawable.Drawable;

import com.smaato.sdk.cmp.api.WelcomeScreenConfiguration;

import java.util.List;

/**
 * What the welcome screen shows; the description marks its links to the privacy centre with $.
 */
public class WelcomeScreenData {
    public final String title;
    public final String description;
    public final List<PurposeSummary> purposeSummaries;
    public final String privacyUrl;
    public final int zoom;
    public final WelcomeScreenConfiguration.Background background;
    public final Drawable backgroundImage;
    public final boolean rejectAllVisible;

    WelcomeScreenData(String title, String description, List<PurposeSummary> purposeSummaries, String privacyUrl,
                      WelcomeScreenConfiguration configuration) {
        this.title = title;
        this.description = description;
        this.purposeSummaries = purposeSummaries;
        this.privacyUrl = privacyUrl;
        // The four settings are read once here and the configuration object itself is not kept, so
        // it must be non-null when this object is built.
        this.zoom = configuration.zoom();
        this.background = configuration.background();
        this.backgroundImage = configuration.backgroundImage();
        this.rejectAllVisible = configuration.rejectAllVisible();
    }
}
