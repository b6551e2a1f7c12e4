/*
 * Robolectric tests of the simulation screen with the real SimulationService. They cover the exact
 * start-heat dialog and the results in each energy unit, cached results, the broken marker in the
 * grid, two overlapping runs caching separately, a screen paused during a run, the dev-mode live
 * run with pause, resume and stop, and the crafting list. Robolectric does not run started
 * services, so tests either pass the started intent to runSimulation or build SimulationService
 * from the intent the activity started and hand it each command with startCommand. In the live
 * run, time is the main looper's clock, moved 50 ms per step by advance; other waits poll with
 * waitFor.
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

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.ComponentRecycleAdapter;
import com.velmevan.ic2planner.reactor.SimulationService;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.util.SharedDataUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Jobs 4 (simulate) and 5 (crafting list), with the real SimulationService. */
@RunWith(RobolectricTestRunner.class)
public class SimulationActivityTest {

    @Test
    public void exactStartHeat_refusesBadValues_thenResultsShowInEachEnergyUnit() throws Exception {
        MainActivity main = mainWithGrid();
        Fragment tab = openTab(main, R.id.tab_simulation);
        tab.getView().findViewById(R.id.exact_value_button).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("heat_value_dialog");
        EditText input = dialog.getView().findViewById(R.id.text_input);
        // An empty entry gets "Value is empty". Non-numbers, 10000 and negative values get
        // "Incorrect value". The dialog stays open after each.
        String[][] refused = {{"", "Value is empty"}, {"12a", "Incorrect value"}, {"10000", "Incorrect value"},
                {"-1", "Incorrect value"}};
        for (String[] value : refused) {
            input.setText(value[0]);
            dialog.getView().findViewById(R.id.btn_ok).performClick();
            idle();
            assertEquals(value[0], value[1], String.valueOf(input.getError()));
            assertTrue(dialog.isAdded());
        }
        // 2500 is accepted and shown as 25.0%, that is 2500 out of 10000.
        input.setText("2500");
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertEquals("Start heat: 2500 (25.0%)",
                ((TextView) tab.getView().findViewById(R.id.start_reactor_heat_text)).getText().toString());

        tab.getView().findViewById(R.id.start_simulation_button).performClick();
        View results = runSimulation(shadowOf(main).getNextStartedActivity()).getSupportFragmentManager()
                .findFragmentById(R.id.controls_container).getView();
        EditText text = results.findViewById(R.id.result_text);
        // The results use dots as thousands separators, as in 2.000.000.
        for (String line : new String[]{"Total output: 2.000.000 EU", "Start heat: 25.0%", "Final heat: 25.0%",
                "Time: 5 h 33 min", "Full cycle: Yes", "Heat effect: None"}) {
            assertTrue(text.getText().toString(), text.getText().toString().contains(line));
        }
        TextView unit = results.findViewById(R.id.button_energy_unit);
        // Each click steps the unit through RF, MJ, J and back to EU. Worked from 2,000,000 EU:
        // times 4 gives 8,000,000 RF, times 0.4 gives 800,000 MJ, and times 10 gives 20,000,000 J.
        String[][] units = {{"RF", "8.000.000 RF"}, {"MJ", "800.000 MJ"}, {"J", "20.000.000 J"},
                {"EU", "2.000.000 EU"}};
        for (String[] expected : units) {
            unit.performClick();
            assertEquals(expected[0], unit.getText().toString());
            assertTrue(text.getText().toString(), text.getText().toString().contains("Total output: " + expected[1]));
        }
    }

    @Test
    public void useCache_showsTheStoredResult_andWhenOffSimulatesAgain() throws Exception {
        // A stored result for the test grid at heat 0 with a total energy of 1234, far from the
        // 2,000,000 a real run gives, so the two sources can be told apart.
        TickResult stored = new TickResult(new int[54], new boolean[54], 0, false, 0, 10000, 1234,
                5f, 5f, 5f, 5f, 400000);
        // Room refuses the main thread.
        Thread save = new Thread(() -> App.getAppComponent(getApplication()).repository()
                .saveSimulationResult(stored, grid(), 0, 0));
        save.start();
        // The join waits up to 10 seconds so the stored row exists before the cached run reads it.
        save.join(10000);

        // With the setting on, the run shows the stored 1234 instead of simulating.
        SharedDataUtils.setUseCachedResults(getApplication(), true);
        SimulationActivity cached = runSimulation(simulationIntent(grid()));
        assertEquals(1234, cached.getFinalResultTick().getTotalEnergy());
        assertTrue(resultText(cached), resultText(cached).contains("Total output: 1.234 EU"));

        // With the setting off, the same grid is simulated again and gives the full output.
        SharedDataUtils.setUseCachedResults(getApplication(), false);
        SimulationActivity simulated = runSimulation(simulationIntent(grid()));
        assertTrue(resultText(simulated), resultText(simulated).contains("Total output: 2.000.000 EU"));
    }

