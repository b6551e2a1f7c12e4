package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TripleHeliumCoolantCellRecipe extends Recipe {

    /**
     * Same pattern as the triple coolant cell, with 29 in slots 3-5 and 1023 in slots 0-2 and 6-8.
     * Every slot is overwritten.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1023;
        array[2] = 1023;
        array[3] = 29;
        array[4] = 29;
        array[5] = 29;
        array[6] = 1023;
        array[7] = 1023;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_triple_helium_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_triple_helium_coolant_cell;
    }
}
