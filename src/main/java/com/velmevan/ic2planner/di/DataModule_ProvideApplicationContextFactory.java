/*
 * Keeps the DataModule it is given and calls provideApplicationContext afresh on every get().
 * Preconditions.checkNotNull throws a NullPointerException with the quoted message if that call
 * returns null, and create() only wraps the constructor.
 */
package com.velmevan.ic2planner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider that calls DataModule.provideApplicationContext and rejects a null result.
 */
public final class DataModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final DataModule module;

  public DataModule_ProvideApplicationContextFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DataModule module) {
    return new DataModule_ProvideApplicationContextFactory(module);
  }
}
