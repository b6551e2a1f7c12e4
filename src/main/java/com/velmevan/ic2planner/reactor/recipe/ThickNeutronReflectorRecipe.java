package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThickNeutronReflectorRecipe extends Recipe {

    /**
     * Alternates two values over all nine slots: 1026 in the even slots and 24 in the odd ones.
     * The caller's array is filled and returned as is.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1026;
        array[1] = 24;
        array[2] = 1026;
        array[3] = 24;
        array[4] = 1026;
        array[5] = 24;
        array[6] = 1026;
        array[7] = 24;
        array[8] = 1026;

        return array;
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
