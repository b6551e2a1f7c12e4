package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots: four 1020, four 1021 and one 1025 per craft.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1020;
        recipeNumeric[1] = 1021;
        recipeNumeric[2] = 1020;
        recipeNumeric[3] = 1021;
        recipeNumeric[4] = 1025;
        recipeNumeric[5] = 1021;
        recipeNumeric[6] = 1020;
        recipeNumeric[7] = 1021;
        recipeNumeric[8] = 1020;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_vent;
    }
}
