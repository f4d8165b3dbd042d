/*
 * Immutable value for one publisher-added vendor, made only through the static factory of. The
 * factory stores its seven arguments unchecked, including the CustomVendorConfig that lists which
 * IAB purposes and features the vendor uses.
 */
package com.smaato.sdk.cmp.api;

/**
 * A vendor the publisher adds beside the IAB's vendor list.
 */
public final class CustomVendor {
    /**
     * Boxed, so it can be null; nothing here rejects that.
     */
    private final Integer id;
    private final String vendorName;
    private final String privacyUrl;
    /**
     * A duration in seconds, stored as given, with no range check.
     */
    private final long cookieMaxAgeSeconds;
    private final boolean cookieRefresh;
    private final boolean usesNonCookieAccess;
    private final CustomVendorConfig customVendorConfig;

    private CustomVendor(Integer id, String vendorName, String privacyUrl, long cookieMaxAgeSeconds,
                         boolean cookieRefresh, boolean usesNonCookieAccess, CustomVendorConfig customVendorConfig) {
        this.id = id;
        this.vendorName = vendorName;
        this.privacyUrl = privacyUrl;
        this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
        this.cookieRefresh = cookieRefresh;
        this.usesNonCookieAccess = usesNonCookieAccess;
        this.customVendorConfig = customVendorConfig;
    }

    /**
     * Passes every argument through unchanged, so a null name, URL or config survives into the
     * object.
     */
    public static CustomVendor of(Integer id, String vendorName, String privacyUrl, long cookieMaxAgeSeconds,
                                  boolean cookieRefresh, boolean usesNonCookieAccess, CustomVendorConfig customVendorConfig) {
        return new CustomVendor(id, vendorName, privacyUrl, cookieMaxAgeSeconds, cookieRefresh, usesNonCookieAccess, customVendorConfig);
    }

    /**
     * Returns the boxed value; unboxing a null id into an int throws NullPointerException.
     */
    public Integer id() {
        return id;
    }

    public String vendorName() {
        return vendorName;
    }

    public String privacyUrl() {
        return privacyUrl;
    }

    public long cookieMaxAgeSeconds() {
        return cookieMaxAgeSeconds;
    }

    public boolean cookieRefresh() {
        return cookieRefresh;
    }

    public boolean usesNonCookieAccess() {
        return usesNonCookieAccess;
    }

    /**
     * The same config object passed to of, not a copy.
     */
    public CustomVendorConfig customVendorConfig() {
        return customVendorConfig;
    }
}
