/*
 * Turns numeric component ids into reactor component objects. The final create sends the five
 * obsolete ids to an ObsoleteComponent built from the info factory's obsolete table, and every
 * other id to the subclass's create with its info and any values kept under that id. getInstance
 * picks the concrete factory by factory id.
 */
package com.velmevan.ic2planner.reactor.core;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.reactor.core.component.ObsoleteComponent;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ComponentFactory {

    /* Factory ids */
    public static final int NUCLEAR = 0;
    public static final int FLUID = 1;

    private ComponentInfoFactory mComponentInfoFactory;
    private Map<Integer, ContentValues> mValuesMap;

    public ComponentFactory(ComponentInfoFactory componentInfoFactory) {
        mComponentInfoFactory = componentInfoFactory;
        mValuesMap = new TreeMap<>();
    }

    public abstract int getFactoryId();

    /**
     * getAvailableComponentsList
     *
     * @param gregTech is GregTech enabled
     * @return list of available components for current factory
     */
    public abstract List<Component> getAvailableComponentsList(boolean gregTech);

    /**
     * Obsolete ids never reach the subclass; for other ids, a missing map entry passes null
     * values, which NuclearComponentFactory answers with default numbers.
     */
    public final Component create(int id) {
        switch (id) {
            case ReactorExtras.ObsoleteIds.DEPLETED_ISOTOPE_CELL:
            case ReactorExtras.ObsoleteIds.HEATING_CELL:
            case ReactorExtras.ObsoleteIds.PLUTONIUM_SINGLE_ROD:
            case ReactorExtras.ObsoleteIds.PLUTONIUM_DUAL_ROD:
            case ReactorExtras.ObsoleteIds.PLUTONIUM_QUAD_ROD:
                return new ObsoleteComponent(mComponentInfoFactory.createObsoleteComponentInfo(id));
            default:
                return create(mComponentInfoFactory.createComponentInfo(id), mValuesMap.get(id));
        }
    }

    protected abstract Component create(ComponentInfo info, ContentValues values);

    /**
     * Each call returns a new factory; any id other than FLUID or NUCLEAR, such as 2, throws with
     * that id in the message.
     */
    public static ComponentFactory getInstance(@ComponentType int factoryId) {
        switch (factoryId) {
            case FLUID:
                return new FluidComponentFactory();
            case NUCLEAR:
                return new NuclearComponentFactory();
            default:
                throw new IllegalArgumentException(String.format("Component factory with id %d doesn't exist", factoryId));
        }
    }
}
