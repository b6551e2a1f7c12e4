/*
 * Supplies SavedSchemesViewModel to Dagger, reading the Repository provider on every get() and
 * passing the value to the package-private constructor. The static helpers build the same objects
 * without a factory instance.
 */
package com.velmevan.ic2planner.viewmodel;

import com.velmevan.ic2planner.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSchemesViewModel_Factory implements Factory<SavedSchemesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SavedSchemesViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedSchemesViewModel get() {
    return newSavedSchemesViewModel(repositoryProvider.get());
  }

  public static Factory<SavedSchemesViewModel> create(Provider<Repository> repositoryProvider) {
    return new SavedSchemesViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a Repository skip the provider.
   */
  public static SavedSchemesViewModel newSavedSchemesViewModel(Repository repository) {
    return new SavedSchemesViewModel(repository);
  }
}
