/*
 * Reflector variant that never reports itself broken. On a real pulse it sends a pulse straight
 * back to the component passed in as its container. Loading, storage and the rest of the behaviour
 * come from ReflectorComponent.
 */
package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

@SuppressWarnings("unused")
public class IridiumReflectorComponent extends ReflectorComponent {

    /***
     * Simple constructor for loading existing reflectors from data storage
     *
     * @param componentInfo contains component id & name
     * @param contentValues contains param values to read
     */
    public IridiumReflectorComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        super(componentInfo, contentValues);
    }


    /**
     * Builds a new reflector by passing 0 to the ReflectorComponent int constructor, while the
     * constructor above reads its values from stored ContentValues instead.
     */
    public IridiumReflectorComponent(ComponentInfo componentInfo) {
        super(componentInfo, 0);
    }

    /**
     * Always false, whatever flag setIsBroken stored, so Component.checkHeatAcceptor never skips
     * this reflector as broken.
     */
    @Override
    public boolean isBroken() {
        return false;
    }

    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component container, boolean simulation) {
        // A simulated pulse only answers true. A real one sends a non-simulated pulse to
        // container, passing container as its own container argument, and then also returns true.
        if (!simulation) {
            container.acceptUraniumPulse(coreEnvironment, container, false);
        }
        return true;
    }

    @Override
    public String toString() {
        return "IridiumReflectorComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: false" + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }
}
