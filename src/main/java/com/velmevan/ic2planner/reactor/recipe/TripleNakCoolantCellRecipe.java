package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TripleNakCoolantCellRecipe extends Recipe {

    /**
     * Same pattern as the triple helium cell, with 32 in slots 3-5 and 1023 in slots 0-2 and 6-8.
     * All nine slots are filled.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1023;
        array[2] = 1023;
        array[3] = 32;
        array[4] = 32;
        array[5] = 32;
        array[6] = 1023;
        array[7] = 1023;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_triple_nak_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_triple_nak_coolant_cell;
    }
}
