package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CopperPlateRecipe extends Recipe {

    /**
     * Uses one ingredient in slot 0, like the copper cable, which shares code 1003.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1003;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_copper_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_copper_plate;
    }
}
