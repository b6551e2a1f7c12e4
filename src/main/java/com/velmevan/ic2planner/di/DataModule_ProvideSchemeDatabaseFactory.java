/*
 * Adapts DataModule.provideSchemeDatabase to a Dagger Factory. Each get() calls the module method
 * again and rejects a null result with a NullPointerException. It adds no caching itself; the
 * component wraps it in DoubleCheck to keep one database. proxyProvideSchemeDatabase calls the
 * module method directly, without the null check.
 */
package com.velmevan.ic2planner.di;

import com.velmevan.ic2planner.data.SchemeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideSchemeDatabaseFactory implements Factory<SchemeDatabase> {
  private final DataModule module;

  public DataModule_ProvideSchemeDatabaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public SchemeDatabase get() {
    return Preconditions.checkNotNull(
        module.provideSchemeDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchemeDatabase> create(DataModule module) {
    return new DataModule_ProvideSchemeDatabaseFactory(module);
  }

  /** Proxies {@link DataModule#provideSchemeDatabase()}. */
  public static SchemeDatabase proxyProvideSchemeDatabase(DataModule instance) {
    return instance.provideSchemeDatabase();
  }
}
