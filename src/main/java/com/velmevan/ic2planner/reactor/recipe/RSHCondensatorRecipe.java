package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * Redstone dust surrounds a heat vent, id 1, in the centre, with a heat exchanger, id 6, in the
 * bottom middle.
 */
class RSHCondensatorRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = REDSTONE_DUST;
        recipe[1] = REDSTONE_DUST;
        recipe[2] = REDSTONE_DUST;

        recipe[3] = REDSTONE_DUST;
        recipe[4] = 1; // heat vent
        recipe[5] = REDSTONE_DUST;

        recipe[6] = REDSTONE_DUST;
        recipe[7] = 6; // heat exchanger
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
