/*
 * Robolectric tests of the saved-schemes screen. They cover opening it from the main screen's
 * import tab, showing either the three default schemes or the user's own, switching between the
 * two sets with radio buttons, removing user schemes together with their image, and sending a
 * tapped scheme back to the main grid. What is shown is read from the RecyclerView's laid-out
 * children, so a row counts only if it is on screen, which is why the class asks for a tall
 * screen. Loading is asynchronous, so repository reads go through onIo and list changes are
 * awaited with waitFor. The last test drives SavedSchemesAdapter alone, with schemes built from
 * JSON.
 */
package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.idle;
import static com.velmevan.ic2planner.activity.TestUi.onIo;
import static com.velmevan.ic2planner.activity.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.SavedSchemesAdapter;
import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 11, my schemes, and the adapter's rules; the screen is tall enough for the three defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SavedSchemesActivityTest {

    /**
     * The code the main grid must produce after the "Two dual uranium cells" default is loaded. It
     * is compared with ReactorUtils.convertToGlobal of the grid's ids, start heat and factory id.
     */
    private static final String TWO_DUAL_CELLS = "0000000000000000000000000A0A0A00000000000A020C020A"
            + "00000000000A0A0A000000000000000000000000000000000000000000rh00rid00";
    private static final List<String> DEFAULT_NAMES =
            Arrays.asList("Single uranium cell", "Two dual uranium cells", "Fluid single uranium cell");

    @Test
    public void withoutUserSchemesTheDefaultsShowAndATappedOneLoadsIntoTheGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records the for-result start and does not launch the screen, so the
        // test builds SavedSchemesActivity itself from the recorded intent.
        ShadowActivity.IntentForResult open = openMySchemes(main);
        assertEquals(SavedSchemesActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(MainActivity.LOAD_SAVED_SCHEME, open.requestCode);

        SavedSchemesActivity saved = Robolectric.buildActivity(SavedSchemesActivity.class, open.intent).setup().get();
        // The rows appear only after the scheme list loads asynchronously, so this polls until
        // three children are laid out.
        waitFor(() -> shownNames(saved).size() == 3);
        assertTrue(shownNames(saved).containsAll(DEFAULT_NAMES));
        // With no user schemes saved, the screen opens on the default set.
        assertTrue(((RadioButton) saved.findViewById(R.id.default_schemes_radio)).isChecked());
        View item = item(saved, "Two dual uranium cells");
        // Default rows hide their remove button.
        assertEquals("defaults cannot be removed", View.GONE, item.findViewById(R.id.remove_button).getVisibility());

        // Tapping a row finishes the screen with RESULT_OK. receiveResult then hands the result
        // intent back to the main screen, as Android would, under the same request.
        item.performClick();
        assertTrue(saved.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        // A full round trip: the grid's re-encoded code must equal the chosen default's code.
        assertEquals(TWO_DUAL_CELLS, ReactorUtils.convertToGlobal(main.getComponentIds(), main.getStartHeat(), main.getFactoryId()));
    }

    @Test
    public void userSchemesShowSwitchToTheDefaultsAndOneIsRemoved() throws Exception {
        Repository repository = App.getAppComponent(RuntimeEnvironment.getApplication()).repository();
        // The call with true counts the defaults, so this waits until all three exist before any
        // user scheme is added.
        waitFor(() -> onIo(() -> repository.getSchemeListDirectly(true).size() == 3));
        // Android's storage dialog grants READ and WRITE together; the row then shows the saved picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 30 by 20 PNG is written so the row's picture can be told apart from the
        // placeholder by its intrinsic width.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first scheme gets the real image. The second names a file that is never created.
        repository.saveScheme(null, new int[54], 0, 0, "My reactor", false, null, image);
        repository.saveScheme(null, TestUi.grid(), 0, 0, "My second", false, null, new File("none.png"));
        // The call with false counts the user's schemes only: two once both saves have landed.
        waitFor(() -> onIo(() -> repository.getSchemeListDirectly(false).size() == 2));

        // start builds the intent directly, without going through the main screen.
        SavedSchemesActivity saved = Robolectric.buildActivity(SavedSchemesActivity.class,
                SavedSchemesActivity.start(RuntimeEnvironment.getApplication())).setup().get();
        List<String> mine = Arrays.asList("My reactor", "My second");
        waitFor(() -> shownNames(saved).size() == 2 && shownNames(saved).containsAll(mine));
        // With user schemes present, the screen opens on the user set.
        assertTrue(((RadioButton) saved.findViewById(R.id.user_schemes_radio)).isChecked());
        ImageView picture = item(saved, "My reactor").findViewById(R.id.scheme_image);
        assertEquals("the saved picture, not the placeholder", 30, picture.getDrawable().getIntrinsicWidth());

        // Each radio click swaps the shown set. Both directions are checked by their row names.
        saved.findViewById(R.id.default_schemes_radio).performClick();
        waitFor(() -> shownNames(saved).size() == 3 && shownNames(saved).containsAll(DEFAULT_NAMES));
        saved.findViewById(R.id.user_schemes_radio).performClick();
        waitFor(() -> shownNames(saved).size() == 2 && shownNames(saved).containsAll(mine));

        // Both removed at once: the list drops each row as it is tapped.
        RecyclerView list = saved.findViewById(R.id.recycler_view);
        // The second row's view is held before the first removal, because item() finds rows by
        // index among laid-out children. This lets both remove buttons be tapped without waiting
        // for a new layout, and the adapter count drops at each tap.
        View second = item(saved, "My second");
        item(saved, "My reactor").findViewById(R.id.remove_button).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        second.findViewById(R.id.remove_button).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // Once the last user scheme is gone, the adapter falls back to the defaults, so three rows
        // come back and the default radio ends up checked.
        waitFor(() -> !shownNames(saved).contains("My reactor") && shownNames(saved).size() == 3);
        // The removals reach the repository. The read runs through onIo.
        assertTrue(onIo(() -> repository.getSchemeListDirectly(false)).isEmpty());
        // Removing a scheme also deletes its image file.
        assertFalse("its image is deleted", image.exists());
        assertTrue(((RadioButton) saved.findViewById(R.id.default_schemes_radio)).isChecked());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletTheTabletScreenOpens() {
        // Under sw600dp the tablet main screen opens the tablet variant of the saved-schemes
        // screen.
        MainActivity main = Robolectric.buildActivity(TabletMainActivity.class).setup().get();
        assertEquals(TabletSavedSchemesActivity.class.getName(),
                openMySchemes(main).intent.getComponent().getClassName());
    }

    /**
     * The adapter shows the user's schemes, or the set switched to, or the defaults when there are
     * no user schemes.
     */
    @Test
    public void adapterShowsTheChosenSetAndTheDefaultsWhenThereAreNoUserSchemes() {
        ReactorScheme mine = scheme("mine", false);
        ReactorScheme d1 = scheme("d1", true);
        ReactorScheme d2 = scheme("d2", true);
        // No listener is given. The test only calls swap, switchSchemes and getItemCount.
        SavedSchemesAdapter adapter = new SavedSchemesAdapter(null);
        // One user scheme and three defaults. The user set shows first, so the count is 1.
        adapter.swap(Arrays.asList(mine, d1, d2, scheme("d3", true)));
        assertEquals("the user's schemes first", 1, adapter.getItemCount());
        adapter.switchSchemes(true);
        assertEquals(3, adapter.getItemCount());
        // A default removed (in dev mode) while the defaults are shown: they stay shown.
        adapter.swap(Arrays.asList(mine, d1, d2));
        assertEquals("still the defaults", 2, adapter.getItemCount());
        adapter.switchSchemes(false);
        assertEquals(1, adapter.getItemCount());
        // The last user scheme removed: the defaults.
        adapter.swap(Arrays.asList(d1, d2));
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * Builds a scheme through Gson with only schemeCode and isDefault in the JSON, which is all
     * the adapter test needs.
     */
    private static ReactorScheme scheme(String code, boolean isDefault) {
        return new Gson().fromJson("{\"schemeCode\":\"" + code + "\",\"isDefault\":" + isDefault + "}", ReactorScheme.class);
    }

    /**
     * Opens the import tab and idles the main looper so the tab's view exists before its button is
     * tapped. It then returns the for-result start the shadow recorded.
     */
    private static ShadowActivity.IntentForResult openMySchemes(MainActivity main) {
        main.findViewById(R.id.tab_import).performClick();
        idle();
        main.findViewById(R.id.open_from_my_schemes_button).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * Reads only laid-out children, not adapter items, so rows off screen are missed. This is why
     * the class uses a tall screen.
     */
    private static List<String> shownNames(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.scheme_name_text)).getText().toString());
        }
        return names;
    }

    /**
     * For a name that is not shown, indexOf gives -1 and getChildAt returns null.
     */
    private static View item(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.getChildAt(shownNames(activity).indexOf(name));
    }
}
