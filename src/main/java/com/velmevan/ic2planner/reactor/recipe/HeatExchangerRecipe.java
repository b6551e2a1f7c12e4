package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeatExchangerRecipe extends Recipe {

    /**
     * Five 1026, three 1023 and one 1019 per craft. Repeated codes count per slot.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1026;
        recipeNumeric[1] = 1019;
        recipeNumeric[2] = 1026;
        recipeNumeric[3] = 1023;
        recipeNumeric[4] = 1026;
        recipeNumeric[5] = 1023;
        recipeNumeric[6] = 1026;
        recipeNumeric[7] = 1023;
        recipeNumeric[8] = 1026;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_exchanger;
    }
}
