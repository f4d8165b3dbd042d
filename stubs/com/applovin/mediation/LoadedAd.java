/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation;

/**
 * What the stand-in's loads hand their listeners.
 */
public final class LoadedAd implements MaxAd, MaxError {
    private final String adUnitId;
    private final MaxAdFormat format;

    public LoadedAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    /** As an error: the ad unit id was empty. */
    @Override
    public int getCode() {
        return -5001;
    }

    @Override
    public String getMessage() {
        return "No ad unit id for " + format;
    }
}
