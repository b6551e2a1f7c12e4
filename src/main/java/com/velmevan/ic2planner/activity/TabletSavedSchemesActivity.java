/*
 * Tablet subclass of SavedSchemesActivity with no behavior of its own.
 */
package com.velmevan.ic2planner.activity;

public class TabletSavedSchemesActivity extends SavedSchemesActivity {
}
