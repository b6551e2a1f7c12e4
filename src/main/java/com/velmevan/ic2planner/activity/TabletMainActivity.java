/*
 * Tablet variant of MainActivity that adds nothing, launched by StartUpActivity on tablets.
 */
package com.velmevan.ic2planner.activity;

public class TabletMainActivity extends MainActivity {
}
