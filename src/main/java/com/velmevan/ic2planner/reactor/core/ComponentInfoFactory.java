package com.velmevan.ic2planner.reactor.core;

import com.velmevan.ic2planner.R;

/**
 * Maps component ids to name, description and image resources.
 */
abstract class ComponentInfoFactory {

    public abstract ComponentInfo createComponentInfo(@ComponentId int componentId);

    /**
     * Covers only the obsolete ids listed in ComponentFactory.create; any other id gives null.
     */
    public ComponentInfo createObsoleteComponentInfo(@ComponentId int componentId) {
        switch (componentId) {
            case 104:
                return new ComponentInfo(componentId, R.string.rn_depleted_isotope_cell, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_isotope_cell);
            case 124:
                return new ComponentInfo(componentId, R.string.rn_heating_cell, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_heatpack);
            case 135:
                return new ComponentInfo(componentId, R.string.rn_plutonium_single_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_signle_cell);
            case 136:
                return new ComponentInfo(componentId, R.string.rn_plutonium_dual_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_dual_cell);
            case 137:
                return new ComponentInfo(componentId, R.string.rn_plutonium_quad_rod, R.string.ri_obsolete_reactor_component, R.drawable.item_obs_plutonium_quad_cell);
            default:
                return null;
        }
    }
}
