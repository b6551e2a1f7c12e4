package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class UraniumSingleRodRecipe extends Recipe {

    /**
     * Only slots 0 and 1 are set, to 1032 and 1031. Slots 2-8 keep their prior contents.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1032;
        array[1] = 1031;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_single_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_single_rod;
    }
}
