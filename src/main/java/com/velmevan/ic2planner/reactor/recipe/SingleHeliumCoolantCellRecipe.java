package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * Fills all nine slots of the given array and returns that same array. Slots 0, 2, 6 and 8 get 0,
 * the four odd slots get 1023 and slot 4 gets 1041.
 */
class SingleHeliumCoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 0;
        array[1] = 1023;
        array[2] = 0;
        array[3] = 1023;
        array[4] = 1041;
        array[5] = 1023;
        array[6] = 0;
        array[7] = 1023;
        array[8] = 0;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_single_helium_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_single_helium_coolant_cell;
    }
}
