package com.velmevan.ic2planner.reactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.ReactorSimulator;
import com.velmevan.ic2planner.reactor.recipe.CraftFlow;
import com.velmevan.ic2planner.reactor.recipe.CraftStack;
import com.velmevan.ic2planner.reactor.recipe.Recipe;
import com.velmevan.ic2planner.util.BitmapUtils;
import com.velmevan.ic2planner.util.EnergyUnit;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What jobs 4, 5 and 12 rest on: ReactorSimulator, TickSimulator, CraftFlow, the share craft list. */
@RunWith(RobolectricTestRunner.class)
public class SimulationRulesTest {

    /** A uranium cell in slot 10 with the given component on its four sides. */
    private static int[] cellWith(int neighbour) {
        int[] grid = new int[54];
        grid[10] = 15;
        grid[1] = grid[9] = grid[11] = grid[19] = neighbour;
        return grid;
    }

    /** Steps the simulator as SimulationService does, until an explosion or spent fuel. */
    private static List<TickResult> runToEnd(int factoryId, int[] grid) {
        ReactorSimulator simulator = new ReactorSimulator(factoryId);
        simulator.putData(grid);
        assertTrue(simulator.prepare(0, 1f, 1f));
        List<TickResult> ticks = new ArrayList<>();
        TickResult result;
        do {
            result = simulator.processTick();
            ticks.add(result);
        } while (result.getHeatEffect() != ReactorExtras.HeatEffectStatus.EXPLOSION && result.isFuelOk());
        return ticks;
    }

    @Test
    public void uraniumCellWithFourAdvancedVents_staysCool_andGivesTwoMillionEU() {
        List<TickResult> ticks = runToEnd(ComponentFactory.NUCLEAR, cellWith(3));
        TickResult last = ticks.get(ticks.size() - 1);
        assertEquals(20000, ticks.size());
        for (TickResult tick : ticks) {
            assertEquals(0, tick.getCoreHeat());
        }
        assertEquals(ReactorExtras.HeatEffectStatus.NORMAL, last.getHeatEffect());
        assertFalse(last.isFuelOk());
        assertEquals(2000000, last.getTotalEnergy());
        assertEquals(5f, last.getAverageEUTickOutput(), 0.001f);
        assertTrue(last.getBrokenData()[10]);
        assertFalse(last.getBrokenData()[11]);

        ReactorSimulator noFuel = new ReactorSimulator(ComponentFactory.NUCLEAR);
        int[] ventsOnly = cellWith(3);
        ventsOnly[10] = 0;
        noFuel.putData(ventsOnly);
        assertFalse(noFuel.prepare(0, 1f, 1f));
    }

    @Test
    public void platedFluidCell_heatsTheCoreUntilItExplodes() {
        List<TickResult> ticks = runToEnd(ComponentFactory.FLUID, cellWith(21));
        TickResult last = ticks.get(ticks.size() - 1);
        // 4 heat a second into the core; four platings raise its limit from 10000 to 14000.
        assertEquals(ReactorExtras.HeatEffectStatus.EXPLOSION, last.getHeatEffect());
        assertEquals(14000, last.getMaxCoreHeat());
        assertEquals(14000, last.getCoreHeat());
        assertEquals(3500, ticks.size());
        assertTrue(last.isFuelOk());
    }

    @Test
    public void tickSimulator_pacesTicksWithItsHandler_andPausesResumesAndStops() {
        List<Long> ticks = new ArrayList<>();
        TickSimulator simulator = new TickSimulator(tick -> ticks.add(tick));
        simulator.start(1f); // real time: 1000 ms * 1 / 20 = 50 ms a tick
        idleFor(0);
        assertEquals(Arrays.asList(), ticks);
        idleFor(50);
        assertEquals(Arrays.asList(1L), ticks);
        idleFor(450);
        assertEquals(10, ticks.size());

        simulator.pause();
        assertTrue(simulator.isPaused());
        idleFor(1000);
        assertEquals(10, ticks.size());

        simulator.resume();
        idleFor(100);
        assertEquals(Arrays.asList(11L, 12L), ticks.subList(10, ticks.size()));

        simulator.stop();
        assertFalse(simulator.isRunning());
        idleFor(1000);
        assertEquals(12, ticks.size());

        ticks.clear();
        simulator.start(0.5f); // 25 ms a tick, counted from 1 again
        idleFor(50);
        assertEquals(Arrays.asList(1L, 2L), ticks);
        simulator.stop();
    }

