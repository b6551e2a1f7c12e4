package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinDustRecipe extends Recipe {

    /**
     * Sets only slot 0, to 1004. The remaining slots of the passed array are not touched.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1004;

        return array;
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
