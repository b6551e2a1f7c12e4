/*
 * Drives MainActivity with synthetic touch events and DeveloperActivity with clicks, then checks
 * the outcome through App, SharedDataUtils, the Repository and files under external storage.
 * Background work is awaited with TestUi's idle and waitFor, and direct repository reads go
 * through onIo. The storage permission request is answered by hand, since no user is there to
 * grant it.
 */
package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.idle;
import static com.velmevan.ic2planner.activity.TestUi.onIo;
import static com.velmevan.ic2planner.activity.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.util.SharedDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Job 15: the swipe combo, the dev mode code and the developer screen's actions. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {

    /** Up, up, down, down, left, right, left, right. */
    private static final int[][] COMBO = {{0, -1}, {0, -1}, {0, 1}, {0, 1}, {-1, 0}, {1, 0}, {-1, 0}, {1, 0}};
    /**
     * Scheme code whose cached last tick must exist before the cache wipe and be gone after it.
     */
    private static final String SINGLE_CELL = "000000000000000000000000000A000000000000000A010A00"
            + "0000000000000A00000000000000000000000000000000000000000000rh00rid00";

    @Test
    public void theSwipeComboAndCodeBThenATurnDevModeOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int[] step : COMBO) {
            // Each swipe covers 0.6 of the shorter screen side.
            swipe(main, step, 0.6f);
        }
        Fragment dialog = devModeDialog(main);
        assertNotNull("the combo opens the dev mode dialog", dialog);
        assertFalse(App.getInstance().isDevMode());
        // The code is entered as B then A; dev mode turns on, is saved to shared preferences, and
        // the dialog shows the access-granted text.
        dialog.requireView().findViewById(R.id.b_button).performClick();
        dialog.requireView().findViewById(R.id.a_button).performClick();
        assertTrue(App.getInstance().isDevMode());
        assertTrue(SharedDataUtils.getDevModeIsOn(main));
        assertTrue(shows(dialog.requireView(), main.getString(R.string.access_granted)));
    }

    /** A wrong swipe or 10 s without a swipe start the combo over; taps don't; A, B, A is refused. */
    @Test
    public void comboStartsOverAfterAWrongSwipeOrAPauseAndAWrongCodeIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < COMBO.length; i++) {
            // At i = 5 the step reuses COMBO[4], a left where a right is due, so the first run
            // breaks on its sixth swipe.
            swipe(main, COMBO[i == 5 ? 4 : i], 0.6f);
        }
        for (int i = 0; i < COMBO.length; i++) {
            swipe(main, COMBO[i], 0.6f);
            if (i == 3) {
                // The 11 s pause after the fourth swipe is longer than the allowed gap, so the
                // last four swipes don't finish the combo.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            }
        }
        assertNull(devModeDialog(main));

        for (int[] step : COMBO) {
            // A swipe of length 0 is a tap at the screen's middle; with one before every step, the
            // combo still completes.
            swipe(main, step, 0f);
            swipe(main, step, 0.6f);
        }
        Fragment dialog = devModeDialog(main);
        for (int button : new int[]{R.id.a_button, R.id.b_button, R.id.a_button}) {
            dialog.requireView().findViewById(button).performClick();
        }
        assertFalse(App.getInstance().isDevMode());
    }

    @Test
    public void developerScreenExportsWipesAndReloadsSchemes() throws Exception {
        App.getInstance().setDevModeIsOn(true);
        Repository repository = App.getAppComponent(RuntimeEnvironment.getApplication()).repository();
        // Waits for the three default schemes to be in the database before anything reads from it
        // or adds to it.
        waitFor(() -> schemes(true) == 3);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
        // The all-zero array of 54 is a layout with no component in any cell.
        repository.saveScheme(null, new int[54], 0, 0, "My reactor", false, null, image);
        waitFor(() -> schemes(false) == 1);
        DeveloperActivity dev = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        View screen = dev.getWindow().getDecorView();

        // The export first asks for WRITE_EXTERNAL_STORAGE. The test checks that request, grants
        // the permission in the shadow app and delivers the result itself with request code 0.
        dev.findViewById(R.id.button_extract_default_db).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage[0], shadowOf(dev).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        dev.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // shows() succeeds once a visible TextView in the window holds exactly this text.
        waitFor(() -> shows(screen, "Default schemes extracted"));
        JsonObject defaults = readJson("default_schemes.json");
        assertEquals(3, defaults.getAsJsonArray("schemes").size());
        assertEquals(3, defaults.getAsJsonArray("ticks").size());
        // A folder in the file's place cannot be written.
        File blocked = new File(Environment.getExternalStorageDirectory(), "user_schemes.json");
        assertTrue(blocked.mkdir());
        dev.findViewById(R.id.button_extract_user_db).performClick();
        waitFor(() -> shows(screen, "Failed to extract schemes"));
        // With the folder gone, the second export can write the file, and it includes the saved
        // scheme's name.
        assertTrue(blocked.delete());
        dev.findViewById(R.id.button_extract_user_db).performClick();
        waitFor(() -> shows(screen, "User schemes extracted"));
        assertEquals("My reactor", readJson("user_schemes.json").getAsJsonArray("schemes")
                .get(0).getAsJsonObject().get("name").getAsString());

        // Wiping defaults empties that list, copying from assets brings back all three, and wiping
        // user schemes leaves the defaults at three.
        dev.findViewById(R.id.wipe_default_schemes_button).performClick();
        waitFor(() -> schemes(true) == 0);
        dev.findViewById(R.id.copy_db_from_assets_button).performClick();
        waitFor(() -> schemes(true) == 3);
        dev.findViewById(R.id.wipe_user_schemes_button).performClick();
        waitFor(() -> schemes(false) == 0);
        assertEquals(3, schemes(true));
        assertTrue(onIo(() -> repository.getLastReactorTickDirectly(SINGLE_CELL) != null));
        dev.findViewById(R.id.wipe_cached_button).performClick();
        // Only the wipe-cached button removes the cached tick; it was still there after the scheme
        // wipes above.
        waitFor(() -> onIo(() -> repository.getLastReactorTickDirectly(SINGLE_CELL) == null));
    }

    @Test
    public void developerScreenTogglesTheCacheOpensAppSettingsAndLeavesDevMode() {
        App.getInstance().setDevModeIsOn(true);
        DeveloperActivity dev = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        assertTrue(SharedDataUtils.getUseCachedResults(dev));
        dev.findViewById(R.id.use_cache_switch).performClick();
        assertFalse(SharedDataUtils.getUseCachedResults(dev));

        dev.findViewById(R.id.open_app_settings_button).performClick();
        Intent settings = shadowOf(dev).getNextStartedActivity();
        // The action and the package URI match what DevUtils.showInstalledAppDetails builds for
        // this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.velmevan.ic2planner", settings.getDataString());

        // Leaving dev mode clears both the in-memory flag and the stored one, turns caching back
        // on and finishes the screen.
        dev.findViewById(R.id.exit_dev_mode_button).performClick();
        assertFalse(App.getInstance().isDevMode());
        assertFalse(SharedDataUtils.getDevModeIsOn(dev));
        assertTrue("leaving dev mode turns the cache back on", SharedDataUtils.getUseCachedResults(dev));
        assertTrue(dev.isFinishing());
    }

    private static Fragment devModeDialog(MainActivity main) {
        // Idles first so pending fragment transactions are committed before the lookup by tag.
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("dev_mode");
    }

    /** A touch from the screen's middle in direction (dx, dy), over a share of its shorter side. */
    private static void swipe(MainActivity main, int[] direction, float share) {
        Point size = new Point();
        main.getWindowManager().getDefaultDisplay().getSize(size);
        // On a 320 by 480 screen at share 0.6 the length is 192, so an up swipe (0, -1) starts at
        // (160, 336) and lifts at (160, 144), centred on the middle.
        float length = share * Math.min(size.x, size.y);
        float x = size.x / 2f - direction[0] * length / 2;
        float y = size.y / 2f - direction[1] * length / 2;
        // Only a down and an up event are sent, 100 ms apart, with no move events between them.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP,
                x + direction[0] * length, y + direction[1] * length, 0));
    }

    private static boolean shows(View view, String text) {
        // Searches depth first; a TextView counts only when it and its ancestors are visible and
        // its whole text equals the given one.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject readJson(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getAsJsonObject();
    }

    private static int schemes(boolean isDefault) {
        Repository repository = App.getAppComponent(RuntimeEnvironment.getApplication()).repository();
        // Counts default schemes when isDefault is true and user schemes otherwise, reading
        // through onIo.
        return onIo(() -> repository.getSchemeListDirectly(isDefault).size());
    }
}
