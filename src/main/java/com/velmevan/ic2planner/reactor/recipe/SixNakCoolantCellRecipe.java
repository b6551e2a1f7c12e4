package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SixNakCoolantCellRecipe extends Recipe {

    /**
     * Same shape as the six helium recipe, with 33 in slots 3 and 5 and 1042 in slot 4. All nine
     * slots are overwritten before the array is returned.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1023;
        array[2] = 1023;
        array[3] = 33;
        array[4] = 1042;
        array[5] = 33;
        array[6] = 1023;
        array[7] = 1023;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_six_nak_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_six_nak_coolant_cell;
    }
}
