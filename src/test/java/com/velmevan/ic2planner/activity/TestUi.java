package com.velmevan.ic2planner.activity;

import static org.junit.Assert.fail;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.SimulationService;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.robolectric.Robolectric;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Helpers the activity tests share: the main looper, waiting, Room off the main thread, tabs and a simulated grid. */
final class TestUi {

    private TestUi() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails with "timed out" after 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Room refuses queries on the main thread. */
    static <T> T onIo(Callable<T> query) {
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    /** One uranium cell with four advanced heat vents: stable, 2,000,000 EU in 20000 s. */
    static int[] grid() {
        int[] grid = new int[54];
        grid[10] = 15;
        grid[1] = grid[9] = grid[11] = grid[19] = 3;
        return grid;
    }

    /** The main screen opened by a link to grid(). */
    static MainActivity mainWithGrid() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ReactorUtils.convertToShareString(grid(), 0, 0)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        idle();
        return main;
    }

    /** Clicks the tab and returns the fragment it shows in the controls container. */
    static Fragment openTab(FragmentActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.controls_container);
    }

    /** Opens SimulationActivity, runs the service it starts and waits for the final result. */
    static SimulationActivity runSimulation(Intent intent) throws Exception {
        SimulationActivity sim = Robolectric.buildActivity(SimulationActivity.class, intent).setup().get();
        Robolectric.buildService(SimulationService.class,
                shadowOf(getApplication()).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> sim.getFinalResultTick() != null);
        idle();
        return sim;
    }
}
