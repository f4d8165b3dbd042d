/*
 * Nine consent kinds: four pairs, where LEG_INT_ prefixes a plain constant's name, plus unpaired
 * SPECIAL_FEATURE.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

public enum  ConsentType {
    PURPOSE,
    CUSTOM_PURPOSE,
    VENDOR_PURPOSES,
    CUSTOM_VENDOR_PURPOSES,
    LEG_INT_PURPOSE,
    LEG_INT_CUSTOM_PURPOSE,
    LEG_INT_VENDOR_PURPOSES,
    LEG_INT_CUSTOM_VENDOR_PURPOSES,
    SPECIAL_FEATURE
}
