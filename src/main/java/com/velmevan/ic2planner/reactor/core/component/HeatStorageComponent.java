package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

/***
 * Reactor component, which has small capacity of storing heat.
 * I.e. coolant.
 * Might be used for simulations
 */
@SuppressWarnings("unused")
public class HeatStorageComponent extends Component {

    /***
     * Constructor for componets in AI
     * @param componentInfo type and id of component to create
     * @param maxHeatContent capacity of heat content
     */
    public HeatStorageComponent(ComponentInfo componentInfo, int maxHeatContent) {
        super(componentInfo, maxHeatContent);
    }

    /***
     * Constructor for standard storage component
     * @param componentInfo type and id of component to create
     * @param contentValues values of component, which will be inited
     */
    public HeatStorageComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        super(componentInfo, contentValues);
    }

    /***
     * Does nothing, since this component stores all the data into its params, handled in Component abstract class
     * @param contentValues content values to fill
     */
    @Override
    protected void getStorageData(ContentValues contentValues) {
        //No data to fill
    }

    /***
     * Does nothing, for same reason as method getStorageData
     * @param contentValues content values to read info from
     */
    @Override
    protected void initValues(ContentValues contentValues) {
        //No params to init
    }


    /***
     * Does nothing, heat is changed only through alterHeat
     * @param coreEnvironment core environment of this component
     * @param isSimulation true, if the chamber should be processed
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {

    }

    /***
     * Returns true, if this component can accept heat.
     * Used for AI
     * @return true, if component isn't broken.
     */
    @Override
    public boolean canStoreHeat() {
        // Depends only on broken state, not on free room, so a nearly full storage still counts as
        // an acceptor.
        return !isBroken();
    }

    /***
     * Returns maximum  heat value, which component can store. Is equal to maxDamage
     * Used for AI
     * @return maximum heat, which can be stored in component.
     */
    @Override
    public int getMaxHeat() {
        return getMaxDamage();
    }

    /***
     * Returns current heat in this component. Is equal to damage.
     * @return current heat
     */
    @Override
    public int getCurrentHeat() {
        return getDamage();
    }

    /***
     * Alters heat of this component. Breaks the component, if heat reaches max heat.
     *
     * @param amount heat to change
     * @return heat, which was not accepted by component.
     */
    @Override
    public int alterHeat(int amount) {
        // A broken storage takes and gives nothing; all heat is returned.
        if(isBroken()) return amount;
        // amount now holds the heat total after the change, not the delta.
        amount = getCurrentHeat() + amount;
        // Reaching max exactly breaks it. With max 1000, heat 900 and amount 150: overflow 50 is
        // returned and the component breaks.
        if (amount >= getMaxHeat()) {
            amount = amount - getMaxHeat();
            setCurrentDamage(getMaxDamage());
            setIsBroken(true);
        } else if (amount < 0) {
            // Cooling below zero stops at 0, and the unused cooling (negative amount) is returned
            // to the caller.
            setCurrentDamage(0);
        } else {
            setCurrentDamage(amount);
            // Everything was absorbed, so nothing comes back.
            amount = 0;
        }
        return amount;
    }

    @Override
    public String toString() {
        return "HeatStorageComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }


    /***
     * Returns type of Heat Storage component.
     * @return 3
     */
    @Override
    public int getType() {
        // Same type value as CondensatorComponent.
        return ReactorExtras.Type.COOLANT;
    }

    /***
     * This component can't accept pulse.
     * @param coreEnvironment core environment, where core tries to send pulse
     * @param isSimulation if true, this method simulates pulse and returns boolean, if component can accept this pulse
     * @return false
     */
    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component container, boolean isSimulation) {
        return false;
    }

    @Override
    public float influenceExplosion() {
        return 0f;
    }
}
