package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.di.DiRegistry;

/**
 * A module of the SDK: its version, its DI name and its registrations.
 */
public interface SimpleModuleInterface {
    String version();

    String moduleDiName();

    DiRegistry moduleDiRegistry();
}
