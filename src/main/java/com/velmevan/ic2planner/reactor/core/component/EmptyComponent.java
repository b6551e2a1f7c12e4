package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

/***
 * Empty Component Class
 */
@SuppressWarnings("unused")
public class EmptyComponent extends Component {

    /***
     * Contructor for any reactor component
     * @param componentInfo type and id of component to create
     */
    public EmptyComponent(ComponentInfo componentInfo) {
        // Passes -1, so an empty slot has no damage limit.
        super(componentInfo);
    }


    /***
     * Does nothing
     * @param contentValues content values to fill
     */
    @Override
    protected void getStorageData(ContentValues contentValues) {
    //Nothing to save
    }

    /***
     * Does nothing
     * @param contentValues content values to read info from
     */
    @Override
    protected void initValues(ContentValues contentValues) {
        //No effect
    }


    /***
     * Empty Component doesn't change anything
     * @param coreEnvironment core environment of this component
     * @param isSimulation true, if the chamber should be processed
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {
        //Nothing to do
    }

    @Override
    public boolean canStoreHeat() {
        // Empty slots are never added as heat acceptors, so switches skip them.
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

    /***
     * Empty slot can't alter heat. Always returns heat, which was given.
     * @param amount heat to change
     * @return param amount, since empty slot can't store any heat.
     */
    @Override
    public int alterHeat(int amount) {
        // Every unit offered is handed back, leaving the heat with the caller.
        return amount;
    }

    @Override
    public String toString() {
        // Called with null arguments, which only works because acceptUraniumPulse here ignores
        // them.
        return "EmptyComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }


    /***
     * Returns type of empty slot
     * @return 0
     */
    @Override
    public int getType() {
        return ReactorExtras.Type.NONE;
    }

    /***
     * Does nothing
     * @param coreEnvironment core environment, where core tries to send pulse
     * @param isSimulation if true, this method simulates pulse and returns boolean, if component can accept this pulse
     * @return false
     */
    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component container, boolean isSimulation) {
        return false;
    }

    /***
     * Empty component can't explode
     * @return 0
     */
    @Override
    public float influenceExplosion() {
        return 0f;
    }
}
