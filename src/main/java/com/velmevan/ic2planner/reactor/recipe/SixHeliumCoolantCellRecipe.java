package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SixHeliumCoolantCellRecipe extends Recipe {

    /**
     * Writes all nine slots in place: 1023 in slots 0-2 and 6-8, 30 in slots 3 and 5, and 1042 in
     * slot 4. This matches the six NaK layout except that it uses 30 where that one uses 33.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1023;
        array[2] = 1023;
        array[3] = 30;
        array[4] = 1042;
        array[5] = 30;
        array[6] = 1023;
        array[7] = 1023;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_six_helium_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_six_helium_coolant_cell;
    }
}
