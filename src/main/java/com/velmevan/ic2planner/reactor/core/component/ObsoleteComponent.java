/*
 * Component that keeps only its ComponentInfo and its OBSOLETE type. Every damage, heat, pulse,
 * storage and chamber method throws RuntimeException, so a layout holding it cannot be simulated
 * or saved. Only getComponentInfo, getType and toString answer normally. Neighbours probing it
 * through checkHeatAcceptor fail too, because that calls isBroken on it.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

import java.util.Collection;

/***
 * Obsolete component, which throws on every simulation call
 */
public final class ObsoleteComponent extends Component {

    /***
     * Contructor for any reactor component
     * @param componentInfo type and id of component to create
     */
    public ObsoleteComponent(ComponentInfo componentInfo) {
        // Uses the one-argument Component constructor, which sets max damage to -1 and never calls
        // initValues. initValues would throw if it were reached.
        super(componentInfo);
    }

    /**
     * Overridden as well, even though the base version only calls setCurrentDamage, which throws
     * here anyway.
     */
    @Override
    public void applyDamage(int damage) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /**
     * Throws whenever this component tries to collect heat acceptors from its neighbours.
     */
    @Override
    protected void checkHeatAcceptor(Component component, Collection<Component> acc) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public int getMaxDamage() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public void setCurrentDamage(int damage) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public int getDamage() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /**
     * Other components' checkHeatAcceptor calls isBroken first. When this component is their
     * neighbour, their heat exchange throws here before canStoreHeat is reached.
     */
    @Override
    public boolean isBroken() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public void setIsBroken(boolean isBroken) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /***
     * Always throws
     * @param contentValues content values to fill
     */
    @Override
    protected void getStorageData(ContentValues contentValues) {
        // Component.getContentValues is final and reads the max damage field directly, so it puts
        // the id and max damage first and then fails here.
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /***
     * Always throws
     * @param contentValues content values to read info from
     */
    @Override
    protected void initValues(ContentValues contentValues) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }


    /***
     * Always throws
     *
     * @param coreEnvironment core environment of this component
     * @param isSimulation    true, if the chamber should be processed
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {
        // Reached by whatever processes chambers, whether or not the pulse flag is set.
        throw new RuntimeException("Obsolete component can not be used in simulation process");

    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean isSimulation) {
        // Throws even for a simulated pulse, so a pulse cannot be checked against this component.
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public boolean canStoreHeat() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public int getMaxHeat() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    @Override
    public int getCurrentHeat() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /***
     * Always throws
     *
     * @param amount heat to change
     */
    @Override
    public int alterHeat(int amount) {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /***
     * Always throws
     */
    @Override
    public float influenceExplosion() {
        throw new RuntimeException("Obsolete component can not be used in simulation process");
    }

    /**
     * Calls only getComponentInfo and getType, which are not overridden to throw. Printing
     * therefore works, unlike every damage or heat query.
     */
    @Override
    public String toString() {
        return "ObsoleteComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType());
    }

    /***
     * Returns type of obsolete component
     *
     * @return 10
     */
    @Override
    public int getType() {
        // One of the few members that still answers, so callers can detect the type without
        // triggering an exception.
        return ReactorExtras.Type.OBSOLETE;
    }
}
