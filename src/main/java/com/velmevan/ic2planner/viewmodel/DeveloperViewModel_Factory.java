/*
 * Creates DeveloperViewModel instances for Dagger from Storage and Repository providers. Each call
 * to get() reads both providers and passes the values to the package-private constructor, while
 * create() and newDeveloperViewModel() offer the same construction without an existing factory
 * instance.
 */
package com.velmevan.ic2planner.viewmodel;

import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.data.Storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperViewModel_Factory implements Factory<DeveloperViewModel> {
  private final Provider<Storage> storageProvider;

  private final Provider<Repository> repositoryProvider;

  public DeveloperViewModel_Factory(Provider<Storage> storageProvider,
      Provider<Repository> repositoryProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeveloperViewModel get() {
    return newDeveloperViewModel(storageProvider.get(), repositoryProvider.get());
  }

  public static Factory<DeveloperViewModel> create(Provider<Storage> storageProvider,
      Provider<Repository> repositoryProvider) {
    return new DeveloperViewModel_Factory(storageProvider, repositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static DeveloperViewModel newDeveloperViewModel(Storage storage, Repository repository) {
    return new DeveloperViewModel(storage, repository);
  }
}
