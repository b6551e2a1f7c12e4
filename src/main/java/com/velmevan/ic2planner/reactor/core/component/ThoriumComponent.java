/*
 * A fuel cell that reuses UraniumComponent's pulse counting, heat and damage logic but yields less
 * energy. Only acceptUraniumPulse is overridden. Each pulse in the EU pass, whether a self-pulse
 * or one a reflector sends back, adds 0.2 raw output instead of 1.0, while heat from the
 * simulation pass is unchanged.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

public class ThoriumComponent extends UraniumComponent {


    public ThoriumComponent(ComponentInfo componentInfo, int cellCount, int maxDamage) {
        super(componentInfo, cellCount, maxDamage);
    }

    public ThoriumComponent(ComponentInfo componentInfo, ContentValues values) {
        super(componentInfo, values);
    }


    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean simulation) {

        // In the heat pass, where simulation is true, a pulse adds no output.
        if (!simulation) {
            //output EU = 0.2
            coreEnvironment.getReactorCore().addOutput(0.2f);
        }

        // Returning true in both passes keeps it counted as a pulse partner for adjacent fuel
        // cells.
        return true;
    }

    @Override
    public String toString() {
        return "ThoriumComponent\n" +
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
