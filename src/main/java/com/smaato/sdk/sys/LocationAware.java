package com.smaato.sdk.sys;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells whether the device is in a country where GDPR applies (EU, EEA, the UK and Switzerland),
 * judged by the SIM's country, then the network's, then the device locale's.
 */
public class LocationAware {
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    private final Context context;

    public LocationAware(Context context) {
        this.context = context;
    }

    public boolean isConsentCountry() {
        return CONSENT_COUNTRIES.contains(countryCode().toUpperCase(Locale.ROOT));
    }

    private String countryCode() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            if (!TextUtils.isEmpty(telephony.getSimCountryIso())) {
                return telephony.getSimCountryIso();
            }
            if (!TextUtils.isEmpty(telephony.getNetworkCountryIso())) {
                return telephony.getNetworkCountryIso();
            }
        }
        return Locale.getDefault().getCountry();
    }
}
