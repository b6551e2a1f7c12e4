package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ElectricMotorRecipe extends Recipe {

    /**
     * Zeros are empty corners. One craft needs two 1024, two 1022 and one 1001.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 0;
        recipeNumeric[1] = 1024;
        recipeNumeric[2] = 0;
        recipeNumeric[3] = 1022;
        recipeNumeric[4] = 1001;
        recipeNumeric[5] = 1022;
        recipeNumeric[6] = 0;
        recipeNumeric[7] = 1024;
        recipeNumeric[8] = 0;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_electric_motor;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_electric_motor;
    }
}
