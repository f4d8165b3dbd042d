/*
 * Collects entries keyed by type name, or by name plus type name, each holding a factory and a
 * flag saying whether it is a singleton. Registries are created only through of, which runs the
 * given registrations on a fresh instance; DiConstructor reads the package-private entries map
 * directly.
 */
package com.smaato.sdk.core.di;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Factories by type, or by name and type; a DiConstructor builds from them.
 */
public final class DiRegistry {
    final Map<String, Entry<?>> entries = new HashMap<>();

    private DiRegistry() {
    }

    public static DiRegistry of(Consumer<DiRegistry> registrations) {
        DiRegistry registry = new DiRegistry();
        registrations.accept(registry);
        return registry;
    }

    public <T> void registerFactory(Class<T> type, ClassFactory<T> factory) {
        registerFactory(null, type, factory);
    }

    public <T> void registerFactory(String name, Class<T> type, ClassFactory<T> factory) {
        // Registering the same name and type again replaces the earlier entry, whether that entry
        // was a plain factory or a singleton.
        entries.put(key(name, type), new Entry<>(factory, false));
    }

    public <T> void registerSingletonFactory(Class<T> type, ClassFactory<T> factory) {
        registerSingletonFactory(null, type, factory);
    }

    public <T> void registerSingletonFactory(String name, Class<T> type, ClassFactory<T> factory) {
        entries.put(key(name, type), new Entry<>(factory, true));
    }

    static String key(String name, Class<?> type) {
        // Example: a null name with String.class gives "java.lang.String"; the name "a" gives
        // "a:java.lang.String".
        return name == null ? type.getName() : name + ":" + type.getName();
    }

    static final class Entry<T> {
        final ClassFactory<T> factory;
        final boolean singleton;

        Entry(ClassFactory<T> factory, boolean singleton) {
            this.factory = factory;
            this.singleton = singleton;
        }
    }
}
