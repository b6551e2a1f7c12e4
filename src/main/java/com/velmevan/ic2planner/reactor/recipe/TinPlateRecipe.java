package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinPlateRecipe extends Recipe {

    /**
     * Writes 1004 into slot 0 only, the same single value as the tin dust recipe, and returns the
     * array.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1004;

        return array;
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
