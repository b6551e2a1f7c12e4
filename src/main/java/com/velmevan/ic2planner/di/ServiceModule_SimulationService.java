/*
 * Registers a SimulationService subcomponent with dagger-android. Its Builder is bound into the
 * map of service injector factories under SimulationService.class. A dispatching injector can then
 * find the builder by the service's class, seed it with the service instance and inject that
 * instance.
 */
package com.velmevan.ic2planner.di;

import android.app.Service;

import com.velmevan.ic2planner.reactor.SimulationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_SimulationService.SimulationServiceSubcomponent.class)
public abstract class ServiceModule_SimulationService {

  @Subcomponent
  public interface SimulationServiceSubcomponent extends AndroidInjector<SimulationService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SimulationService> {}
  }

  private ServiceModule_SimulationService() {}

  @Binds
  @IntoMap
  @ClassKey(SimulationService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      SimulationServiceSubcomponent.Builder builder);
}
