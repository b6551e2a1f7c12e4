/*
 * Empty subclass of the library capture screen, used for portrait scanning.
 */
package com.velmevan.ic2planner.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class PortraitCaptureActivity extends CaptureActivity {
}
