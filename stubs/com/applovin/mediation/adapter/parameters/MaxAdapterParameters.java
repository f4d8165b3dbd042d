/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

/**
 * What MAX hands an adapter: the server and custom parameters of the ad unit's network setup,
 * the app's local extras, and the user's flags.
 */
public interface MaxAdapterParameters {
    Bundle getServerParameters();

    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();

    Boolean isAgeRestrictedUser();

    boolean isTesting();
}
