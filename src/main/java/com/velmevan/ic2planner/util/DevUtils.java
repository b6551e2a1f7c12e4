package com.velmevan.ic2planner.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class DevUtils {

    /**
     * The intent that opens the system's details screen of the given app.
     */
    public static Intent showInstalledAppDetails(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }
}
