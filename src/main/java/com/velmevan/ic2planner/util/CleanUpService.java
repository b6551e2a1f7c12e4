/*
 * Background service that deletes every file in the share_img folder under the app's data path. It
 * works only when started with the intent from cleanTempImages; other intents are ignored. The
 * work runs on the IntentService worker thread, one intent at a time.
 */
package com.velmevan.ic2planner.util;

import android.Manifest;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.reactor.ReactorExtras;

import java.io.File;

import timber.log.Timber;

public class CleanUpService extends IntentService {

    private static final String TAG = "CleanUpService";

    private static final String ACTION_CLEAN_TEMP_IMAGES = "ACTION_CLEAN_TEMP_IMAGES";

    /**
     * Builds the intent whose action onHandleIntent dispatches to the deletion.
     */
    @NonNull
    public static Intent cleanTempImages(Context context) {
        final Intent intent = new Intent(context, CleanUpService.class);
        intent.setAction(ACTION_CLEAN_TEMP_IMAGES);
        return intent;
    }

    public CleanUpService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing action ends the call without work.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_CLEAN_TEMP_IMAGES:
                cleanTempImages();
                break;
        }
    }

    private void cleanTempImages() {
        // Deletion runs only when WRITE_EXTERNAL_STORAGE is granted; otherwise only a warning is
        // logged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            try {
                File tempDir = new File(App.getInstance().getDataPath() + File.separator + ReactorExtras.TEMP_SHARE_IMG_FOLDER);
                if (tempDir.exists()) {
                    boolean result;
                    // Any exception while listing or deleting is caught below and logged, so the
                    // service never crashes on it.
                    File[] tempFiles = tempDir.listFiles();
                    if (tempFiles.length > 0) {
                        Timber.i("Cleaning temp images (%d)", tempFiles.length);
                        for (File tempFile : tempFiles) {
                            // Each entry is deleted once; a false result is only logged and does
                            // not stop the loop.
                            result = tempFile.delete();
                            Timber.v("removed %b %s", result, tempFile.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "Failed to remove temp images");
            }
        } else {
            Timber.w("No permissions to clean temp images.");
        }
    }

}
