/*
 * A vent that holds no heat itself and instead cools the four neighbouring components. In the
 * simulation pass it takes up to mSideVent heat from each neighbour that can store heat and
 * reports the removed heat to the ReactorCore as emitted heat. In the other pass it does nothing.
 * It never accepts fuel pulses and adds nothing to explosions. Its one setting is saved and
 * restored through ContentValues under the SIDE_VENT key.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

public class VentSpreadComponent extends Component {

    private int mSideVent;

    public VentSpreadComponent(ComponentInfo componentInfo, ContentValues values) {
        super(componentInfo, values);
    }

    public VentSpreadComponent(ComponentInfo componentInfo, int sideVent) {
        // Uses the Component constructor without a maximum damage, unlike the other parts here.
        super(componentInfo);
        mSideVent = sideVent;
    }

    @Override
    public int getType() {
        return ReactorExtras.Type.VENT;
    }

    @Override
    protected void getStorageData(ContentValues values) {
        values.put(ReactorExtras.Keys.SIDE_VENT, mSideVent);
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

    /**
     * Skips missing sides and any side whose canStoreHeat is false, such as fuel cells and
     * reflectors.
     */
    private void cool(ReactorCore core, Component component) {
        if (component != null && component.canStoreHeat()) {
            int coolerHeat = component.alterHeat(-mSideVent);
            if (coolerHeat <= 0) {
                // Emits mSideVent plus the non-positive residual, so a side vent of 36 with a
                // residual of -6 emits 30; a positive residual emits nothing.
                core.addEmitHeat(coolerHeat + mSideVent);
            }
        }
    }

    @Override
    public int alterHeat(int amount) {
        return amount;
    }

    @Override
    protected void initValues(ContentValues values) {
        mSideVent = values.getAsInteger(ReactorExtras.Keys.SIDE_VENT);
    }

    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean simulation) {
        if (simulation) {
            cool(coreEnvironment.getReactorCore(), coreEnvironment.getLeft());
            cool(coreEnvironment.getReactorCore(), coreEnvironment.getRight());
            cool(coreEnvironment.getReactorCore(), coreEnvironment.getBottom());
            cool(coreEnvironment.getReactorCore(), coreEnvironment.getUpper());
        }
    }

    @Override
    public String toString() {
        return "VentSpreadComponent\n" +
                "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n" +
                "Side Vent: " + mSideVent + "\n" +
                "Damage: " + getDamage() + "/" + getMaxDamage() + "\n" +
                "Is Broken: " + isBroken() + "\n" +
                "Can Store Heat: " + canStoreHeat() + "\n" +
                "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n" +
                "Accept Uranium Pulse: " + false + "\n" +
                "Explosion influence: " + influenceExplosion() + "\n";
    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean simulation) {
        // Returning false keeps it out of a fuel cell's pulsed count, so it raises no fuel cell's
        // heat.
        return false;
    }

    @Override
    public float influenceExplosion() {
        return 0;
    }
}
