/*
 * Binds AppViewModelFactory as ViewModelProvider.Factory and places three view models into a map
 * through @IntoMap and @ViewModelKey. Each entry's key is the same class as the bound view model,
 * so a lookup by class yields a provider of that class. That map is the one the component hands to
 * AppViewModelFactory.
 */
package com.velmevan.ic2planner.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velmevan.ic2planner.viewmodel.DeveloperViewModel;
import com.velmevan.ic2planner.viewmodel.SavedSchemesViewModel;
import com.velmevan.ic2planner.viewmodel.SimulationViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(AppViewModelFactory appViewModelFactory);

    @Binds
    @IntoMap
    @ViewModelKey(SimulationViewModel.class)
    abstract ViewModel bindSimulationViewModel(SimulationViewModel simulationViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DeveloperViewModel.class)
    abstract ViewModel bindDeveloperViewModel(DeveloperViewModel developerViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SavedSchemesViewModel.class)
    abstract ViewModel bindSavedSchemesViewModel(SavedSchemesViewModel savedSchemesViewModel);
}
