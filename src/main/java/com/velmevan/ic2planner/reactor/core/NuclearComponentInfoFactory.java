/*
 * Translates a numeric component id into a ComponentInfo that bundles the id with a name string
 * resource, a description string resource and an icon drawable, all taken from the generated R
 * class. The single method is a flat switch over the ReactorExtras.Id constants and keeps no
 * state. Each call therefore builds a new ComponentInfo, and two calls with the same id give equal
 * but separate objects. An id without a case is rejected with an exception rather than mapped to a
 * fallback.
 */
package com.velmevan.ic2planner.reactor.core;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

// Maps component ids to their name, info and icon resources
class NuclearComponentInfoFactory extends ComponentInfoFactory {

    /**
     * Every case follows the same pattern of an rn_ name string, an ri_ info string and a
     * drawable. Adding a component means adding its id constant, both strings and the icon
     * together, or the build fails on the missing R field.
     */
    @Override
    public ComponentInfo createComponentInfo(int componentId) {
        // Java needs case labels to be compile-time constants, so the ReactorExtras.Id values must
        // be constant ints. Two ids with the same value would not compile, because they would be
        // duplicate labels.
        switch (componentId) {
            // The empty slot gets an ordinary ComponentInfo too, so a cleared chamber cell has a
            // name, info text and icon like any placed component.
            case ReactorExtras.Id.EMPTY_COMPONENT:
                return new ComponentInfo(componentId, R.string.rn_empty, R.string.ri_empty,
                        R.drawable.item_empty);
            // Heat vents come first, five variants in all. Each is paired with an item_ic_ icon
            // named after its string keys.
            case ReactorExtras.Id.HEAT_VENT:
                return new ComponentInfo(componentId, R.string.rn_heat_vent, R.string.ri_heat_vent,
                        R.drawable.item_ic_heat_vent);
            case ReactorExtras.Id.REACTOR_HEAT_VENT:
                return new ComponentInfo(componentId, R.string.rn_reactor_heat_vent, R.string.ri_reactor_heat_vent,
                        R.drawable.item_ic_reactor_heat_vent);
            case ReactorExtras.Id.ADVANCED_HEAT_VENT:
                return new ComponentInfo(componentId, R.string.rn_advanced_heat_vent, R.string.ri_advanced_heat_vent,
                        R.drawable.item_ic_advanced_heat_vent);
            case ReactorExtras.Id.COMPONENT_HEAT_VENT:
                return new ComponentInfo(componentId, R.string.rn_component_heat_vent, R.string.ri_component_heat_vent,
                        R.drawable.item_ic_component_heat_vent);
            case ReactorExtras.Id.OVERCLOCKED_HEAT_VENT:
                return new ComponentInfo(componentId, R.string.rn_overclocked_heat_vent, R.string.ri_overclocked_heat_vent,
                        R.drawable.item_ic_overclocked_heat_vent);
            // Heat exchangers, four variants, following the same naming pattern as the vents
            // above.
            case ReactorExtras.Id.HEAT_EXCHANGER:
                return new ComponentInfo(componentId, R.string.rn_heat_exchanger, R.string.ri_heat_exchanger,
                        R.drawable.item_ic_heat_exchanger);
            case ReactorExtras.Id.ADVANCED_HEAT_EXCHANGER:
                return new ComponentInfo(componentId, R.string.rn_advanced_heat_exchanger, R.string.ri_advanced_heat_exchanger,
                        R.drawable.item_ic_advanced_heat_exchanger);
            case ReactorExtras.Id.REACTOR_HEAT_EXCHANGER:
                return new ComponentInfo(componentId, R.string.rn_reactor_heat_exchanger, R.string.ri_reactor_heat_exchanger,
                        R.drawable.item_ic_reactor_heat_exchanger);
            case ReactorExtras.Id.COMPONENT_HEAT_EXCHANGER:
                return new ComponentInfo(componentId, R.string.rn_component_heat_exchanger, R.string.ri_component_heat_exchanger,
                        R.drawable.item_ic_component_heat_exchanger);
            // Plain coolant cells in three sizes. Single, triple and six are separate ids, not one
            // id with a size parameter.
            case ReactorExtras.Id.SINGLE_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_single_coolant_cell, R.string.ri_single_coolant_cell,
                        R.drawable.item_ic_single_coolant_cell);
            case ReactorExtras.Id.TRIPLE_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_triple_coolant_cell, R.string.ri_triple_coolant_cell,
                        R.drawable.item_ic_triple_coolant_cell);
            case ReactorExtras.Id.SIX_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_six_coolant_cell, R.string.ri_six_coolant_cell,
                        R.drawable.item_ic_six_coolant_cell);
            // The two condensator ids use their short prefixes exactly as they stand in both
            // string and drawable names.
            case ReactorExtras.Id.RSH_CONDENSATOR:
                return new ComponentInfo(componentId, R.string.rn_rsh_condensator, R.string.ri_rsh_condensator,
                        R.drawable.item_ic_rsh_condensator);
            case ReactorExtras.Id.LZH_CONDENSATOR:
                return new ComponentInfo(componentId, R.string.rn_lzh_condensator, R.string.ri_lzh_condensator,
                        R.drawable.item_ic_lzh_condensator);
            // Uranium rods in single, dual and quad form. Each form has its own id, strings and
            // icon.
            case ReactorExtras.Id.URANIUM_SINGLE_ROD:
                return new ComponentInfo(componentId, R.string.rn_uranium_single_rod, R.string.ri_uranium_single_rod,
                        R.drawable.item_ic_uranium_single_rod);
            case ReactorExtras.Id.URANIUM_DUAL_ROD:
                return new ComponentInfo(componentId, R.string.rn_uranium_dual_rod, R.string.ri_uranium_dual_rod,
                        R.drawable.item_ic_uranium_dual_rod);
            case ReactorExtras.Id.URANIUM_QUAD_ROD:
                return new ComponentInfo(componentId, R.string.rn_uranium_quad_rod, R.string.ri_uranium_quad_rod,
                        R.drawable.item_ic_uranium_quad_rod);
            // MOX rods mirror the uranium set one for one: single, dual and quad.
            case ReactorExtras.Id.MOX_SINGLE_ROD:
                return new ComponentInfo(componentId, R.string.rn_mox_single_rod, R.string.ri_mox_single_rod,
                        R.drawable.item_ic_mox_single_rod);
            case ReactorExtras.Id.MOX_DUAL_ROD:
                return new ComponentInfo(componentId, R.string.rn_mox_dual_rod, R.string.ri_mox_dual_rod,
                        R.drawable.item_ic_mox_dual_rod);
            case ReactorExtras.Id.MOX_QUAD_ROD:
                return new ComponentInfo(componentId, R.string.rn_mox_quad_rod, R.string.ri_mox_quad_rod,
                        R.drawable.item_ic_mox_quad_rod);
            // Three plating variants, all sharing the reactor_plating suffix in their resource
            // names.
            case ReactorExtras.Id.REACTOR_PLATING:
                return new ComponentInfo(componentId, R.string.rn_reactor_plating, R.string.ri_reactor_plating,
                        R.drawable.item_ic_reactor_plating);
            case ReactorExtras.Id.CONTAINMENT_REACTOR_PLATING:
                return new ComponentInfo(componentId, R.string.rn_containment_reactor_plating, R.string.ri_containment_reactor_plating,
                        R.drawable.item_ic_containment_reactor_plating);
            case ReactorExtras.Id.HEAT_CAPACITY_REACTOR_PLATING:
                return new ComponentInfo(componentId, R.string.rn_heat_capacity_reactor_plating, R.string.ri_heat_capacity_reactor_plating,
                        R.drawable.item_ic_heat_capacity_reactor_plating);
            // The two reflector ids that use item_ic_ icons.
            case ReactorExtras.Id.NEUTRON_REFLECTOR:
                return new ComponentInfo(componentId, R.string.rn_neutron_reflector, R.string.ri_neutron_reflector,
                        R.drawable.item_ic_neutron_reflector);
            case ReactorExtras.Id.THICK_NEUTRON_REFLECTOR:
                return new ComponentInfo(componentId, R.string.rn_thick_neutron_reflector, R.string.ri_thick_neutron_reflector,
                        R.drawable.item_ic_thick_neutron_reflector);
            // From here on the icons use the item_gt_ prefix instead of item_ic_. The drawable
            // names for these ids belong to a separate naming set from the entries above.
            case ReactorExtras.Id.THORIUM_SINGLE_ROD:
                return new ComponentInfo(componentId, R.string.rn_thorium_single_rod, R.string.ri_thorium_single_rod,
                        R.drawable.item_gt_thorium_single_rod);
            case ReactorExtras.Id.THORIUM_DUAL_ROD:
                return new ComponentInfo(componentId, R.string.rn_thorium_dual_rod, R.string.ri_thorium_dual_rod,
                        R.drawable.item_gt_thorium_dual_rod);
            case ReactorExtras.Id.THORIUM_QUAD_ROD:
                return new ComponentInfo(componentId, R.string.rn_thorium_quad_rod, R.string.ri_thorium_quad_rod,
                        R.drawable.item_gt_thorium_quad_rod);
            // The helium and NaK cell icons end in coolantcell without an underscore, unlike their
            // rn_ and ri_ string names. Drawable names have to be matched exactly as they are
            // spelled here.
            case ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_single_helium_coolant_cell, R.string.ri_single_helium_coolant_cell,
                        R.drawable.item_gt_single_helium_coolantcell);
            case ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_triple_helium_coolant_cell, R.string.ri_triple_helium_coolant_cell,
                        R.drawable.item_gt_triple_helium_coolantcell);
            case ReactorExtras.Id.SIX_HELIUM_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_six_helium_coolant_cell, R.string.ri_six_helium_coolant_cell,
                        R.drawable.item_gt_six_helium_coolantcell);
            case ReactorExtras.Id.SINGLE_NAK_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_single_nak_coolant_cell, R.string.ri_single_nak_coolant_cell,
                        R.drawable.item_gt_single_nak_coolantcell);
            case ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_triple_nak_coolant_cell, R.string.ri_triple_nak_coolant_cell,
                        R.drawable.item_gt_triple_nak_coolantcell);
            case ReactorExtras.Id.SIX_NAK_COOLANT_CELL:
                return new ComponentInfo(componentId, R.string.rn_six_nak_coolant_cell, R.string.ri_six_nak_coolant_cell,
                        R.drawable.item_gt_six_nak_coolantcell);
            // The last mapped id. A new id added after it still needs a case placed above the
            // default branch.
            case ReactorExtras.Id.IRIDIUM_NEUTRON_REFLECTOR:
                return new ComponentInfo(componentId, R.string.rn_iridium_neutron_reflector, R.string.ri_iridium_neutron_reflector,
                        R.drawable.item_gt_iridium_neutron_reflector);
            // Reached for any id with no case above, including negative values. The message
            // carries the offending id, and no ComponentInfo is returned.
            default:
                throw new IllegalArgumentException("No such component info for id " + componentId);
        }
    }
}
