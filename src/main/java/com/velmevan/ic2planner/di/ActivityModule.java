/*
 * Dagger module listed in AppComponent's modules; it declares no bindings.
 */
package com.velmevan.ic2planner.di;

import dagger.Module;

@Module
abstract class ActivityModule {
}
