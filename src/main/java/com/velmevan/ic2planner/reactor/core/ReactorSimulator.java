/*
 * Holds a rectangular chamber of Component objects in a flat row-major array and runs a
 * tick-by-tick simulation over it. Callers fill the slots with putData or reset them with clear,
 * then call prepare to build a new ReactorCore from the starting heat and output modifiers, and
 * only then call processTick repeatedly. Each tick hands every unbroken component, in two passes,
 * a CoreEnvironment holding the shared ReactorCore and its four neighbours. Afterwards the core's
 * heat and output figures are packed into a TickResult. The ComponentFactory picked at
 * construction decides which components are built and whether results are reported as EU or heat.
 */
package com.velmevan.ic2planner.reactor.core;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.reactor.core.component.ReactorCore;

import java.util.Locale;

import timber.log.Timber;

// Main process core
// You can just pass your component data int array to it, and receive the result
public class ReactorSimulator {

    /**
     * Created by prepare and replaced on each call. processTick uses it without a check, so
     * prepare has to run first.
     */
    private ReactorCore mReactorCore;
    // The initial heat
    private int mInitialHeat = 0;
    // The width of the chamber
    private final int mCellWidth;
    // The height of the chamber
    private final int mCellHeight;
    // The components in the chamber
    private final Component[] mComponents;
    /**
     * Builds every Component placed in the chamber. Its factory id also selects the fluid mode
     * passed to ReactorCore.
     */
    private ComponentFactory mComponentFactory;

