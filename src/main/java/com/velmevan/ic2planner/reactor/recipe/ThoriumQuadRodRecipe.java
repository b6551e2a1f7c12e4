package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThoriumQuadRodRecipe extends Recipe {

    /**
     * Fills all nine slots. 26 goes in the four even corner slots (0, 2, 6, 8), 1021 in slots 1, 4
     * and 7, and 1026 in slots 3 and 5.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 26;
        array[1] = 1021;
        array[2] = 26;
        array[3] = 1026;
        array[4] = 1021;
        array[5] = 1026;
        array[6] = 26;
        array[7] = 1021;
        array[8] = 26;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_quad_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_quad_rod;
    }
}
