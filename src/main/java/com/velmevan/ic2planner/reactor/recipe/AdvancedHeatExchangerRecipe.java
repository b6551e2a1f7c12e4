package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class AdvancedHeatExchangerRecipe extends Recipe {

    /**
     * Fills all nine slots (indices 0 to 8). A code repeated here is counted once per slot.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        // Slots 0, 2, 6 and 8 share one code, and so do 1 and 7, so each adds four and two units.
        recipeNumeric[0] = 1029;
        recipeNumeric[1] = 1019;
        recipeNumeric[2] = 1029;
        recipeNumeric[3] = 6;
        recipeNumeric[4] = 1026;
        recipeNumeric[5] = 6;
        recipeNumeric[6] = 1029;
        recipeNumeric[7] = 1019;
        recipeNumeric[8] = 1029;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_advanced_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_advanced_heat_exchanger;
    }

}
