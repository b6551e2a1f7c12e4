/*
 * Dagger factory that hands out Storage objects; each get call takes a Gson from the provider and
 * builds a new Storage, with no caching here.
 */
package com.velmevan.ic2planner.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Storage_Factory implements Factory<Storage> {
  private final Provider<Gson> gsonProvider;

  public Storage_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Storage get() {
    return newStorage(gsonProvider.get());
  }

  public static Factory<Storage> create(Provider<Gson> gsonProvider) {
    return new Storage_Factory(gsonProvider);
  }

  /**
   * Static constructor path, usable without a factory instance when a Gson is already at hand.
   */
  public static Storage newStorage(Gson gson) {
    return new Storage(gson);
  }
}
