package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * Plain numbers here are component ids from the first switch in Recipe.create, not item ids, which
 * start at 1001.
 */
class LZHCondensatorRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = REDSTONE_DUST;
        recipe[1] = 1; // heat vent
        recipe[2] = REDSTONE_DUST;

        recipe[3] = 13; // RSH condensator
        recipe[4] = LAPIS_LAZULI_BLOCK;
        recipe[5] = 13; // RSH condensator

        recipe[6] = REDSTONE_DUST;
        recipe[7] = 6; // heat exchanger
        recipe[8] = REDSTONE_DUST;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_lzh_condensator;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_lzh_condensator;
    }
}
