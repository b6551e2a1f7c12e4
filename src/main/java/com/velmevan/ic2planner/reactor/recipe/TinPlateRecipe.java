package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinPlateRecipe extends Recipe {

    /**
     * Writes TIN_INGOT into slot 0 only, the same single value as the tin dust recipe, and returns
     * the recipe.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_INGOT;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_tin_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tin_plate;
    }
}
