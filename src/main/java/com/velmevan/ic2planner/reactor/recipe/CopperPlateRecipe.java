package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CopperPlateRecipe extends Recipe {

    /**
     * Uses one ingredient in slot 0, like the copper cable, which shares code COPPER_INGOT.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_INGOT;
        return recipe;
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
