/*
 * Describes the LZH condensator grid: redstone dust in the four corners, a heat vent top middle, a
 * heat exchanger bottom middle, and two RSH condensators beside a central lapis lazuli block.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * Mixes component ids, as in the first switch in Recipe.create, with item ids.
 */
class LZHCondensatorRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = REDSTONE_DUST;
        recipe[1] = ReactorExtras.Id.HEAT_VENT;
        recipe[2] = REDSTONE_DUST;

        // Recipe.create maps this id to RSHCondensatorRecipe, which gives this ingredient's own
        // grid.
        recipe[3] = ReactorExtras.Id.RSH_CONDENSATOR;
        recipe[4] = LAPIS_LAZULI_BLOCK;
        recipe[5] = ReactorExtras.Id.RSH_CONDENSATOR;

        recipe[6] = REDSTONE_DUST;
        recipe[7] = ReactorExtras.Id.HEAT_EXCHANGER;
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
