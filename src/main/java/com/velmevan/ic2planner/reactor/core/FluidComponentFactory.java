/*
 * Builds the nuclear factory's components but reports the fluid factory id.
 */
package com.velmevan.ic2planner.reactor.core;

class FluidComponentFactory extends NuclearComponentFactory {

    @Override
    public int getFactoryId() {
        return ComponentFactory.FLUID;
    }
}
