/*
 * Describes the iridium neutron reflector craft, built from thick reflectors around an iridium
 * plate, together with its drawable and string resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class IridiumNeutronReflectorRecipe extends Recipe {

    /**
     * Eight THICK_NEUTRON_REFLECTOR surround IRIDIUM_PLATE. Each reflector is expanded on its own
     * through CraftFlow.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // CraftFlow.calcInner visits all eight THICK_NEUTRON_REFLECTOR slots one by one. So two
        // reflectors expand sixteen thick reflectors and two IRIDIUM_PLATE, and each of those
        // recurses into its own recipe when one exists.
        recipe[0] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[1] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[2] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[3] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[4] = IRIDIUM_PLATE;
        recipe[5] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[6] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[7] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        recipe[8] = ReactorExtras.Id.THICK_NEUTRON_REFLECTOR;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_iridium_neutron_reflector;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_iridium_neutron_reflector;
    }

}
