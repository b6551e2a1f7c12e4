package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ComponentHeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots. Each craft counts four 1020, four 1023 and one 1 as ingredients.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1020;
        recipeNumeric[1] = 1023;
        recipeNumeric[2] = 1020;
        recipeNumeric[3] = 1023;
        recipeNumeric[4] = 1;
        recipeNumeric[5] = 1023;
        recipeNumeric[6] = 1020;
        recipeNumeric[7] = 1023;
        recipeNumeric[8] = 1020;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_component_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_component_heat_vent;
    }
}
