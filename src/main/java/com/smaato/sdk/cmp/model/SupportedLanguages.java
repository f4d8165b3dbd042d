/*
 * Lists the languages the consent UI supports, each bound to a Locale, with getLanguage returning
 * that Locale's language code. Both Serbian entries report "sr", so getLanguage alone cannot tell
 * Serbian_Cyrillic from Serbian_Latin. Only Serbian_Latin carries the "RS" country and a "Latn"
 * variant.
 */
package com.smaato.sdk.cmp.model;

import java.util.Locale;

public enum SupportedLanguages {
    English(new Locale("en")),
    Bulgarian(new Locale("bg")),
    Catalan(new Locale("ca")),
    Czech(new Locale("cs")),
    Danish(new Locale("da")),
    German(new Locale("de")),
    Greek(new Locale("el")),
    Spanish(new Locale("es")),
    Estonian(new Locale("et")),
    Basque(new Locale("eu")),
    Finnish(new Locale("fi")),
    French(new Locale("fr")),
    Galician(new Locale("gl")),
    Croatian(new Locale("hr")),
    Hungarian(new Locale("hu")),
    Italian(new Locale("it")),
    Japanese(new Locale("ja")),
    Lithuanian(new Locale("lt")),
    Latvian(new Locale("lv")),
    Maltese(new Locale("mt")),
    Dutch(new Locale("nl")),
    Norwegian(new Locale("no")),
    Polish(new Locale("pl")),
    Portuguese(new Locale("pt")),
    Romanian(new Locale("ro")),
    Russian(new Locale("ru")),
    Slovak(new Locale("sk")),
    Slovenian(new Locale("sl")),
    Swedish(new Locale("sv")),
    Turkish(new Locale("tr")),
    Chinese(new Locale("zh")),
    Serbian_Cyrillic(new Locale("sr")),
    Serbian_Latin(new Locale("sr", "RS", "Latn"));

    public Locale locale;

    public String getLanguage(){
        return locale.getLanguage();
    }

    SupportedLanguages(Locale locale) {
        this.locale = locale;
    }
}
