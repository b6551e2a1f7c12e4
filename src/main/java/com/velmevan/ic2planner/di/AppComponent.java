/*
 * Root @Singleton Dagger component that combines the data, view-model, activity and service
 * modules with the Android injection modules, injects App, and exposes the shared view-model
 * factory and a Repository.
 */
package com.velmevan.ic2planner.di;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.data.Repository;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    DataModule.class,
    ViewModelModule.class,
    ActivityModule.class,
    ServiceModule.class,
    AndroidInjectionModule.class,
    AndroidSupportInjectionModule.class
})
public interface AppComponent {

    void inject(App app);

    AppViewModelFactory viewModelFactory();
    Repository repository();
}
