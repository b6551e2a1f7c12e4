/*
 * Calls provideGson on the stored DataModule each time get() runs, so whether callers share one
 * Gson depends on the module or on any scoping around this factory. A null result throws a
 * NullPointerException.
 */
package com.velmevan.ic2planner.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider that calls DataModule.provideGson and rejects a null result.
 */
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }
}
