package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinDustRecipe extends Recipe {

    /**
     * Sets only slot 0, to TIN_INGOT. The remaining slots of the passed recipe are not touched.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_INGOT;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_tin_dust;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tin_dust;
    }
}
