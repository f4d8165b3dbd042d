/*
 * Wires the consent module into the SDK's dependency-injection container by reporting a module
 * name and version and supplying a registry of factories. A Translator feeds configuration
 * storage, and one default SharedPreferences binding backs both the IAB consent storage and the
 * out-of-band storage. TC string storage wraps the IAB storage. The repository gathers the logger,
 * these storages, the GVL download and storage, the translator and a location-aware GDPR helper.
 * View models are built on top of that repository. Application, SimpleHttpClient,
 * RawResourceLoader, Logger and the qualified LocationAware are resolved from the container but
 * not registered by this registry.
 */
package com.smaato.sdk.cmp.injections;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.smaato.sdk.cmp.model.remote.GvlDownload;
import com.smaato.sdk.cmp.model.storage.CmpConfigurationStorage;
import com.smaato.sdk.cmp.model.storage.GvlStorage;
import com.smaato.sdk.cmp.model.storage.IABConsentFrameworkStorage;
import com.smaato.sdk.cmp.model.storage.OobStorage;
import com.smaato.sdk.cmp.model.storage.TcStringStorage;
import com.smaato.sdk.cmp.model.storage.Translator;
import com.smaato.sdk.cmp.repository.CmpRepository;
import com.smaato.sdk.cmp.viewmodel.api.ApiViewModel;
import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.PrivacyScreenViewModel;
import com.smaato.sdk.cmp.viewmodel.welcomescreen.WelcomeScreenViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.simplehttp.SimpleHttpClient;
import com.smaato.sdk.core.rawresourceloader.RawResourceLoader;
import com.smaato.sdk.sys.LocationAware;

public class CmpModuleInterface implements SimpleModuleInterface {

    /**
     * Serves both as the module's DI name and as the qualifier of the SharedPreferences binding,
     * so lookups keyed by it resolve to that same binding.
     */
    private static final String moduleName = "CmpModuleInterface";

    @Override
    public String version() {
        return "21.7.1";
    }

    @Override
    public String moduleDiName() {
        return moduleName;
    }

    @Override
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(diRegistry -> {
            diRegistry.registerSingletonFactory(Translator.class, diConstructor -> new Translator(diConstructor.get(Application.class)));
            diRegistry.registerSingletonFactory(CmpConfigurationStorage.class, diConstructor -> new CmpConfigurationStorage(
                    diConstructor.get(Translator.class)
            ));
            // Qualified by the module name so it stays apart from any other SharedPreferences
            // binding. The IAB consent storage and the out-of-band storage both read this one
            // default preferences file.
            diRegistry.registerSingletonFactory(moduleName, SharedPreferences.class, diConstructor -> PreferenceManager.getDefaultSharedPreferences(diConstructor.get(Application.class)));
            diRegistry.registerSingletonFactory(GvlDownload.class, diConstructor -> new GvlDownload(
                    diConstructor.get(SimpleHttpClient.class)
            ));
            diRegistry.registerSingletonFactory(GvlStorage.class, diConstructor -> new GvlStorage(
                    diConstructor.get(RawResourceLoader.class)
            ));
            diRegistry.registerSingletonFactory(IABConsentFrameworkStorage.class, diConstructor -> new IABConsentFrameworkStorage(
                    diConstructor.get(moduleName, SharedPreferences.class)
            ));
            diRegistry.registerSingletonFactory(TcStringStorage.class, diConstructor -> new TcStringStorage(
                    diConstructor.get(IABConsentFrameworkStorage.class))
            );
            diRegistry.registerSingletonFactory(OobStorage.class, diConstructor -> new OobStorage(
                    diConstructor.get(moduleName, SharedPreferences.class)));
            // The LocationAware comes from the "location_aware_gdpr" qualifier; an unqualified
            // lookup would not reach that binding.
            diRegistry.registerSingletonFactory(CmpRepository.class, diConstructor -> new CmpRepository(
                    diConstructor.get(Logger.class),
                    diConstructor.get(TcStringStorage.class),
                    diConstructor.get(GvlStorage.class),
                    diConstructor.get(GvlDownload.class),
                    diConstructor.get(CmpConfigurationStorage.class),
                    diConstructor.get(Translator.class),
                    diConstructor.get(OobStorage.class),
                    diConstructor.get("location_aware_gdpr", LocationAware.class)

            ));
            // Registered with registerFactory rather than registerSingletonFactory, unlike the
            // surrounding entries. The welcome and privacy screen view models are registered the
            // same way and take the shared CmpRepository.
            diRegistry.registerFactory(WelcomeScreenViewModel.class, diConstructor -> new WelcomeScreenViewModel(
                    diConstructor.get(CmpRepository.class)
            ));
            diRegistry.registerFactory(PrivacyScreenViewModel.class, diConstructor -> new PrivacyScreenViewModel(
                    diConstructor.get(CmpRepository.class)
            ));
            // The API view model is registered as a singleton factory, unlike the two screen view
            // models above it.
            diRegistry.registerSingletonFactory(ApiViewModel.class, diConstructor -> new ApiViewModel(
                    diConstructor.get(CmpRepository.class)
            ));
        });
    }
}
