package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class AdvancedHeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots. Codes 1020 and 1 appear six and two times, so each craft needs that
     * many.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1020;
        recipeNumeric[1] = 1;
        recipeNumeric[2] = 1020;
        recipeNumeric[3] = 1020;
        recipeNumeric[4] = 1007;
        recipeNumeric[5] = 1020;
        recipeNumeric[6] = 1020;
        recipeNumeric[7] = 1;
        recipeNumeric[8] = 1020;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_advanced_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_advanced_heat_vent;
    }
}
