package com.smaato.sdk.cmp.model.storage;

import android.app.Application;
import android.content.res.Configuration;

import com.smaato.sdk.cmp.model.SupportedLanguages;

import java.util.Locale;

/**
 * Reads a string resource in a given language: the tool's own texts in its configured language,
 * the publisher's texts in the configured locale (the device's when none).
 */
public class Translator {
    private final Application application;

    public Translator(Application application) {
        this.application = application;
    }

    public String translateInternal(int id, SupportedLanguages language) {
        return translate(id, language.locale);
    }

    public String translateExternal(int id, Locale locale) {
        return translate(id, locale == null ? Locale.getDefault() : locale);
    }

    private String translate(int id, Locale locale) {
        Configuration configuration = new Configuration(application.getResources().getConfiguration());
        configuration.setLocale(locale);
        return application.createConfigurationContext(configuration).getString(id);
    }
}
