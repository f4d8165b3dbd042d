/*
 * Maps a Locale to a SupportedLanguages value, with English as the fallback for anything
 * unmatched.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.model.SupportedLanguages;

import java.util.Locale;

public class LanguagesMapper {

    private LanguagesMapper() {
    }

    public static final SupportedLanguages DEFAULT_LANGUAGE = SupportedLanguages.English;

    public static SupportedLanguages getLanguageFromDefaultLocale() {
        Locale locale = Locale.getDefault();
        return getLanguage(locale);
    }

    public static SupportedLanguages getLanguage(Locale locale) {
        String language = locale.getLanguage();

        // A language code shorter than two characters falls back to English.
        if (language.length() < 2) {
            return DEFAULT_LANGUAGE;
        }

        // Serbian is checked before the loop because both scripts share "sr"; a locale such as
        // sr_RS_#Latn maps to Serbian_Latin, plain sr_RS to Serbian_Cyrillic.
        if (language.startsWith("sr")) {
            if (locale.toString().contains("Latn")) {
                return SupportedLanguages.Serbian_Latin;
            } else {
                return SupportedLanguages.Serbian_Cyrillic;
            }
        }

        // The first constant in declaration order whose locale language is a prefix of this
        // language wins.
        for (SupportedLanguages supportedLanguages : SupportedLanguages.values()) {
            if (language.startsWith(supportedLanguages.locale.getLanguage())) {
                return supportedLanguages;
            }
        }

        return DEFAULT_LANGUAGE;
    }
}
