package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

import java.util.ArrayDeque;
import java.util.Collection;

/***
 * Reactor heat exchanger & heat storage component.
 * Switches heat from itself to neighbour reactor components and core
 * according to their and current component load.
 */
@SuppressWarnings("unused")
public class HeatSwitchComponent extends HeatStorageComponent {

    //Max heat, which can be transferred between component and its neighbours
    private int mSwitchSide;
    //Max heat, which can be transferred between component and core
    private int mSwitchReactor;

    /***
     * Standard constructor for loading heat switch from data storage.
     * @param componentInfo type and id of component to create
     * @param contentValues component params, which will be inited.
     */
    public HeatSwitchComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        // Switch limits come from initValues, which the super constructor calls; these fields have
        // no initializers, so the loaded values stay.
        super(componentInfo, contentValues);
    }


    public HeatSwitchComponent(ComponentInfo componentInfo, int maxHeatContent, int switch_side, int switch_core) {
        super(componentInfo, maxHeatContent);
        mSwitchSide = switch_side;
        mSwitchReactor = switch_core;
    }


    /**
     * Moves heat to neighbours and core by comparing fill percentages; positive transfer pushes
     * heat out, negative pulls it in.
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {
        // Only runs when the flag is true; otherwise nothing happens.
        if (!isSimulation) return; //Pulse must be applied
        // Net heat change for this switch, applied once at the end so every neighbour sees the
        // same starting heat.
        int clear = 0; //integer which is used for clearing current chamber stored heat content

        // Broken, null and non-storing neighbours are filtered out by checkHeatAcceptor.
        Collection<Component> workingSet = new ArrayDeque<>();

        if (mSwitchSide > 0) {
            checkHeatAcceptor(coreEnvironment.getLeft(), workingSet);
            checkHeatAcceptor(coreEnvironment.getRight(), workingSet);
            checkHeatAcceptor(coreEnvironment.getBottom(), workingSet);
            checkHeatAcceptor(coreEnvironment.getUpper(), workingSet);
        }

        if (mSwitchSide > 0) {
            for (Component c : workingSet) {
                // Fill percentage; a zero max heat divides to NaN or Infinity.
                double h1 = this.getCurrentHeat() * 100d / this.getMaxHeat();
                double h2 = c.getCurrentHeat() * 100d / c.getMaxHeat();
                // With target max 1000, h2 40 and h1 20: 1000/100 * 50 = 500, then capped at
                // mSwitchSide.
                int transfer = (int) (c.getMaxHeat() / 100d * (h2 + (h1 / 2)));
                if (transfer > mSwitchSide) {
                    transfer = mSwitchSide;
                }
                // Small loads use fixed steps; each check overrides the last, so the lowest band
                // wins and the floor is 1.
                if ((h2 + (h1 / 2)) < 1) transfer = mSwitchSide / 2;
                if ((h2 + (h1 / 2)) < 0.75) transfer = mSwitchSide / 4;
                if ((h2 + (h1 / 2)) < 0.5) transfer = mSwitchSide / 8;
                if ((h2 + (h1 / 2)) < 0.25) transfer = 1;

                //Compare loads rounded to one decimal: a hotter target gives heat back, an equal one gets none
                long h2long = Math.round(h2 * 10);
                long h1long = Math.round(h1 * 10);

                if (h2long / 10d > h1long / 10d) {
                    // Negates transfer so heat flows from the hotter target back to this switch.
                    transfer -= transfer * 2;
                } else if (Math.round(h2 * 10) / 10d == Math.round(h1 * 10) / 10d)
                    transfer = 0;

                //Processing
                clear -= transfer;
                // Whatever the neighbour rejects is returned to this switch's balance.
                clear += (c.alterHeat(transfer));
            }
        }
        if (mSwitchReactor > 0) {
            double h1 = this.getCurrentHeat() * 100d / this.getMaxHeat();
            double h2 = coreEnvironment.getReactorCore().getHeat() * 100d / coreEnvironment.getReactorCore().getMaxHeat();
            // Same formula as for neighbours but rounded, and scaled by the core's max heat.
            int transfer = (int) Math.round(coreEnvironment.getReactorCore().getMaxHeat() / 100d * (h2 + (h1 / 2)));
            if (transfer > mSwitchReactor) transfer = mSwitchReactor;
            // These low-load bands use mSwitchSide, not mSwitchReactor.
            if ((h2 + (h1 / 2)) < 1) transfer = mSwitchSide / 2;
            if ((h2 + (h1 / 2)) < 0.75) transfer = mSwitchSide / 4;
            if ((h2 + (h1 / 2)) < 0.5) transfer = mSwitchSide / 8;
            if ((h2 + (h1 / 2)) < 0.25) transfer = 1;

            h2 = Math.round(h2 * 10);
            h1 = Math.round(h1 * 10);
            // h1 and h2 now hold tenths, so dividing by 10 compares loads to one decimal.
            if (h2 / 10 > h1 / 10) {
                transfer -= transfer * 2;
            } else if (h2 / 10 == h1 / 10) transfer = 0;

            //Processing
            clear -= transfer;
            // Core takes the full transfer; nothing comes back to the balance.
            coreEnvironment.getReactorCore().addHeat(transfer);
        }
        // One final change; overflow can break this switch, and any unaccepted heat is lost.
        alterHeat(clear);
    }

    @Override
    protected void getStorageData(ContentValues contentValues) {
        contentValues.put(ReactorExtras.Keys.SWITCH_SIDE, mSwitchSide);
        contentValues.put(ReactorExtras.Keys.SWITCH_CORE, mSwitchReactor);
    }

    @Override
    protected void initValues(ContentValues contentValues) {
        // Both keys must be present; a missing one unboxes null and throws.
        mSwitchSide = contentValues.getAsInteger(ReactorExtras.Keys.SWITCH_SIDE);
        mSwitchReactor = contentValues.getAsInteger(ReactorExtras.Keys.SWITCH_CORE);
    }

    @Override
    public String toString() {
        return "HeatSwitchComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Switch side: " + mSwitchSide + "\n"
                + "Switch reactor: " + mSwitchReactor + " \n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }


    @Override
    public int getType() {
        return ReactorExtras.Type.EXCHANGER;
    }
}
