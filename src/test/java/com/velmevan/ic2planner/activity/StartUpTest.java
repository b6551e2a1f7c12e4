/*
 * Robolectric tests that start the app the way the launcher or a browser would. launch resolves
 * each intent through the package manager to StartUpActivity, checks that it finishes during
 * setup, and the tests then read what it started from its shadow. openLink goes one step further:
 * it builds MainActivity from the forwarded intent and idles the main looper before the grid is
 * read. Background work, such as temp file cleanup and the default schemes, is polled with
 * waitFor, and repository reads run on an io thread through onIo.
 */
package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.idle;
import static com.velmevan.ic2planner.activity.TestUi.onIo;
import static com.velmevan.ic2planner.activity.TestUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RadioButton;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.util.CleanUpService;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Job 1 (start) and job 13 (open a link). */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** Resolves the intent through the manifest, as Android does, and runs StartUpActivity. */
    private static Activity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Resolution is limited to this app's own manifest, so no other installed package can
        // answer the intent.
        intent.setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity handles " + intent, target);
        // Fails if another activity of the app claims the same action and category.
        assertEquals(StartUpActivity.class.getName(), target.activityInfo.name);
        Activity startUp = Robolectric.buildActivity(StartUpActivity.class, intent).setup().get();
        // StartUpActivity only forwards: it must already be finishing once setup returns.
        assertTrue(startUp.isFinishing());
        return startUp;
    }

    /** Opens the link and follows StartUpActivity to the main screen. */
    private static MainActivity openLink(String link) {
        Activity startUp = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        Intent next = shadowOf(startUp).getNextStartedActivity();
        // The link travels unchanged as the data of the forwarded intent.
        assertEquals(Uri.parse(link), next.getData());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets work posted to the main thread run before callers read the grid.
        idle();
        return main;
    }

    @Test
    public void launcherStartCleansTempImagesOpensMainAndLoadsDefaultSchemes() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.setDataPath();
        File tempImage = new File(app.getDataPath() + File.separator + "share_img", "old.png");
        // mkdirs returns false when share_img already exists, so the test needs a fresh directory.
        assertTrue(tempImage.getParentFile().mkdirs() && tempImage.createNewFile());

        Activity startUp = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent service = shadowOf(startUp).getNextStartedService();
        assertEquals(CleanUpService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and started with flags 0 and start id 1.
        Robolectric.buildService(CleanUpService.class, service).create().startCommand(0, 1);
        // The deletion can finish after startCommand returns, so the test polls for it.
        waitFor(() -> !tempImage.exists());
        assertFalse("temp share image left", tempImage.exists());
        assertEquals(MainActivity.class.getName(),
                shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());

        Repository repository = App.getAppComponent(app).repository();
        // The default schemes appear asynchronously, so the list is read only once it is
        // non-empty.
        waitFor(() -> !onIo(() -> repository.getSchemeListDirectly(true)).isEmpty());
        List<String> names = new ArrayList<>();
        for (ReactorScheme scheme : onIo(() -> repository.getSchemeListDirectly(true))) {
            names.add(scheme.name);
        }
        // Three defaults are expected, but only two of them are checked by name.
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.contains("Single uranium cell"));
        assertTrue(names.toString(), names.contains("Fluid single uranium cell"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletStartOpensTabletMainWithTheLink() {
        // An empty 54-slot grid with heat 0 and mode 0: only the target activity matters here.
        String link = ReactorUtils.convertToShareString(new int[54], 0, 0);
        Activity startUp = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        Intent next = shadowOf(startUp).getNextStartedActivity();
        assertEquals(TabletMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse(link), next.getData());
    }

    @Test
    public void schemeLinkOpensTheAppWithThatGrid() {
        int[] grid = new int[54];
        grid[0] = ReactorExtras.Id.URANIUM_QUAD_ROD;
        grid[13] = ReactorExtras.Id.OVERCLOCKED_HEAT_VENT;
        grid[53] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        // Start heat 300 and mode 1, which must select the fluid toolbox, as the assertion below
        // checks.
        MainActivity main = openLink(ReactorUtils.convertToShareString(grid, 300, 1));

        assertArrayEquals(grid, main.getComponentIds());
        assertEquals(300, main.getStartHeat());
        assertTrue(((RadioButton) main.findViewById(R.id.fluid_toolbox_radio)).isChecked());

        // A link whose heat part is no number opens the app with an empty grid.
        assertArrayEquals(new int[54], openLink("ic2planner://reactor?scheme=0F0Frhxyrid00").getComponentIds());
    }

    @Test
    public void plannerLinkOpensTheAppWithThatGrid() {
        // The web planner packs 10 header bits, then 7 bits per cell, the last cell lowest.
        // Old planner id 1 is a uranium cell, 7 a heat vent.
        BigInteger code = BigInteger.ZERO;
        // The column x is the outer loop, so cells are packed column by column. The first cell
        // packed ends up in the highest bits.
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 6; y++) {
                int oldId = x == 4 && y == 2 ? 1 : x == 3 && y == 2 ? 7 : 0;
                code = code.shiftLeft(7).or(BigInteger.valueOf(oldId));
            }
        }
        // Ten zero bits fill the header below the cells. The result is appended to the planner URL
        // in base 36.
        code = code.shiftLeft(10);
        MainActivity main = openLink(ReactorExtras.TALONMAGE_PLANNER_URL + code.toString(36));

        int[] expected = new int[54];
        // The grid is row-major with 9 columns. Planner cell x=4, y=2 lands in slot 2*9+4 = 22,
        // and x=3, y=2 lands in slot 21.
        expected[2 * 9 + 4] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        expected[2 * 9 + 3] = ReactorExtras.Id.HEAT_VENT;
        assertArrayEquals(expected, main.getComponentIds());
    }
}
