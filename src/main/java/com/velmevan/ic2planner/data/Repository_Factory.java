/*
 * Supplies Repository instances from three providers for Context, SchemeDatabase and Gson. create
 * wraps the providers in a factory, and newRepository builds a Repository straight from ready
 * values.
 */
package com.velmevan.ic2planner.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<Context> contextProvider;

  private final Provider<SchemeDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public Repository_Factory(Provider<Context> contextProvider,
      Provider<SchemeDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Repository get() {
    return new Repository(contextProvider.get(), databaseProvider.get(), gsonProvider.get());
  }

  public static Factory<Repository> create(Provider<Context> contextProvider,
      Provider<SchemeDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new Repository_Factory(contextProvider, databaseProvider, gsonProvider);
  }

  public static Repository newRepository(Context context, SchemeDatabase database, Gson gson) {
    return new Repository(context, database, gson);
  }
}