    /** A grid cell's holder that showed a broken vent, bound again to a whole vent. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void gridShowsTheBrokenMarkerOnlyOnABrokenPart() {
        // The screen is only set up, not run, and its adapter is fed a result directly.
        SimulationActivity sim = Robolectric.buildActivity(SimulationActivity.class, simulationIntent(grid())).setup().get();
        RecyclerView list = sim.findViewById(R.id.recycler_view);
        int[] damage = new int[54];
        boolean[] broken = new boolean[54];
        // Only cell 1 is damaged and broken.
        damage[1] = 100;
        broken[1] = true;
        ((ComponentRecycleAdapter) list.getAdapter()).updateData(
                new TickResult(damage, broken, 0, true, 0, 10000, 0, 0f, 0f, 0f, 0f, 1));
        RecyclerView.Adapter adapter = list.getAdapter();
        // A single holder is bound first to cell 1, then to cell 9. This checks that rebinding
        // hides the marker instead of leaving it from the previous cell.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.broken_view).getVisibility());
        adapter.bindViewHolder(holder, 9);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.broken_view).getVisibility());
    }

    /** The service is asked for a second run before the first one's result is stored. */
    @Test
    public void twoRunsInARow_eachResultIsCachedUnderItsOwnGridAndHeat() throws Exception {
        // Caching is off so both runs really simulate.
        SharedDataUtils.setUseCachedResults(getApplication(), false);
        CountDownLatch hold = new CountDownLatch(1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The executor's only thread first takes a task that blocks on the latch. Everything given
        // to the io scheduler queues behind it, so neither run's result is stored before the
        // second run starts.
        io.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        // RxJava's io scheduler is routed to that blocked executor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            SimulationActivity first = Robolectric.buildActivity(SimulationActivity.class, simulationIntent(grid())).setup().get();
            // Built from the intent the first screen started, and given start id 1.
            ServiceController<SimulationService> service = Robolectric.buildService(SimulationService.class,
                    shadowOf(getApplication()).getNextStartedService()).create().startCommand(0, 1);
            // The first result is shown while its storing is still queued.
            waitFor(() -> first.getFinalResultTick() != null);
            // Same grid, but a start heat of 9000.
            SimulationActivity second = Robolectric.buildActivity(SimulationActivity.class,
                    SimulationActivity.startSimulation(getApplication(), 0, grid(), 9000, 0f)).setup().get();
            // The same service instance takes the second command, as Android reuses a running
            // service.
            service.withIntent(shadowOf(getApplication()).getNextStartedService()).startCommand(0, 2);
            waitFor(() -> second.getFinalResultTick() != null);
        } finally {
            RxJavaPlugins.reset();
            hold.countDown();
            io.shutdown();
        }
        assertTrue(io.awaitTermination(10, TimeUnit.SECONDS));
        // The heat-0 entry must hold the first run's 2,000,000, not anything from the heat-9000
        // run.
        TickResult cached = onIo(() -> App.getAppComponent(getApplication()).repository()
                .readSimulationResultDirectly(grid(), 0, 0));
        assertEquals(2000000, cached.getTotalEnergy());
    }

    @Test
    public void screenPausedDuringRun_showsTheResult_withoutLeavingPleaseWaitUp() throws Exception {
        ActivityController<SimulationActivity> controller =
                Robolectric.buildActivity(SimulationActivity.class, simulationIntent(grid())).setup();
        Intent start = shadowOf(getApplication()).getNextStartedService();
        // The screen is paused before the service runs, so the result arrives while it is not
        // resumed.
        controller.pause();
        SimulationService service = Robolectric.buildService(SimulationService.class, start)
                .create().startCommand(0, 1).get();
        // This waits for the service to stop itself after the run. idle then runs pending
        // main-thread work before the screen resumes.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        idle();
        controller.resume();
        idle();
        SimulationActivity sim = controller.get();
        assertTrue(resultText(sim), resultText(sim).contains("Total output: 2.000.000 EU"));
        Fragment pleaseWait = sim.getSupportFragmentManager().findFragmentByTag("progress_dialog");
        // The please-wait dialog must be either gone or never added.
        assertTrue("the please-wait dialog stays up", pleaseWait == null || !pleaseWait.isAdded());
    }

