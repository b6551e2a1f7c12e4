package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SixCoolantCellRecipe extends Recipe {

    /**
     * Sets all nine slots and returns the same array. Only slots 1 and 7 get 11 and slot 4 gets
     * 1021. The other six get 1023, so the layout reads the same back to front.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 11;
        array[2] = 1023;
        array[3] = 1023;
        array[4] = 1021;
        array[5] = 1023;
        array[6] = 1023;
        array[7] = 11;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_six_coolant_cell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_six_coolant_cell;
    }
}
