package com.velmevan.ic2planner.util;

import android.util.Log;

import timber.log.Timber;

/**
 * Timber tree for release. Only logs with error level and above are kept.
 */
public class TimberReleaseTree extends Timber.DebugTree {
    @Override
    protected void log(final int priority, final String tag, final String message, final Throwable t) {
        // Errors and asserts are logged. Lower priorities are dropped.
        if (priority >= Log.ERROR) {
            super.log(priority, tag, message, t);
        }
    }
}
