/*
 * Runs without a layout of its own. onCreate reads the scheme and its final tick from the launch
 * intent, a background task draws the picture from them and writes it as a PNG, and the main
 * thread then offers that file with the scheme's share string. The fields filled in onCreate are
 * read later by the task and by share(), so the task may only start once they are set. Every path
 * ends in finish(), whether sharing started, drawing failed or the input was missing.
 */
package com.velmevan.ic2planner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.util.BitmapUtils;
import com.velmevan.ic2planner.util.EnergyUnit;
import com.velmevan.ic2planner.util.ReactorUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Makes the share picture of a simulated scheme, saves it in the temp share folder and offers it
 * with the scheme's link through the system share sheet.
 */
public class ShareActivity extends Activity {

    private static final String KEY_COMPONENT_IDS = "COMPONENT_IDS";
    private static final String KEY_START_HEAT = "START_HEAT";
    private static final String KEY_FACTORY_ID = "FACTORY_ID";
    private static final String KEY_FINAL_RESULT = "FINAL_RESULT";
    /**
     * Must equal the authority of a FileProvider registered for the app, or
     * FileProvider.getUriForFile throws.
     */
    private static final String FILE_PROVIDER = "com.velmevan.ic2planner.fileprovider";

    private int[] mComponentIds;
    private int mStartHeat;
    private int mFactoryId;

    /**
     * The tick travels as a Parcelable extra and is read back with getParcelableExtra in onCreate.
     */
    public static Intent start(Context context, int[] componentIds, int startHeat, int factoryId, TickResult finalResultTick) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(KEY_COMPONENT_IDS, componentIds);
        intent.putExtra(KEY_START_HEAT, startHeat);
        intent.putExtra(KEY_FACTORY_ID, factoryId);
        intent.putExtra(KEY_FINAL_RESULT, finalResultTick);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComponentIds = getIntent().getIntArrayExtra(KEY_COMPONENT_IDS);
        // Start heat and factory id fall back to 0 when absent; only the ids, the tick and the
        // data path are required below.
        mStartHeat = getIntent().getIntExtra(KEY_START_HEAT, 0);
        mFactoryId = getIntent().getIntExtra(KEY_FACTORY_ID, 0);
        TickResult result = getIntent().getParcelableExtra(KEY_FINAL_RESULT);
        if (mComponentIds == null || result == null || App.getInstance().getDataPath() == null) {
            Timber.e("Nothing to share");
            finish();
            return;
        }
        // The tick is the task's only parameter and is read back as params[0].
        new ShareAsync(this).execute(result);
    }

    private void share(String imagePath) {
        // A null path means the task could not draw or save the picture, so nothing is shared.
        if (imagePath != null) {
            Uri imageUri = FileProvider.getUriForFile(this, FILE_PROVIDER, new File(imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TEXT, ReactorUtils.convertToShareString(mComponentIds, mStartHeat, mFactoryId));
            // Lets the app picked in the share sheet read the image through its content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, null));
        }
        finish();
    }

    /**
     * Draws and saves the picture off the main thread; the activity is held weakly, as in
     * QRActivity.
     */
    private static class ShareAsync extends AsyncTask<TickResult, Void, String> {
        private final WeakReference<ShareActivity> mReference;

        ShareAsync(ShareActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(TickResult... params) {
            ShareActivity activity = mReference.get();
            if (activity == null) {
                return null;
            }
            // The picture combines the layout, the start heat and a results text prepared from the
            // tick with the unit returned by EnergyUnit.read().
            Bitmap bitmap = BitmapUtils.createBitmapForShare(activity, ComponentFactory.getInstance(activity.mFactoryId),
                    activity.mComponentIds, activity.mStartHeat,
                    ReactorUtils.prepareResults(activity, params[0], activity.mFactoryId, activity.mStartHeat, true, EnergyUnit.read()));
            if (bitmap == null) {
                Timber.e("Failed to create the share picture");
                return null;
            }
            // Files are named after the current time in milliseconds, so two shares a millisecond
            // apart get different files in the temp share folder.
            File file = new File(App.getInstance().getDataPath() + File.separator + ReactorExtras.TEMP_SHARE_IMG_FOLDER,
                    System.currentTimeMillis() + ".png");
            return BitmapUtils.saveBitmap(bitmap, file, true);
        }

        @Override
        protected void onPostExecute(String imagePath) {
            // Runs on the main thread; if the activity has already been collected, nothing more
            // happens.
            ShareActivity activity = mReference.get();
            if (activity != null) {
                activity.share(imagePath);
            }
        }
    }
}
