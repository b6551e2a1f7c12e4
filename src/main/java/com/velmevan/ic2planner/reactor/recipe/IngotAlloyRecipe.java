package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IngotAlloyRecipe extends Recipe {

    /**
     * Fills nine slots with three each of 1021, 1035 and 1023.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1021;
        recipeNumeric[1] = 1021;
        recipeNumeric[2] = 1021;
        recipeNumeric[3] = 1035;
        recipeNumeric[4] = 1035;
        recipeNumeric[5] = 1035;
        recipeNumeric[6] = 1023;
        recipeNumeric[7] = 1023;
        recipeNumeric[8] = 1023;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_ingot_alloy;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_ingot_alloy;
    }

    /**
     * Yields 2 per craft, so demand for 3 rounds up to 2 crafts.
     */
    @Override
    public int getOutCount() {
        return 2;
    }
}
