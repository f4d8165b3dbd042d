/*
 * Maps each supported language to the address its GVL document is downloaded from, and turns
 * language names into constants. English points to the full vendor list. Each other language with
 * an address points to a per-language purposes file whose name carries the language code.
 * GvlDownload reads downloadUrl directly when it makes the request. fromName matches the exact
 * constant name, so callers must pass names such as Serbian_Latin with the same case and
 * underscore.
 */
package com.smaato.sdk.cmp.model.remote;

public enum SupportedGvlLanguages {
    /**
     * This is the only entry that points to the vendor list rather than to a purposes translation.
     */
    English("https://gvl.cmp-host.example/v2/vendor-list.json"),

    Bulgarian("https://gvl.cmp-host.example/v2/purposes-bg.json"),
    Catalan("https://gvl.cmp-host.example/v2/purposes-ca.json"),
    Czech("https://gvl.cmp-host.example/v2/purposes-cs.json"),
    Danish("https://gvl.cmp-host.example/v2/purposes-da.json"),
    German("https://gvl.cmp-host.example/v2/purposes-de.json"),
    Greek("https://gvl.cmp-host.example/v2/purposes-el.json"),
    Spanish("https://gvl.cmp-host.example/v2/purposes-es.json"),
    Estonian("https://gvl.cmp-host.example/v2/purposes-et.json"),
    Basque("https://gvl.cmp-host.example/v2/purposes-eus.json"),
    Finnish("https://gvl.cmp-host.example/v2/purposes-fi.json"),
    French("https://gvl.cmp-host.example/v2/purposes-fr.json"),
    Galician("https://gvl.cmp-host.example/v2/purposes-gl.json"),
    Croatian("https://gvl.cmp-host.example/v2/purposes-hr.json"),
    Hungarian("https://gvl.cmp-host.example/v2/purposes-hu.json"),
    Italian("https://gvl.cmp-host.example/v2/purposes-it.json"),
    Japanese("https://gvl.cmp-host.example/v2/purposes-ja.json"),
    Lithuanian("https://gvl.cmp-host.example/v2/purposes-lt.json"),
    Latvian("https://gvl.cmp-host.example/v2/purposes-lv.json"),
    Maltese("https://gvl.cmp-host.example/v2/purposes-mt.json"),
    Dutch("https://gvl.cmp-host.example/v2/purposes-nl.json"),
    Norwegian("https://gvl.cmp-host.example/v2/purposes-no.json"),
    Polish("https://gvl.cmp-host.example/v2/purposes-pl.json"),
    Portuguese("https://gvl.cmp-host.example/v2/purposes-pt.json"),
    Romanian("https://gvl.cmp-host.example/v2/purposes-ro.json"),
    /**
     * Serbian has two entries, one for each script, and the script subtag appears in each file
     * name.
     */
    Serbian_Cyrillic("https://gvl.cmp-host.example/v2/purposes-sr-Cyrl.json"),
    Serbian_Latin("https://gvl.cmp-host.example/v2/purposes-sr-Latn.json"),
    Russian("https://gvl.cmp-host.example/v2/purposes-ru.json"),
    Slovak("https://gvl.cmp-host.example/v2/purposes-sk.json"),
    Slovenian("https://gvl.cmp-host.example/v2/purposes-sl.json"),
    Swedish("https://gvl.cmp-host.example/v2/purposes-sv.json"),
    Turkish("https://gvl.cmp-host.example/v2/purposes-tr.json"),
    Chinese("https://gvl.cmp-host.example/v2/purposes-zh.json"),
    From_SDK(""),
    ;

    /**
     * This is a public field with no accessor, and the constructor assigns it once for each
     * constant.
     */
    public String downloadUrl;

    SupportedGvlLanguages(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returns null instead of throwing for an unknown name. For example, "German" gives German but
     * "german" gives null. A null argument makes valueOf throw NullPointerException, and this
     * method does not catch it.
     */
    public static SupportedGvlLanguages fromName(String languages) {
        try {
            return SupportedGvlLanguages.valueOf(languages);
        } catch (IllegalArgumentException illegalArgumentException) {
            return null;
        }
    }
}
