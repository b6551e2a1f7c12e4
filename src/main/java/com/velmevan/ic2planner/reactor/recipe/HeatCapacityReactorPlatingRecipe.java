package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeatCapacityReactorPlatingRecipe extends Recipe {


    /**
     * Eight 1026 surround 21 in the centre slot. Code 21 is expanded by its own recipe in turn.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1026;
        recipeNumeric[1] = 1026;
        recipeNumeric[2] = 1026;
        recipeNumeric[3] = 1026;
        recipeNumeric[4] = 21;
        recipeNumeric[5] = 1026;
        recipeNumeric[6] = 1026;
        recipeNumeric[7] = 1026;
        recipeNumeric[8] = 1026;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_capacity_reactor_plating;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_capacity_reactor_plating;
    }
}