    /**
     * The array is sized width times height and filled through clear before the object is used.
     * getComponentIds and processTick call methods on every slot without a null check.
     */
    private ReactorSimulator(int cellWidth, int cellHeight, ComponentFactory factory) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
        mComponents = new Component[cellWidth * cellHeight];
        mComponentFactory = factory;
        this.clear();
    }

    /**
     * The chamber size always comes from ReactorExtras, so only the factory differs between
     * instances built this way.
     */
    public ReactorSimulator(int factoryId) {
        this(ReactorExtras.REACTOR_WIDTH, ReactorExtras.REACTOR_HEIGHT, ComponentFactory.getInstance(factoryId));
    }

    public int getComponentFactoryId() {
        return mComponentFactory.getFactoryId();
    }

    public int getInitialHeat() {
        return mInitialHeat;
    }

    /**
     * Returns a new array in the same row-major order that putData expects. Its output can be fed
     * back into putData to rebuild the same layout.
     */
    public int[] getComponentIds() {
        int[] array = new int[mComponents.length];
        for (int i = 0; i < mComponents.length; i++) {
            array[i] = mComponents[i].getComponentInfo().getId();
        }
        return array;
    }

    public void clear() {
        for (int i = 0; i < mComponents.length; i++) {
            // Id 0 is the empty slot
            mComponents[i] = mComponentFactory.create(ReactorExtras.Id.EMPTY_COMPONENT);
        }
    }

    /**
     * Replaces every slot with a newly created component. A null or wrongly sized array throws
     * before any slot is touched, so the old layout stays in place.
     */
    public void putData(int[] componentIds) {
        if (componentIds == null) {
            throw new IllegalArgumentException("component input array is null");
        }

        if (componentIds.length != mComponents.length) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                    "component input array size not matches, current: %d, input: %d",
                    mComponents.length, componentIds.length));
        }

        for (int i = 0; i < componentIds.length; i++) {
            mComponents[i] = mComponentFactory.create(componentIds[i]);
        }
    }

    // Prepare the reactor before calling processTick()
    public boolean prepare(int initialHeat, float euOutputModifier, float huOutputModifier) {
        mInitialHeat = initialHeat;

        // The last argument is true only for the fluid factory; it decides whether processTick reports
        // heat output or EU output.
        mReactorCore = new ReactorCore(initialHeat, euOutputModifier, huOutputModifier,
                mComponentFactory.getFactoryId() == ComponentFactory.FLUID);

        // The core is built and the heat recorded before this check. A false result still leaves
        // the new core in place, and the caller decides whether to run ticks.
        boolean hasFuel = false;
        for (Component item : mComponents) {
            // Type 4 is fuel
            if (item.getType() == ReactorExtras.Type.FUEL) {
                hasFuel = true;
                break;
            }
        }

        if (!hasFuel) {
            Timber.e("No fuel in reactor!");
            return false;
        }

        return true;
    }

    // Main reactor simulator process
    // As a result of this tick, there will be a TickResult class returned
    public TickResult processTick() {
        mReactorCore.beforeTickProcess();
        // Runs two full passes: every component finishes pass 0 (flag true) before any starts pass
        // 1 (flag false). Whatever the first pass changes on neighbours or the core is therefore
        // in place for the second. Broken components are skipped in both passes.
        for (int process = 0; process < 2; process++) {
            for (int i = 0; i < mComponents.length; i++) {
                if (!mComponents[i].isBroken()) {
                    // A new environment is built per component and pass, so neighbours are read
                    // from the array as it stands at that moment.
                    CoreEnvironment env = getCoreEnvironment(i);
                    mComponents[i].processChamber(env, process == 0);
                }
            }
        }
        mReactorCore.afterTickProcess();

        // Whether the reactor will explode
        if (mReactorCore.getHeat() >= mReactorCore.getMaxHeat()) {
            // This is only logged and the tick still returns a result. With heat at or above the
            // maximum, getHeatEffectStatus reports EXPLOSION.
            Timber.e("Reactor exploded!");
        }

        // The fluid branch reports total and last-emitted heat with HU statistics. The other
        // branch puts the matching EU figures in the same argument positions.
        if (mReactorCore.isFluid()) {
            return new TickResult(
                    mComponentFactory.getFactoryId(),
                    mComponents,
                    getHeatEffectStatus(),
                    isFuelOk(),
                    mReactorCore.getHeat(),
                    mReactorCore.getMaxHeat(),
                    mReactorCore.getTotalOutputHeat(),
                    mReactorCore.getLastEmitHeatBuffer(),
                    mReactorCore.getAverageHUOutput(),
                    mReactorCore.getMinHUOutput(),
                    mReactorCore.getMaxHUOutput()
            );
        } else {
            return new TickResult(
                    mComponentFactory.getFactoryId(),
                    mComponents,
                    getHeatEffectStatus(),
                    isFuelOk(),
                    mReactorCore.getHeat(),
                    mReactorCore.getMaxHeat(),
                    mReactorCore.getTotalOutput(),
                    mReactorCore.getLastOutput(),
                    mReactorCore.getAverageEUOutput(),
                    mReactorCore.getMinEUOutput(),
                    mReactorCore.getMaxEUOutput()
            );
        }
    }

    private int getHeatEffectStatus() {
        // The cast to float keeps integer division from truncating the ratio. For example, heat
        // 4200 of a maximum of 10000 gives 0.42, which fails the 0.5 test and returns BURN.
        // Thresholds are tested from the highest down, so each ratio takes the first band it
        // reaches.
        float percent = (float) mReactorCore.getHeat() / mReactorCore.getMaxHeat();
        if (percent >= 1f) {
            return ReactorExtras.HeatEffectStatus.EXPLOSION;
        } else if (percent >= 0.85f) {
            return ReactorExtras.HeatEffectStatus.LAVA;
        } else if (percent >= 0.7f) {
            return ReactorExtras.HeatEffectStatus.HURT;
        } else if (percent >= 0.5f) {
            return ReactorExtras.HeatEffectStatus.EVAPORATE;
        } else if (percent >= 0.4f) {
            return ReactorExtras.HeatEffectStatus.BURN;
        } else {
            return ReactorExtras.HeatEffectStatus.NORMAL;
        }
    }

    private boolean isFuelOk() {
        // Returns true if at least one fuel component still has damage below its maximum. Fuel at
        // full damage counts as spent.
        for (Component component : mComponents) {
            if (component.getType() == ReactorExtras.Type.FUEL && component.getDamage() < component.getMaxDamage()) {
                return true;
            }
        }
        return false;
    }

    private CoreEnvironment getCoreEnvironment(int pos) {
        // Neighbour lookups return null at chamber edges, and the environment receives them
        // unchanged.
        return new CoreEnvironment(mReactorCore)
                .setCurrent(mComponents[pos])
                .setUpper(getUpperComponent(pos))
                .setBottom(getBottomComponent(pos))
                .setLeft(getLeftComponent(pos))
                .setRight(getRightComponent(pos));
    }

    private Component getUpperComponent(int pos) {
        int[] coordinates = coordsFromPos(pos);
        // Moves one row up; row 0 has no upper neighbour.
        --coordinates[1];
        if (coordinates[1] == -1) {
            // Coordinate is out of chamber, return NULL
            return null;
        }
        return mComponents[posFromCoords(coordinates)];
    }

    private Component getBottomComponent(int pos) {
        int[] coordinates = coordsFromPos(pos);
        ++coordinates[1];
        // The last row, mCellHeight - 1, has nothing below it.
        if (coordinates[1] < mCellHeight) {
            return mComponents[posFromCoords(coordinates)];
        }
        // Coordinate is out of chamber, return NULL
        return null;
    }

    private Component getLeftComponent(int pos) {
        int[] coordinates = coordsFromPos(pos);
        --coordinates[0];
        // Without this check, the left neighbour of a cell in column 0 would resolve to the last
        // cell of the previous row.
        if (coordinates[0] == -1) {
            // Coordinate is out of chamber, return NULL
            return null;
        }
        return mComponents[posFromCoords(coordinates)];
    }

    private Component getRightComponent(int pos) {
        int[] coordinates = coordsFromPos(pos);
        ++coordinates[0];
        // Without this bound, the last column would read the first cell of the next row as its
        // right neighbour.
        if (coordinates[0] < mCellWidth) {
            return mComponents[posFromCoords(coordinates)];
        }
        // Coordinate is out of chamber, return NULL
        return null;
    }

    private int[] coordsFromPos(int pos) {
        // For a width of 9, pos 20 gives y = 2 and x = 20 - 18 = 2.
        int y = pos / mCellWidth;
        return new int[] { pos - mCellWidth * y, y };
    }

    private int posFromCoords(int[] coordinates) {
        // The expression equals y * width + x. With width 9, the coordinates (2, 2) give 2 * 9 + 2
        // = 20, the inverse of coordsFromPos.
        return -1 * (-1 * coordinates[1] * mCellWidth - coordinates[0]);
    }

}