    @Test
    public void neutronReflector_takesFourTinDustFourCoalDustAndACopperPlate() {
        Map<String, Integer> recipe = new TreeMap<>();
        for (int item : Recipe.create(24).getCraftRecipe()) {
            recipe.merge(name(Recipe.create(item).getNameResource()), 1, Integer::sum);
        }
        assertEquals("{Coal Dust=4, Copper Plate=1, Tin Dust=4}", recipe.toString());

        // Resources: each dust comes from one ingot or coal, the plate from one copper ingot.
        int[] grid = new int[54];
        grid[0] = 24;
        assertEquals("{Coal=4, Copper Ingot=1, Tin Ingot=4}", counts(new CraftFlow().calculate(grid)));
        grid[53] = 24;
        assertEquals("{Coal=8, Copper Ingot=2, Tin Ingot=8}", counts(new CraftFlow().calculate(grid)));
        assertEquals("{Neutron Reflector=2}", counts(CraftFlow.getComponentsStack(grid)));
    }

    /**
     * The share picture's craft list wraps its rows at its width less two steps and is drawn into
     * that width, so a narrower list bitmap cuts the end of full rows off. createBitmapForShare
     * stretches the list into its slot, so nothing public shows its width: reflection it is.
     */
    @Test
    public void shareCraftList_isAsWideAsTheWidthItsRowsWrapAt() throws Exception {
        Context context = getApplication();
        int[] grid = new int[54];
        for (int i = 0; i < 35; i++) {
            grid[i] = i + 1;
        }
        Method createList = BitmapUtils.class.getDeclaredMethod("createRecipeListBitmap",
                Context.class, int.class, int.class, int[].class, Typeface.class);
        createList.setAccessible(true);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Minecraftia.ttf");
        Bitmap list = (Bitmap) createList.invoke(null, context, 528, 18, grid, typeface);
        assertEquals(528 - 2 * 18, list.getWidth());
        assertTrue("the list should wrap into several rows", list.getHeight() > 2 * 48);
    }

    /** The share picture of a grid of 35 kinds of parts, with the result lines ShareActivity gives. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePicture_startsTheCraftListBelowTheResultPanel() {
        int[] grid = new int[54];
        for (int i = 0; i < 35; i++) {
            grid[i] = i + 1;
        }
        List<TickResult> ticks = runToEnd(0, cellWith(3));
        Bitmap picture = BitmapUtils.createBitmapForShare(getApplication(), ComponentFactory.getInstance(0), grid, 0,
                ReactorUtils.prepareResults(getApplication(), ticks.get(ticks.size() - 1), 0, 0, true, EnergyUnit.EU));
        // The black panel starts one step in and is as high as the QR code, 200 px.
        int step = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.reactor_inventory).getHeight() / 6;
        int top = 0;
        while (picture.getPixel(step + 1, top) != Color.BLACK) {
            top++;
        }
        for (int x = step; x < picture.getWidth() / 2; x++) {
            assertEquals("x " + x, Color.BLACK, picture.getPixel(x, top + 199));
        }
    }

    private static String counts(List<CraftStack> stacks) {
        Map<String, Integer> counts = new TreeMap<>();
        for (CraftStack stack : stacks) {
            counts.merge(name(stack.getNameResource()), stack.getCount(), Integer::sum);
        }
        return counts.toString();
    }

    private static String name(int resource) {
        return getApplication().getString(resource);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
