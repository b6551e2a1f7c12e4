package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class DenseCopperPlateRecipe extends Recipe {

    /**
     * All nine slots hold 1026, so one craft needs nine of that ingredient.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1026;
        recipeNumeric[1] = 1026;
        recipeNumeric[2] = 1026;
        recipeNumeric[3] = 1026;
        recipeNumeric[4] = 1026;
        recipeNumeric[5] = 1026;
        recipeNumeric[6] = 1026;
        recipeNumeric[7] = 1026;
        recipeNumeric[8] = 1026;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_dense_copper_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_dense_copper_plate;
    }

}
