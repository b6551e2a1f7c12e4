package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ComponentHeatExchangerRecipe extends Recipe {

    /**
     * Zero marks an empty slot; CraftFlow skips it. So only four 1027 and one 6 are counted.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 0;
        recipeNumeric[1] = 1027;
        recipeNumeric[2] = 0;
        recipeNumeric[3] = 1027;
        recipeNumeric[4] = 6;
        recipeNumeric[5] = 1027;
        recipeNumeric[6] = 0;
        recipeNumeric[7] = 1027;
        recipeNumeric[8] = 0;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_component_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_component_heat_exchanger;
    }
}
