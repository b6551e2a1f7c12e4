package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SingleNakCoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1045;
        array[2] = 1023;
        array[3] = 1044;
        array[4] = 10;
        array[5] = 1044;
        array[6] = 1023;
        array[7] = 1045;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_single_nak_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_single_nak_coolant_cell;
    }
}
