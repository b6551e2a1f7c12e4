package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class InsulatedCopperRecipe extends Recipe {

    /**
     * Only slots 0 and 1 are written, one ingredient each.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1010;
        recipeNumeric[1] = 1017;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return 0;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_insulated_copper_cable;
    }
}
