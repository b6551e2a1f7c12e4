package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

/***
 * Simple heat Condensator, which prevents overheat of reactor
 */
@SuppressWarnings("unused")
public class CondensatorComponent extends Component {

    /***
     * Standard constructor
     * @param componentInfo - contains id and name
     * @param contentValues - contains max damage value to read
     */
    public CondensatorComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        // Loaded values are used as stored; the +1 offset applies only to the maxHeat constructor.
        super(componentInfo, contentValues);
    }

    /***
     * Simple constructor for new components.
     * @param componentInfo - contains id and name
     * @param maxHeat - maxHeat of new component
     */

    public CondensatorComponent(ComponentInfo componentInfo, int maxHeat) {
        // One extra damage point is reserved so a full condensator sits at max-1. With maxHeat
        // 100, maxDamage is 101 and it takes at most 100 heat.
        super(componentInfo, maxHeat + 1);
    }

    /***
     * Does nothing, there are no parameters to save.
     * @param contentValues content values to fill
     */
    @Override
    protected void getStorageData(ContentValues contentValues) {
        //No params to save
    }

    /***
     * Does nothing, there are no parameters to init.
     * @param contentValues content values to read info from
     */
    @Override
    protected void initValues(ContentValues contentValues) {
        //Nothing to init
    }


    /***
     * Does nothing. Condensator can't be processed
     * @param coreEnvironment core environment of this component
     * @param isSimulation true, if the chamber should be processed
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {
        //Nothing should happen
    }

    @Override
    public boolean canStoreHeat() {
        // True while at least one point of heat fits. With maxDamage 101, damage 99 gives true and
        // damage 100 gives false.
        if (getDamage() + 1 < getMaxDamage()) return true;
        else return false;
    }

    /***
     * Condensator keeps accepted heat as damage, so its current heat is always reported as 0.
     * @return 0
     */
    @Override
    public int getCurrentHeat() {
        return 0;
    }

    /***
     * Returns max allowed heat of condensator. Default value is maxDamage for condensator.
     * @return max allowed heat
     */
    @Override
    public int getMaxHeat() {
        // Reports maxDamage, which includes the reserved point, so it is one above the heat it can
        // take.
        return getMaxDamage();
    }

    /***
     * Condensator accepts heat and returns it
     * @param amount heat to change
     * @return returned, unaccepted heat.
     */
    @Override
    public int alterHeat(int amount) {
        // Cooling is refused: negative heat is handed back whole.
        if(amount < 0) return amount;
        // Free room, keeping the reserved point. With maxDamage 101 and damage 90, room is 10.
        int accepted = getMaxDamage() - (getDamage() + 1);
        if (accepted > amount) accepted = amount; //Cell will store as many heat energy as it can
        // Never sets broken; a full condensator just stops accepting.
        setCurrentDamage(getDamage() + accepted);
        return amount - accepted;
    }

    @Override
    public String toString() {
        return "CondensatorComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }


    /***
     * Returns type of condensator.
     * @return 3
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public int getType() {
        return ReactorExtras.Type.COOLANT;
    }

    /***
     * Condensator doesn't accept uranium pulse.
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
