/*
 * init stores the application, config and publisher id in static fields, then assembles a
 * DiConstructor from a core registry plus one registry for each module class that can be loaded by
 * name. diConstructor() hands that container to package code such as AndroidsInjector and throws
 * until init has run. The other statics are plain holders whose setters store values that the
 * getters return unchanged. getExtensionConfiguration searches the config's list by type.
 */
package com.smaato.sdk.core;

import android.app.Application;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.simplehttp.SimpleHttpClient;
import com.smaato.sdk.core.rawresourceloader.RawResourceLoader;
import com.smaato.sdk.sys.LocationAware;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's entry point: init with the publisher id builds the DI container of the core and of
 * each module present; the targeting values that ad requests carry.
 */
public final class SmaatoSdk {
    private static final String VERSION = "23.2.2";
    /**
     * Class names loaded by reflection in init; each needs a no-argument constructor and must
     * implement SimpleModuleInterface.
     */
    private static final String[] MODULES = {"com.smaato.sdk.cmp.injections.CmpModuleInterface"};

    private static Application application;
    private static Config config;
    private static String publisherId;
    private static DiConstructor diConstructor;
    private static String keywords;
    private static String searchQuery;
    private static Integer age;
    private static Gender gender;
    private static boolean coppa;
    private static boolean gpsEnabled;

    private SmaatoSdk() {
    }

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.application = application;
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;

        // The core registry goes first; a module registering the same key wins, because
        // DiConstructor copies entries in array order.
        final List<DiRegistry> registries = new ArrayList<>();
        registries.add(DiRegistry.of(registry -> {
            // A plain factory, but it returns the application captured here, so each lookup yields
            // the same instance.
            registry.registerFactory(Application.class, diConstructor -> application);
            registry.registerSingletonFactory(Logger.class, diConstructor -> new Logger(config.isLoggingEnabled(), config.getLogLevel()));
            registry.registerSingletonFactory(SimpleHttpClient.class, diConstructor -> new SimpleHttpClient());
            registry.registerSingletonFactory(RawResourceLoader.class, diConstructor -> new RawResourceLoader(application));
            // Registered under a name, so the lookup is get("location_aware_gdpr",
            // LocationAware.class), whose key is
            // "location_aware_gdpr:com.smaato.sdk.sys.LocationAware".
            registry.registerSingletonFactory("location_aware_gdpr", LocationAware.class, diConstructor -> new LocationAware(application));
        }));
        for (String module : MODULES) {
            try {
                // A module class that cannot be found or built is skipped, so the SDK still starts
                // with the core registrations alone.
                registries.add(((SimpleModuleInterface) Class.forName(module).getDeclaredConstructor().newInstance()).moduleDiRegistry());
            } catch (ReflectiveOperationException e) {
                // the module is not part of this app
            }
        }
        // Each call to init replaces the container, so singletons built by an earlier one are not
        // reused.
        diConstructor = new DiConstructor(registries.toArray(new DiRegistry[0]));
    }

    static DiConstructor diConstructor() {
        if (diConstructor == null) {
            throw new IllegalStateException("SmaatoSdk.init has not been called");
        }
        return diConstructor;
    }

    /**
     * The configuration of the given type that init was given, or null.
     */
    public static <T> T getExtensionConfiguration(Class<T> type) {
        // Returns the first entry that is an instance of type, so a subclass instance also answers
        // a request for its superclass; null before init or when nothing matches.
        if (config != null) {
            for (Object extensionConfiguration : config.getExtensionConfigurations()) {
                if (type.isInstance(extensionConfiguration)) {
                    return type.cast(extensionConfiguration);
                }
            }
        }
        return null;
    }

    /**
     * The application is the first field init sets, so this turns true as soon as init starts.
     */
    public static boolean isSmaatoSdkInitialised() {
        return application != null;
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static Config getConfig() {
        return config;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getKeywords() {
        return keywords;
    }

    public static void setKeywords(String keywords) {
        SmaatoSdk.keywords = keywords;
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    public static void setSearchQuery(String searchQuery) {
        SmaatoSdk.searchQuery = searchQuery;
    }

    public static Integer getAge() {
        return age;
    }

    public static void setAge(Integer age) {
        SmaatoSdk.age = age;
    }

    public static Gender getGender() {
        return gender;
    }

    public static void setGender(Gender gender) {
        SmaatoSdk.gender = gender;
    }

    public static boolean getCoppa() {
        return coppa;
    }

    public static void setCoppa(boolean coppa) {
        SmaatoSdk.coppa = coppa;
    }

    public static boolean isGPSEnabled() {
        return gpsEnabled;
    }

    public static void setGPSEnabled(boolean gpsEnabled) {
        SmaatoSdk.gpsEnabled = gpsEnabled;
    }
}
