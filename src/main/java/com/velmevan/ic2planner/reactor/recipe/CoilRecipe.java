package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CoilRecipe extends Recipe {

    /**
     * Eight slots hold 1017 and the centre slot holds 1001, so one craft needs eight of the first.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1017;
        recipeNumeric[1] = 1017;
        recipeNumeric[2] = 1017;
        recipeNumeric[3] = 1017;
        recipeNumeric[4] = 1001;
        recipeNumeric[5] = 1017;
        recipeNumeric[6] = 1017;
        recipeNumeric[7] = 1017;
        recipeNumeric[8] = 1017;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_coil;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_coil;
    }
}
