/*
 * Robolectric tests of saving a scheme to "my schemes" and sharing it, started from the main
 * screen's export tab or the simulation screen's share tab. Both actions run a simulation first:
 * the tab starts SimulationActivity, runSimulation runs it to a result, and only then is the
 * scheme saved with its picture or handed to ShareActivity. grantStorage runs before the screens
 * are built; it grants storage and then calls setDataPath, whose data path holds the scheme and
 * share_img folders the tests list. Saved schemes are read back through the repository on an IO
 * thread.
 */
package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.grid;
import static com.velmevan.ic2planner.activity.TestUi.idle;
import static com.velmevan.ic2planner.activity.TestUi.mainWithGrid;
import static com.velmevan.ic2planner.activity.TestUi.onIo;
import static com.velmevan.ic2planner.activity.TestUi.openTab;
import static com.velmevan.ic2planner.activity.TestUi.runSimulation;
import static com.velmevan.ic2planner.activity.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Jobs 10 (save scheme) and 12 (share scheme), from the export tab and SimulationActivity's share tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSaveTest {

    @Test
    public void exportTabSave_asksName_simulates_andSavesSchemeWithItsImage() throws Exception {
        // Storage is granted before the screen is built so saving can write the image.
        grantStorage();
        MainActivity main = mainWithGrid();
        // Saving from the export tab does not write at once. It starts a simulation, taken next
        // from the main screen's shadow.
        saveAs(openTab(main, R.id.tab_export), "Four vents");

        SimulationActivity sim = runSimulation(shadowOf(main).getNextStartedActivity());
        // The toast arrives asynchronously, and the simulation screen then finishes.
        waitFor(() -> "Scheme saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sim.isFinishing());
        // Exactly one non-empty PNG is expected in the data path's scheme folder.
        File[] images = new File(App.getInstance().getDataPath(), "scheme").listFiles();
        assertEquals(1, images.length);
        assertTrue(images[0].getName().endsWith(".png") && images[0].length() > 0);

        waitFor(() -> savedSchemes().size() == 1);
        ReactorScheme scheme = savedSchemes().get(0);
        assertEquals("Four vents", scheme.name);
        assertEquals(ReactorUtils.convertToGlobal(grid(), 0, 0), scheme.schemeCode);
        // The stored total energy is the simulated output for TestUi.grid(), the same 2,000,000 EU
        // the simulation tests expect.
        assertEquals(2000000, scheme.totalEnergy);
        assertEquals(images[0].getAbsolutePath(), scheme.imagePath);
    }

    @Test
    public void shareTabSave_whenTheImageCannotBeWritten_toastsNotSaved_andStaysOpen() throws Exception {
        grantStorage();
        // A plain file where the scheme folder should be: the image cannot be written.
        File blocker = new File(App.getInstance().getDataPath(), "scheme");
        // The parent folder is created first so createNewFile can place the blocking file.
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        // The simulation is started directly on the test grid with 0 for its other values.
        SimulationActivity sim = runSimulation(
                SimulationActivity.startSimulation(getApplication(), 0, grid(), 0, 0f));
        saveAs(openTab(sim, R.id.tab_share), "Blocked");
        waitFor(() -> "Scheme was not saved".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save keeps the simulation open and stores nothing.
        assertFalse(sim.isFinishing());
        assertTrue(savedSchemes().isEmpty());
    }

    @Test
    public void exportTabShare_simulates_thenOffersPictureAndLinkInTheShareSheet() throws Exception {
        grantStorage();
        MainActivity main = mainWithGrid();
        openTab(main, R.id.tab_export).getView().findViewById(R.id.share_scheme_button).performClick();
        idle();
        SimulationActivity sim = runSimulation(shadowOf(main).getNextStartedActivity());
        // Once the run ends, the simulation screen starts ShareActivity and finishes.
        Intent toShare = shadowOf(sim).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertTrue(sim.isFinishing());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        // ShareActivity prepares the picture asynchronously, so this waits until it starts the
        // chooser.
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND of a PNG. Its text is the share link, and its stream is
        // a file-provider URI whose last segment names the single picture in share_img.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("ic2planner://reactor?scheme=" + ReactorUtils.convertToGlobal(grid(), 0, 0),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velmevan.ic2planner.fileprovider", image.getAuthority());
        File[] pictures = new File(App.getInstance().getDataPath(), "share_img").listFiles();
        assertEquals(1, pictures.length);
        assertEquals(pictures[0].getName(), image.getLastPathSegment());
        assertTrue(pictures[0].length() > 0);
        // ShareActivity finishes after handing the share to the chooser.
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareTabShare_withoutStoragePermission_requestsItBeforeSharing() throws Exception {
        // No grantStorage here, so the permission is missing when share is tapped.
        SimulationActivity sim = runSimulation(
                SimulationActivity.startSimulation(getApplication(), 0, grid(), 0, 0f));
        openTab(sim, R.id.tab_share).getView().findViewById(R.id.share_scheme_button).performClick();
        idle();
        // Only the system's permission dialog opens; nothing is shared yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(sim).getNextStartedActivity().getAction());
        assertNull(shadowOf(sim).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(sim).getLastRequestedPermission();
        assertEquals(3, request.requestCode); // STORAGE_PERMISSION_SHARE_SCHEME_NO_CLOSE
        // Only WRITE_EXTERNAL_STORAGE is checked, as the first requested permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        grantStorage();
        // The grant is delivered as Android would. Sharing then goes on to ShareActivity, and this
        // request keeps the simulation open.
        sim.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent toShare = shadowOf(sim).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertFalse(sim.isFinishing());
    }

    /**
     * setDataPath is called after the grant, so the path it sets is chosen with the permission
     * already held.
     */
    private static void grantStorage() {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.getInstance().setDataPath();
    }

    /** "Save to my schemes" on an export or share tab, then the name and save in its dialog. */
    private static void saveAs(Fragment tab, String name) {
        tab.getView().findViewById(R.id.save_to_my_schemes_button).performClick();
        idle();
        // The save dialog is found by its tag once the looper has run the transaction.
        View dialog = ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("saveSchemeDialog")).getView();
        ((EditText) dialog.findViewById(R.id.scheme_name_edit)).setText(name);
        // Save on the dialog starts the simulation that the save waits for.
        dialog.findViewById(R.id.save_scheme_button).performClick();
        idle();
    }

    /** The user's saved schemes, read off the main thread, which Room refuses. */
    private static List<ReactorScheme> savedSchemes() {
        return onIo(() -> App.getAppComponent(getApplication()).repository().getSchemeListDirectly(false));
    }
}
