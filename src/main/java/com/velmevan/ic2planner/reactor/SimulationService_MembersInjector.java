/*
 * Assigns SimulationService's injected repository and gson fields from providers. injectMembers
 * takes one instance from each provider per call and passes it to the matching static inject
 * method. Those methods set a single field directly, which works because the fields are
 * package-private and this class is in the same package.
 */
package com.velmevan.ic2planner.reactor;

import com.google.gson.Gson;
import com.velmevan.ic2planner.data.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimulationService_MembersInjector
    implements MembersInjector<SimulationService> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SimulationService_MembersInjector(
      Provider<Repository> repositoryProvider, Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SimulationService> create(
      Provider<Repository> repositoryProvider, Provider<Gson> gsonProvider) {
    return new SimulationService_MembersInjector(repositoryProvider, gsonProvider);
  }

  /**
   * The providers are asked on every call, so whether instances are shared between services
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(SimulationService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRepository(SimulationService instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectGson(SimulationService instance, Gson gson) {
    instance.gson = gson;
  }
}
