/*
 * Builds a registry whose factory for "name_is_indian_host_enabled" returns the flag captured by
 * createRegistry.
 */
package com.smaato.sdk.core.host;

import com.smaato.sdk.core.di.DiRegistry;

public class DiIndiaHost {

    private DiIndiaHost() {
    }

    public static DiRegistry createRegistry(boolean isIndiaHostEnabled) {
        return DiRegistry.of(registryBinder -> {
            registryBinder.registerFactory(
                    "name_is_indian_host_enabled",
                    Boolean.class,
                    diConstructor -> isIndiaHostEnabled
            );
        });
    }
}
