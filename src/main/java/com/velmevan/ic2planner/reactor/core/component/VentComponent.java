/*
 * A heat-storing vent that works only in the simulation, or heat, pass. It first pulls up to
 * mReactorVent heat out of the ReactorCore into its own store. It then removes up to mSelfVent of
 * its own heat and reports the removed part as emitted heat. Both settings are saved and restored
 * through ContentValues.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

public class VentComponent extends HeatStorageComponent {

    private int mSelfVent;
    private int mReactorVent;

    public VentComponent(ComponentInfo componentInfo, ContentValues values) {
        super(componentInfo, values);
    }

    public VentComponent(ComponentInfo componentInfo, int maxDamage, int selfVent, int reactorVent) {
        super(componentInfo, maxDamage);
        mSelfVent = selfVent;
        mReactorVent = reactorVent;
    }

    @Override
    public int getType() {
        return ReactorExtras.Type.VENT;
    }


    @Override
    protected void getStorageData(ContentValues values) {
        values.put(ReactorExtras.Keys.SELF_VENT, mSelfVent);
        values.put(ReactorExtras.Keys.CORE_VENT, mReactorVent);
    }

    @Override
    protected void initValues(ContentValues values) {
        mSelfVent = values.getAsInteger(ReactorExtras.Keys.SELF_VENT);
        mReactorVent = values.getAsInteger(ReactorExtras.Keys.CORE_VENT);
    }

    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean simulation) {
        if (simulation) {

            if (mReactorVent > 0) {
                int coreHeat = coreEnvironment.getReactorCore().getHeat();
                // Never takes more than the core holds: with core heat 5 and mReactorVent 12, it
                // moves 5 and leaves the core at 0.
                int vented = mReactorVent;

                if (coreHeat <= vented) {
                    vented = coreHeat;
                }

                coreHeat -= vented;

                int residual = alterHeat(vented);

                // The core is reduced only when the vent took all the heat. A positive residual
                // leaves the core heat unchanged and also skips self-venting for this tick.
                if (residual <= 0) {
                    coreEnvironment.getReactorCore().setHeat(coreHeat);
                } else {
                    return;
                }
            }

            // Cools itself by up to mSelfVent.
            int residualHeat = alterHeat(-mSelfVent);

            if (residualHeat <= 0) { //all heat was vented, nothing remain
                // Emits mSelfVent plus the non-positive residual, so a residual of -20 with
                // mSelfVent 50 adds 30; a positive residual emits nothing.
                coreEnvironment.getReactorCore().addEmitHeat(residualHeat + mSelfVent);
            }
        }
    }

    @Override
    public String toString() {
        return "VentComponent\n" +
                "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n" +
                "Self Vent: " + mSelfVent + "\n" +
                "Reactor Vent: " + mReactorVent + "\n" +
                "Damage: " + getDamage() + "/" + getMaxDamage() + "\n" +
                "Is Broken: " + isBroken() + "\n" +
                "Can Store Heat: " + canStoreHeat() + "\n" +
                "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n" +
                "Accept Uranium Pulse: " + false + "\n" +
                "Explosion influence: " + influenceExplosion() + "\n";
    }
}
