/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation;

/**
 * A MAX ad, loaded for an ad unit in a format.
 */
public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();
}
