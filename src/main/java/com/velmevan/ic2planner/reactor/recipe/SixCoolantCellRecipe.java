package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class SixCoolantCellRecipe extends Recipe {

    /**
     * Sets all nine slots and returns the same recipe. Only slots 1 and 7 get TRIPLE_COOLANT_CELL
     * and slot 4 gets IRON_PLATE. The other six get TIN_PLATE, so the layout reads the same back to
     * front.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = ReactorExtras.Id.TRIPLE_COOLANT_CELL;
        recipe[2] = TIN_PLATE;
        recipe[3] = TIN_PLATE;
        recipe[4] = IRON_PLATE;
        recipe[5] = TIN_PLATE;
        recipe[6] = TIN_PLATE;
        recipe[7] = ReactorExtras.Id.TRIPLE_COOLANT_CELL;
        recipe[8] = TIN_PLATE;

        return recipe;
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
