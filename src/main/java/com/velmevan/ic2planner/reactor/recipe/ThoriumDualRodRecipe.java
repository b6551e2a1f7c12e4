package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThoriumDualRodRecipe extends Recipe {

    /**
     * Explicitly zeroes the six outer slots so stale values from a reused array cannot remain.
     * Only slots 3-5 carry values: 26, 1021, 26.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 0;
        array[1] = 0;
        array[2] = 0;
        array[3] = 26;
        array[4] = 1021;
        array[5] = 26;
        array[6] = 0;
        array[7] = 0;
        array[8] = 0;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_dual_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_dual_rod;
    }
}
