package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ThickNeutronReflectorRecipe extends Recipe {

    /**
     * Alternates two values over all nine slots: COPPER_PLATE in the even slots and
     * NEUTRON_REFLECTOR in the odd ones.
     * The caller's recipe is filled and returned as is.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_PLATE;
        recipe[1] = ReactorExtras.Id.NEUTRON_REFLECTOR;
        recipe[2] = COPPER_PLATE;
        recipe[3] = ReactorExtras.Id.NEUTRON_REFLECTOR;
        recipe[4] = COPPER_PLATE;
        recipe[5] = ReactorExtras.Id.NEUTRON_REFLECTOR;
        recipe[6] = COPPER_PLATE;
        recipe[7] = ReactorExtras.Id.NEUTRON_REFLECTOR;
        recipe[8] = COPPER_PLATE;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_thick_neutron_reflector;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thick_neutron_reflector;
    }
}
