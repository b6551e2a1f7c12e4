/*
 * Supplies ComponentInfo objects: subclasses map ordinary ids, while this base class maps the five
 * obsolete ids to a name, one shared obsolete notice string and an icon.
 */
package com.velmevan.ic2planner.reactor.core;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

abstract class ComponentInfoFactory {

    public abstract ComponentInfo createComponentInfo(@ComponentId int componentId);

    /**
     * The returned info keeps the incoming id, so its isObsoleteItem and getId depend on that id's
     * value; ComponentFactory calls this only for the five ids listed here.
     */
    public ComponentInfo createObsoleteComponentInfo(@ComponentId int componentId) {
        switch (componentId) {
            case ReactorExtras.ObsoleteIds.DEPLETED_ISOTOPE_CELL:
                return new ComponentInfo(componentId, R.string.rn_depleted_isotope_cell, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_isotope_cell);
            case ReactorExtras.ObsoleteIds.HEATING_CELL:
                return new ComponentInfo(componentId, R.string.rn_heating_cell, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_heatpack);
            case ReactorExtras.ObsoleteIds.PLUTONIUM_SINGLE_ROD:
                return new ComponentInfo(componentId, R.string.rn_plutonium_single_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_signle_cell);
            case ReactorExtras.ObsoleteIds.PLUTONIUM_DUAL_ROD:
                return new ComponentInfo(componentId, R.string.rn_plutonium_dual_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_dual_cell);
            case ReactorExtras.ObsoleteIds.PLUTONIUM_QUAD_ROD:
                return new ComponentInfo(componentId, R.string.rn_plutonium_quad_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_quad_cell);
            default:
                // Any id outside the obsolete set yields null rather than an exception.
                return null;
        }
    }
}
