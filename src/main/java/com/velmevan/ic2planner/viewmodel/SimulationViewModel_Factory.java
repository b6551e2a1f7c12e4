/*
 * Supplies SimulationViewModel to Dagger. Each get() takes the current Repository from its
 * provider and calls the package-private constructor, and create() or newSimulationViewModel()
 * give the same result without keeping a factory.
 */
package com.velmevan.ic2planner.viewmodel;

import com.velmevan.ic2planner.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimulationViewModel_Factory implements Factory<SimulationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SimulationViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SimulationViewModel get() {
    return newSimulationViewModel(repositoryProvider.get());
  }

  public static Factory<SimulationViewModel> create(Provider<Repository> repositoryProvider) {
    return new SimulationViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly for callers that already hold a Repository.
   */
  public static SimulationViewModel newSimulationViewModel(Repository repository) {
    return new SimulationViewModel(repository);
  }
}
