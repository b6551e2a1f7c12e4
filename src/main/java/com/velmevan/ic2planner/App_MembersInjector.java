/*
 * Dagger members injector for App that stores providers for the two dispatching injectors. On
 * injectMembers it pulls one value from each provider and writes it straight into App's
 * package-visible @Inject fields.
 */
package com.velmevan.ic2planner;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new App_MembersInjector(serviceInjectorProvider, activityInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The providers are read again on every call, the service injector first and the activity
    // injector second.
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  /**
   * The static setters inject a single field without a provider, and they rely on same-package
   * access to App's fields.
   */
  public static void injectServiceInjector(
      App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
