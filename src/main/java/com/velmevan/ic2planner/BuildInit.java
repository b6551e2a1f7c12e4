/*
 * Installs a TimberReleaseTree into Timber; App.onCreate calls this before any of its other setup.
 */
package com.velmevan.ic2planner;

import android.app.Application;

import com.velmevan.ic2planner.util.TimberReleaseTree;

import timber.log.Timber;

/**
 * To initialise release only logging
 */
class BuildInit {
    static void onApplicationCreated(Application application) {
        Timber.plant(new TimberReleaseTree());
    }
}
