package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThoriumSingleRodRecipe extends Recipe {

    /**
     * Writes only slots 0-5: 1032, 1043, 0, 1043, 1043, 0. Slots 6-8 keep whatever the caller's
     * array already held.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1032;
        array[1] = 1043;
        array[2] = 0;
        array[3] = 1043;
        array[4] = 1043;
        array[5] = 0;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_single_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_single_rod;
    }
}
