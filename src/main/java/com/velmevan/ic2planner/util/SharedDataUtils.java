/*
 * Reads and writes user settings in the private preferences file "user_settings", with a getter
 * and setter per key and a fixed default in each getter: 0 for the counts, simulation speed and
 * schemes version, 1 for both output modifiers, true for cached results and false for dev mode and
 * GregTech items. Every setter writes with apply, which queues the disk write, except the Realm
 * migration try count, which uses commit. Turning dev mode off also resets cached results to on.
 */
package com.velmevan.ic2planner.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedDataUtils {

    private SharedDataUtils() {

    }

    private static final String KEY_REALM_MIGRATION_TRY_COUNT = "REALM_MIGRATION_TRY_COUNT";
    private static final String KEY_HU_OUTPUT_MODIFIER = "HU_OUTPUT_MODIFIER";
    private static final String KEY_EU_OUTPUT_MODIFIER = "EU_OUTPUT_MODIFIER";
    private static final String KEY_LAUNCH_COUNT = "LAUNCH_COUNT";
    private static final String KEY_USE_CACHED_RESULTS = "CACHE_SIMULATION_RESULTS";
    private static final String KEY_SIMULATION_SPEED = "SIMULATION_SPEED";
    private static final String KEY_GREG_TECH_ITEMS_ON = "GREG_TECH_ITEMS_ON";
    private static final String KEY_DEFAULT_SCHEMES_VERSION = "DEFAULT_SCHEMES_VERSION";
    private static final String KEY_DEV_MODE = "DEV_MODE";

    private static final String USER_SETTINGS_PREFERENCES = "user_settings";

    public static int getRealmMigrationTryCount(Context context) {
        return getPreferences(context).getInt(KEY_REALM_MIGRATION_TRY_COUNT, 0);
    }

    public static void setRealmMigrationTryCount(Context context, int tryCount) {
        // commit writes synchronously, so the new count is on disk before this method returns,
        // unlike the apply calls elsewhere.
        getPreferences(context).edit().putInt(KEY_REALM_MIGRATION_TRY_COUNT, tryCount).commit();
    }

    public static void setHUOutputModifier(Context context, float modifier) {
        getPreferences(context).edit().putFloat(KEY_HU_OUTPUT_MODIFIER, modifier).apply();
    }

    public static float getHUOutputModifier(Context context) {
        return getPreferences(context).getFloat(KEY_HU_OUTPUT_MODIFIER, 1);
    }

    public static void setEUOutputModifier(Context context, float modifier) {
        getPreferences(context).edit().putFloat(KEY_EU_OUTPUT_MODIFIER, modifier).apply();
    }

    public static float getEUOutputModifier(Context context) {
        return getPreferences(context).getFloat(KEY_EU_OUTPUT_MODIFIER, 1);
    }

    public static int getAppLaunchCount(final Context context) {
        return getPreferences(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void setAppLaunchCount(final Context context, final int launchCount) {
        getPreferences(context).edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
    }

    public static void setUseCachedResults(final Context context, final boolean boolCacheResults) {
        getPreferences(context).edit().putBoolean(KEY_USE_CACHED_RESULTS, boolCacheResults).apply();
    }

    public static boolean getUseCachedResults(final Context context) {
        // Caching defaults to on when never set, matching the value forced when dev mode is turned
        // off.
        return getPreferences(context).getBoolean(KEY_USE_CACHED_RESULTS, true);
    }

    public static void setDevModeOn(final Context context, final boolean isDevModeOn) {
        getPreferences(context).edit().putBoolean(KEY_DEV_MODE, isDevModeOn).apply();
        // Only the off switch touches the cache flag; switching on leaves it as it was.
        if (!isDevModeOn) {
            setUseCachedResults(context, true);
        }
    }

    public static boolean getDevModeIsOn(final Context context) {
        return getPreferences(context).getBoolean(KEY_DEV_MODE, false);
    }

    public static void setSimulationSpeed(final Context context, final int speed) {
        getPreferences(context).edit().putInt(KEY_SIMULATION_SPEED, speed).apply();
    }

    public static int getSimulationSpeed(final Context context) {
        return getPreferences(context).getInt(KEY_SIMULATION_SPEED, 0);
    }

    public static void setGregTechItemsOn(final Context context, final boolean gregStuffOn) {
        getPreferences(context).edit().putBoolean(KEY_GREG_TECH_ITEMS_ON, gregStuffOn).apply();
    }

    public static boolean getGregTechItemsOn(final Context context) {
        return getPreferences(context).getBoolean(KEY_GREG_TECH_ITEMS_ON, false);
    }

    public static int getDefaultSchemesVersion(final Context context) {
        return getPreferences(context).getInt(KEY_DEFAULT_SCHEMES_VERSION, 0);
    }

    public static void setDefaultSchemesVersion(final Context context, final int version) {
        getPreferences(context).edit().putInt(KEY_DEFAULT_SCHEMES_VERSION, version).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        // Uses the caller's context and the "user_settings" file, while EnergyUnit opens its own
        // file through the App instance, so these keys and the energy unit never share a file.
        return context.getSharedPreferences(USER_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
    }
}
