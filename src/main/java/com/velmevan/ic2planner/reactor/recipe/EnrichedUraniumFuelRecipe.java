package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class EnrichedUraniumFuelRecipe extends Recipe {

    /**
     * The top and bottom rows hold 1011, six in all, and the middle row holds three 1012.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1011;
        recipeNumeric[1] = 1011;
        recipeNumeric[2] = 1011;
        recipeNumeric[3] = 1012;
        recipeNumeric[4] = 1012;
        recipeNumeric[5] = 1012;
        recipeNumeric[6] = 1011;
        recipeNumeric[7] = 1011;
        recipeNumeric[8] = 1011;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_enriched_uranium_fuel;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_enriched_uranium_fuel;
    }
}
