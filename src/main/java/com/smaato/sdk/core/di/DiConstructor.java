/*
 * The constructor merges every registry's entries into one map, with later registries replacing
 * earlier ones on the same key. get looks up an entry by the key DiRegistry.key builds, then
 * either runs the entry's factory or returns a cached instance.
 */
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds what the registries registered: a factory runs on each lookup, a singleton factory once.
 */
public final class DiConstructor {
    private final Map<String, DiRegistry.Entry<?>> entries = new HashMap<>();
    private final Map<String, Object> singletons = new HashMap<>();

    public DiConstructor(DiRegistry... registries) {
        for (DiRegistry registry : registries) {
            entries.putAll(registry.entries);
        }
    }

    public <T> T get(Class<T> type) {
        return get(null, type);
    }

    /**
     * Synchronized on this constructor; the lock is reentrant, so a factory may call get for its
     * own dependencies while it is being built. An unregistered name and type throws instead of
     * returning null.
     */
    public synchronized <T> T get(String name, Class<T> type) {
        String key = DiRegistry.key(name, type);
        DiRegistry.Entry<?> entry = entries.get(key);
        if (entry == null) {
            throw new IllegalStateException("Nothing registered for " + key);
        }
        if (!entry.singleton) {
            return type.cast(entry.factory.get(this));
        }
        Object instance = singletons.get(key);
        // A factory that returns null leaves nothing cached, so it runs again on the next lookup.
        if (instance == null) {
            instance = entry.factory.get(this);
            singletons.put(key, instance);
        }
        return type.cast(instance);
    }
}
