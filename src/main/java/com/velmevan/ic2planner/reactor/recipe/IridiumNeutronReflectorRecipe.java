package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IridiumNeutronReflectorRecipe extends Recipe {

    /**
     * Eight 25 surround 1040. Each 25 is expanded on its own through CraftFlow.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 25;
        recipeNumeric[1] = 25;
        recipeNumeric[2] = 25;
        recipeNumeric[3] = 25;
        recipeNumeric[4] = 1040;
        recipeNumeric[5] = 25;
        recipeNumeric[6] = 25;
        recipeNumeric[7] = 25;
        recipeNumeric[8] = 25;
        return recipeNumeric;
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
