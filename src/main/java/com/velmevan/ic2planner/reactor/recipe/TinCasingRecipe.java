package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinCasingRecipe extends Recipe {

    /**
     * Only slot 0 is set, to TIN_PLATE, and every other slot is left unchanged.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_tin_casing;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tin_casing;
    }

    /**
     * This recipe yields two items per craft, while classes that don't override this keep the base
     * class's count.
     */
    @Override
    public int getOutCount() {
        return 2;
    }
}
