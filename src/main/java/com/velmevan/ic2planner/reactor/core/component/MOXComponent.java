package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

/***
 * Reactor class, which represents MOX fuel rods implemented into reactors
 */
@SuppressWarnings("unused")
public class MOXComponent extends UraniumComponent {

    /***
     * Simple constructor for loading from database
     *
     * @param componentInfo type and id of component to create
     * @param contentValues contains param values to read
     */
    public MOXComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        super(componentInfo, contentValues);
    }

    /***
     * Simple constructor for standard parameters for AI
     *
     * @param componentInfo type and id of component to create
     * @param cellCount     count of cells in component for AI
     * @param maxDamage     max damage for AI
     */
    public MOXComponent(ComponentInfo componentInfo, int cellCount, int maxDamage) {
        super(componentInfo, cellCount, maxDamage);
    }

    @Override
    protected int getFinalHeat(CoreEnvironment coreEnvironment, int finalHeat) {
        // Air-cooled core: heat is unchanged.
        if (!coreEnvironment.getReactorCore().isFluid())
            return finalHeat; //MOX behaves like uranium, if core is air-cooled
        // Float division, so a core more than half full doubles rod heat; exactly 0.5 does not.
        if ((float) coreEnvironment.getReactorCore().getHeat() / coreEnvironment.getReactorCore().getMaxHeat() > 0.5f) {
            return finalHeat * 2;
        }
        return finalHeat;
    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean isSimulation) {
        if (!isSimulation) {
            // Output grows with core fill, from 1 when cold to 5 at full heat; at 50% it is 3.
            float out = 1 + 4 * ((float) coreEnvironment.getReactorCore().getHeat() / coreEnvironment.getReactorCore().getMaxHeat());
            coreEnvironment.getReactorCore().addOutput(out);
        }
        // Simulation never touches coreEnvironment, so toString can pass null.
        return true;
    }

    @Override
    public String toString() {
        return "MOXComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Cell count: " + mCells + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }
}
