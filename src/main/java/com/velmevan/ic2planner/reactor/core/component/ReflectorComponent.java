/*
 * Models a reflecting part that makes no heat, stores none and hands every heat change straight
 * back. In a fuel cell's EU pass it bounces the pulse back to the sending cell, so that cell's own
 * acceptUraniumPulse adds output a second time. In the heat pass it takes one point of damage per
 * pulse instead. Nothing beyond the base component data is saved or restored.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

public class ReflectorComponent extends Component {

    public ReflectorComponent(ComponentInfo componentInfo, int maxDamage) {
        super(componentInfo, maxDamage);
    }

    public ReflectorComponent(ComponentInfo componentInfo, ContentValues values) {
        super(componentInfo, values);
    }

    @Override
    public int getType() {
        return ReactorExtras.Type.REFLECTOR;
    }

    @Override
    protected void getStorageData(ContentValues values) {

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
        // Returns the whole amount as residue, so it absorbs none of the heat offered.
        return amount;
    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component source, boolean calculation) {
        // When calculation is false, the pulse goes back with the source as the receiver, so a
        // ThoriumComponent source adds 0.2 and a UraniumComponent source adds 1.0.
        if (!calculation) {
            //reflect the pulse back
            source.acceptUraniumPulse(coreEnvironment, source, false);
        } else {
            // Breaks instead of reaching the limit: with max damage 3 the damage goes 0, 1, 2, and
            // the next pulse, where 2 + 1 >= 3, marks it broken with damage left at 2.
            if (getDamage() + 1 >= getMaxDamage()) {
                setIsBroken(true);
            } else {
                setCurrentDamage(getDamage() + 1);
            }
        }

        // Always true, so the pulsing fuel cell counts it as a pulsed neighbour in both passes,
        // which also raises that cell's heat.
        return true;
    }


    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean simulation) {
        //do nothing
    }

    @Override
    public float influenceExplosion() {
        return -1;
    }

    @Override
    public String toString() {
        return "ReflectorComponent\n" +
                "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n" +
                "Damage: " + getDamage() + "/" + getMaxDamage() + "\n" +
                "Is Broken: " + isBroken() + "\n" +
                "Can Store Heat: " + canStoreHeat() + "\n" +
                "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n" +
                "Accept Uranium Pulse: " + false + "\n" +
                "Explosion influence: " + influenceExplosion() + "\n";
    }

    @Override
    protected void initValues(ContentValues values) {

    }
}
