package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class UraniumQuadRodRecipe extends Recipe {

    /**
     * Same layout as the thorium quad rod, with 15 in place of 26 in the four corner slots 0, 2, 6
     * and 8. All nine slots are written.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 15;
        array[1] = 1021;
        array[2] = 15;
        array[3] = 1026;
        array[4] = 1021;
        array[5] = 1026;
        array[6] = 15;
        array[7] = 1021;
        array[8] = 15;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_quad_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_quad_rod;
    }
}