    @Test
    public void seekBarHeat_devModeSpeed_runsLiveTicks_withPauseResumeAndStop() throws Exception {
        // Dev mode shows the speed seek bar. Speed 100 makes each tick take 50 ms, the step
        // advance uses.
        App.getInstance().setDevModeIsOn(true);
        SharedDataUtils.setSimulationSpeed(getApplication(), 100); // real time
        MainActivity main = mainWithGrid();
        Fragment tab = openTab(main, R.id.tab_simulation);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.simulation_speed_seek).getVisibility());
        SeekBar heatSeek = tab.getView().findViewById(R.id.start_heat_seek);
        // Touching at half the width must land the start heat between 4000 and 6000.
        float x = heatSeek.getWidth() / 2f;
        heatSeek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        heatSeek.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));
        int heat = heatSeek.getProgress();
        assertTrue("start heat " + heat, heat > 4000 && heat < 6000);
        tab.getView().findViewById(R.id.start_simulation_button).performClick();
        SimulationActivity sim = Robolectric.buildActivity(SimulationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The touched heat is carried into the simulation intent.
        assertEquals(heat, sim.getStartHeat());
        View controls = sim.findViewById(R.id.simulation_layout);
        assertEquals(View.VISIBLE, controls.getVisibility());
        ServiceController<SimulationService> service = Robolectric.buildService(SimulationService.class,
                shadowOf(getApplication()).getNextStartedService()).create().startCommand(0, 1);

        EditText live = controls.findViewById(R.id.result_text);
        // At 50 ms per tick this takes about 40 steps, with a 10 second cap.
        advanceUntil(() -> live.getText().toString().contains("Time: 0 h 0 min 2 s"));
        RecyclerView grid = sim.findViewById(R.id.recycler_view);
        // During the live run the damage bar of the cell at position 10 is shown.
        View uraniumDamage = grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.damage_bar_view);
        assertEquals(View.VISIBLE, uraniumDamage.getVisibility());

        // After the pause, 40 steps let in-flight updates settle. The text must then stay the same
        // over 200 more steps.
        deliver(service, controls.findViewById(R.id.sim_pause), 2);
        advance(40);
        String paused = live.getText().toString();
        advance(200);
        assertEquals(paused, live.getText().toString());

        // After resuming, the text changes again.
        deliver(service, controls.findViewById(R.id.sim_resume), 3);
        advanceUntil(() -> !paused.equals(live.getText().toString()));

        // Stop shows a toast, hides the controls, disables pause and leaves no final result. After
        // 10 settling steps the text no longer changes.
        deliver(service, controls.findViewById(R.id.sim_stop), 4);
        assertEquals("Simulation stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(controls.findViewById(R.id.sim_pause).isEnabled());
        assertNull(sim.getFinalResultTick());
        advance(10);
        String stopped = live.getText().toString();
        advance(200);
        assertEquals(stopped, live.getText().toString());
    }

    @Test
    public void craftTab_listsResources_orComponents() throws Exception {
        // Three parts: id 15 in cell 10 and id 24 in cells 9 and 11. The expected lists are what
        // these cost.
        int[] grid = new int[54];
        grid[10] = 15;
        grid[9] = grid[11] = 24;
        SimulationActivity sim = runSimulation(simulationIntent(grid));
        RecyclerView list = openTab(sim, R.id.tab_craft).getView().findViewById(R.id.recycler_view);
        // Item 0 is the header with the two radio buttons, so more than one item means the list
        // has loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        List<String> resources = rows(list);
        assertEquals(Arrays.asList("x1 of Iron Ingot", "x2 of Copper Ingot", "x3 of Tiny Pile of Uranium 235",
                "x6 of Uranium 238", "x8 of Coal", "x8 of Tin Ingot"), resources);

        // The radios sit in the header row, child 0.
        list.getChildAt(0).findViewById(R.id.craft_components_radio).performClick();
        assertEquals(Arrays.asList("x1 of Uranium Cell", "x2 of Neutron Reflector"), rows(list));
        list.getChildAt(0).findViewById(R.id.craft_resources_radio).performClick();
        assertEquals(resources, rows(list));
    }

    private static Intent simulationIntent(int[] grid) {
        return SimulationActivity.startSimulation(getApplication(), 0, grid, 0, 0f);
    }

    private static String resultText(SimulationActivity sim) {
        View results = sim.getSupportFragmentManager().findFragmentById(R.id.controls_container).getView();
        return ((EditText) results.findViewById(R.id.result_text)).getText().toString();
    }

    /** The rows as bound, sorted (the small test screen shows only a few). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // Binds every item itself instead of reading laid-out children, since the small screen
        // shows only a few. It starts at 1 to skip the header and sorts so the order does not
        // matter.
        idle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.craft_text)).getText().toString());
        }
        rows.sort(null);
        return rows;
    }

    /** Clicks a live-run button and hands its command to the service, as Android would. */
    private static void deliver(ServiceController<SimulationService> service, View button, int startId) {
        // The click only records a startService. The service controller then delivers that intent
        // with the given start id.
        button.performClick();
        service.withIntent(shadowOf(getApplication()).getNextStartedService())
                .startCommand(0, startId);
        idle();
    }

    /** Moves the clock on by steps of one tick delay: 50 ms at real-time speed. */
    private static void advance(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // idleFor moves the main looper's clock by one tick delay. The short real sleep lets
            // other threads run between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
        }
        idle();
    }

    private static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        // The cap is 10 seconds of real time, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            advance(1);
        }
    }
}
