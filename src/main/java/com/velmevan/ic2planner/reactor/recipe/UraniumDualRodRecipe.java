package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class UraniumDualRodRecipe extends Recipe {

    /**
     * Zeroes every slot except 3-5 so leftover values cannot leak in. Slots 3-5 get 15, 1021, 15,
     * the same shape as the thorium dual rod.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 0;
        array[1] = 0;
        array[2] = 0;
        array[3] = 15;
        array[4] = 1021;
        array[5] = 15;
        array[6] = 0;
        array[7] = 0;
        array[8] = 0;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_dual_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_dual_rod;
    }
}
