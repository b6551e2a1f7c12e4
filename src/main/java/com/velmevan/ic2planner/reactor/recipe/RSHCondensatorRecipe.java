package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * Redstone dust surrounds a heat vent in the centre, with a heat exchanger in the
 * bottom middle.
 */
class RSHCondensatorRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = REDSTONE_DUST;
        recipe[1] = REDSTONE_DUST;
        recipe[2] = REDSTONE_DUST;

        recipe[3] = REDSTONE_DUST;
        recipe[4] = ReactorExtras.Id.HEAT_VENT;
        recipe[5] = REDSTONE_DUST;

        recipe[6] = REDSTONE_DUST;
        recipe[7] = ReactorExtras.Id.HEAT_EXCHANGER;
        recipe[8] = REDSTONE_DUST;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_rsh_condensator;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_rsh_condensator;
    }
}
