/*
 * Pairs a parsed GVL with the language it was loaded in, as two public mutable fields returned
 * together by GvlStorage.get.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.model.iab.parser.GVLParser;
import com.smaato.sdk.cmp.model.remote.SupportedGvlLanguages;

public class GvlData {
    public GVLParser gvlParser;
    public SupportedGvlLanguages gvlLanguage;

    public GvlData(GVLParser gvlParser, SupportedGvlLanguages gvlLanguage) {
        this.gvlParser = gvlParser;
        this.gvlLanguage = gvlLanguage;
    }
}
