package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TripleCoolantCellRecipe extends Recipe {

    /**
     * All nine slots are written: 10 across slots 3-5 and 1023 in the other six. The returned
     * array is the one passed in.
     */
    @Override
    protected int[] prepareRecipe(int[] array) {
        array[0] = 1023;
        array[1] = 1023;
        array[2] = 1023;
        array[3] = 10;
        array[4] = 10;
        array[5] = 10;
        array[6] = 1023;
        array[7] = 1023;
        array[8] = 1023;

        return array;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_triple_coolant_cell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_triple_coolant_cell;
    }
}
