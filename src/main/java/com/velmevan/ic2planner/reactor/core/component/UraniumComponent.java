/*
 * A fuel cell component that drives both passes of a chamber tick through processChamber. With
 * simulation false it adds EU: for each cell it pulses itself several times and pulses its four
 * neighbours, whose acceptUraniumPulse adds output or reflects it back. With simulation true it
 * counts the accepting neighbours and turns that count into heat. It splits the heat over
 * neighbouring heat acceptors, sends what is left to the ReactorCore, then takes one point of
 * damage. Subclasses change output through acceptUraniumPulse and heat through getFinalHeat.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

import java.util.ArrayDeque;

public class UraniumComponent extends Component {

    /**
     * Cell count, which sets how many times processChamber loops, the self-pulses per loop and the
     * explosion influence; it is saved and restored under the CELLS key.
     */
    protected int mCells;

    public UraniumComponent(ComponentInfo componentInfo, int cellCount, int maxDamage) {
        super(componentInfo, maxDamage);
        mCells = cellCount;
    }

    public UraniumComponent(ComponentInfo componentInfo, ContentValues values) {
        super(componentInfo, values);
    }

    @Override
    public int getType() {
        return ReactorExtras.Type.FUEL;
    }


    @Override
    protected void getStorageData(ContentValues values) {
        values.put(ReactorExtras.Keys.CELLS, mCells);
    }

    @Override
    protected void initValues(ContentValues values) {
        mCells = values.getAsInteger(ReactorExtras.Keys.CELLS);
    }

    @Override
    public boolean canStoreHeat() {
        return false;
    }

    @Override
    public int getMaxHeat() {
        return 0;
    }

    @Override
    public int getCurrentHeat() {
        return 0;
    }

    @Override
    public int alterHeat(int amount) {
        return amount;
    }

    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean simulation) {
        // Self-pulses per cell: 1 cell gives 1, 2 cells give 2, 4 cells give 3.
        int count = (mCells / 2) + 1;

        //one pass per fuel cell
        for (int i = 0; i < mCells; i++) {

            if (!simulation) {
                for (int c = 0; c < count; c++) {
                    acceptUraniumPulse(coreEnvironment, this, simulation);
                }

                // Neighbours are pulsed with false; checkPulsable skips a side that is empty or
                // broken.
                checkPulsable(coreEnvironment, coreEnvironment.getLeft(), false);
                checkPulsable(coreEnvironment, coreEnvironment.getRight(), false);
                checkPulsable(coreEnvironment, coreEnvironment.getBottom(), false);
                checkPulsable(coreEnvironment, coreEnvironment.getUpper(), false);

            } else {

                // Counts the neighbours that accept a pulse, from 0 to 4; in this pass a
                // ReflectorComponent neighbour also takes damage.
                int pulsed = 0;
                pulsed += checkPulsable(coreEnvironment, coreEnvironment.getLeft(), simulation);
                pulsed += checkPulsable(coreEnvironment, coreEnvironment.getRight(), simulation);
                pulsed += checkPulsable(coreEnvironment, coreEnvironment.getBottom(), simulation);
                pulsed += checkPulsable(coreEnvironment, coreEnvironment.getUpper(), simulation);

                // For one cell with two accepting neighbours, count 1 plus pulsed 2 gives
                // triangularNumber(3) = 6, so 24 heat.
                int heat = triangularNumber(pulsed + count) * 4;

                ArrayDeque<Component> coolerQueue = new ArrayDeque<>();

                checkHeatAcceptor(coreEnvironment.getLeft(), coolerQueue);
                checkHeatAcceptor(coreEnvironment.getRight(), coolerQueue);
                checkHeatAcceptor(coreEnvironment.getBottom(), coolerQueue);
                checkHeatAcceptor(coreEnvironment.getUpper(), coolerQueue);

                heat = getFinalHeat(coreEnvironment, heat);

                // Splits the remaining heat evenly over the acceptors still queued, and each takes
                // its share once. Integer division pushes the remainder to later acceptors, so 10
                // heat over 3 acceptors goes 3, then 3, then 4. Any residue an acceptor returns
                // stays in heat.
                while (!coolerQueue.isEmpty() && heat > 0) {
                    int heatAccepted = heat / coolerQueue.size();
                    int heatResidue = coolerQueue.remove().alterHeat(heatAccepted);
                    heat -= heatAccepted - heatResidue;
                }

                // Heat that no acceptor could take goes into the core.
                if (heat > 0) {
                    coreEnvironment.getReactorCore().addHeat(heat);
                }
            }
        }

        // Runs once per call, not once per cell, so a component loses at most one damage point per
        // heat pass; once damage has reached the maximum, it is marked broken instead.
        if (getDamage() >= getMaxDamage()) {
            setIsBroken(true);
        } else if (simulation) {
            applyDamage(1);
        }
    }

    /**
     * A hook for subclasses to adjust the generated heat before it is split; this class leaves it
     * unchanged.
     */
    protected int getFinalHeat(CoreEnvironment environment, int heat) {
        return heat;
    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean simulation) {

        if (!simulation) {
            //output EU = 1
            coreEnvironment.getReactorCore().addOutput(1.0f);
        }

        return true;
    }

    @Override
    public float influenceExplosion() {
        // Two per cell, so 4 for a two-cell component.
        return mCells * 2;
    }


    protected int checkPulsable(CoreEnvironment coreEnvironment, Component side, boolean simulation) {
        // Counts the side only when it is present and not broken, and its acceptUraniumPulse
        // returns true.
        if (side != null && !side.isBroken() && side.acceptUraniumPulse(coreEnvironment, this, simulation)) {
            return 1;
        }
        return 0;
    }

    protected static int triangularNumber(int i) {
        return (i * i + i) / 2;
    }

    @Override
    public String toString() {
        return "UraniumComponent\n" +
                "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n" +
                "Cells count: " + mCells + "\n" +
                "Damage: " + getDamage() + "/" + getMaxDamage() + "\n" +
                "Is Broken: " + isBroken() + "\n" +
                "Can Store Heat: " + canStoreHeat() + "\n" +
                "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n" +
                "Accept Uranium Pulse: " + true + "\n" +
                "Explosion influence: " + influenceExplosion() + "\n";
    }
}
