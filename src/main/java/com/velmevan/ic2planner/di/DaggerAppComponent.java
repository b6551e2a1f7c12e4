/*
 * Implements AppComponent by wiring providers by hand. A Builder must receive a DataModule, and
 * build() then runs initialize once, which chains providers from the application context, database
 * and Gson up through Repository, Storage and the three view models into a class-keyed map behind
 * one AppViewModelFactory. The database, Gson and factory providers are wrapped in DoubleCheck, so
 * each yields one instance per component; the others are not cached at this level. App receives
 * dispatching injectors for services and activities, and the service map routes SimulationService
 * to an inner subcomponent that fills its Repository and Gson fields.
 */
package com.velmevan.ic2planner.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.App_MembersInjector;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.data.Repository_Factory;
import com.velmevan.ic2planner.data.SchemeDatabase;
import com.velmevan.ic2planner.data.Storage;
import com.velmevan.ic2planner.data.Storage_Factory;
import com.velmevan.ic2planner.reactor.SimulationService;
import com.velmevan.ic2planner.reactor.SimulationService_MembersInjector;
import com.velmevan.ic2planner.viewmodel.DeveloperViewModel;
import com.velmevan.ic2planner.viewmodel.DeveloperViewModel_Factory;
import com.velmevan.ic2planner.viewmodel.SavedSchemesViewModel;
import com.velmevan.ic2planner.viewmodel.SavedSchemesViewModel_Factory;
import com.velmevan.ic2planner.viewmodel.SimulationViewModel;
import com.velmevan.ic2planner.viewmodel.SimulationViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<SchemeDatabase> provideSchemeDatabaseProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Kept for repository(), which calls provideApplicationContext directly instead of going
     * through provideApplicationContextProvider.
     */
    private DataModule dataModule;

    private Provider<Repository> repositoryProvider;

    private Provider<Storage> storageProvider;

    private Provider<SimulationViewModel> simulationViewModelProvider;

    private Provider<DeveloperViewModel> developerViewModelProvider;

    private Provider<SavedSchemesViewModel> savedSchemesViewModelProvider;

    /**
     * Maps each view model class to its provider and is the only dependency passed to
     * AppViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<AppViewModelFactory> appViewModelFactoryProvider;

    /**
     * Returns a new SimulationServiceSubcomponentBuilder on every get(), so each service injection
     * starts from an empty builder.
     */
    private Provider<ServiceModule_SimulationService.SimulationServiceSubcomponent.Builder>
        simulationServiceSubcomponentBuilderProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private Map<
            Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
        // Only SimulationService is registered; the raw Provider cast bridges the builder type to
        // the wildcard factory type the map requires.
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(SimulationService.class, (Provider) simulationServiceSubcomponentBuilderProvider)
        ;
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The empty map means no activity is registered for injection through this component.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.simulationServiceSubcomponentBuilderProvider =
            new Provider<ServiceModule_SimulationService.SimulationServiceSubcomponent.Builder>() {
                @Override
                public ServiceModule_SimulationService.SimulationServiceSubcomponent.Builder get() {
                    return new SimulationServiceSubcomponentBuilder();
                }
            };
        // Order matters: each provider is passed to the factories below it, so it must be assigned
        // before any factory that takes it, or that factory would capture null.
        this.provideApplicationContextProvider = DataModule_ProvideApplicationContextFactory.create(builder.dataModule);
        // DoubleCheck caches the first database built, so every Repository shares one Room
        // instance, matching @Singleton on provideSchemeDatabase.
        this.provideSchemeDatabaseProvider = DoubleCheck.provider(DataModule_ProvideSchemeDatabaseFactory.create(builder.dataModule));
        this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
        // Not wrapped in DoubleCheck, so no Repository is cached at this level.
        this.repositoryProvider = Repository_Factory.create(provideApplicationContextProvider, provideSchemeDatabaseProvider, provideGsonProvider);
        this.simulationViewModelProvider = SimulationViewModel_Factory.create(repositoryProvider);
        this.storageProvider = Storage_Factory.create(provideGsonProvider);
        this.developerViewModelProvider = DeveloperViewModel_Factory.create(storageProvider, repositoryProvider);
        this.savedSchemesViewModelProvider = SavedSchemesViewModel_Factory.create(repositoryProvider);
        // The size hint 3 matches the three entries; the keys are the classes named by
        // @ViewModelKey in ViewModelModule.
        this.mapOfClassOfAndProviderOfViewModelProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
                .put(SimulationViewModel.class, (Provider) simulationViewModelProvider)
                .put(DeveloperViewModel.class, (Provider) developerViewModelProvider)
                .put(
                    SavedSchemesViewModel.class,
                    (Provider) savedSchemesViewModelProvider)
                .build();
        // Wrapped in DoubleCheck so viewModelFactory() returns the same factory object on every
        // call.
        this.appViewModelFactoryProvider =
            DoubleCheck.provider(
                AppViewModelFactory_Factory.create(
                    (Provider)
                        mapOfClassOfAndProviderOfViewModelProvider));
        this.dataModule = builder.dataModule;
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public AppViewModelFactory viewModelFactory() {
        return appViewModelFactoryProvider.get();
    }

    @Override
    public Repository repository() {
        // Builds a new Repository per call, bypassing repositoryProvider but reusing the cached
        // database and Gson; checkNotNull throws a NullPointerException with this message if
        // provideApplicationContext returns null.
        return Repository_Factory.newRepository(Preconditions.checkNotNull(dataModule.provideApplicationContext(),
            "Cannot return null from a non-@Nullable @Provides method"), provideSchemeDatabaseProvider.get(),
            provideGsonProvider.get());
    }

    /**
     * Each call creates new DispatchingAndroidInjector objects from the maps and stores them in
     * App's two injector members.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    public static final class Builder {
        private DataModule dataModule;

        private Builder() {
        }

        public AppComponent build() {
            // DataModule's only constructor needs a Context, so the component cannot create one
            // itself and requires it to be supplied.
            if (dataModule == null) {
                throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder dataModule(DataModule dataModule) {
            // Rejects null at once, so build() fails only when dataModule was never called.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }
    }

    private final class SimulationServiceSubcomponentBuilder
        extends ServiceModule_SimulationService.SimulationServiceSubcomponent.Builder {
        private SimulationService seedInstance;

        @Override
        public ServiceModule_SimulationService.SimulationServiceSubcomponent build() {
            // dagger-android's AndroidInjector.Builder.create calls seedInstance before build(),
            // so this fails only if build() is reached without a seed.
            if (seedInstance == null) {
                throw new IllegalStateException(SimulationService.class.getCanonicalName() + " must be set");
            }

            return new SimulationServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SimulationService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SimulationServiceSubcomponentImpl
        implements ServiceModule_SimulationService.SimulationServiceSubcomponent {
        /**
         * Keeps nothing from the builder, because injection only needs the outer component's
         * providers.
         */
        private SimulationServiceSubcomponentImpl(SimulationServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SimulationService service) {
            injectSimulationService(service);
        }

        private SimulationService injectSimulationService(SimulationService instance) {
            // Goes through repository(), so each injected service gets its own new Repository,
            // while Gson is the shared cached instance.
            SimulationService_MembersInjector.injectRepository(instance, repository());
            SimulationService_MembersInjector.injectGson(instance, provideGsonProvider.get());
            return instance;
        }
    }
}
