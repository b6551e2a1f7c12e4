/*
 * Abstract Dagger module listed in AppComponent; its one method carries no binding annotation.
 */
package com.velmevan.ic2planner.di;

import com.velmevan.ic2planner.reactor.SimulationService;

import dagger.Module;

@Module
abstract class ServiceModule {
    abstract SimulationService simulationService();
}
