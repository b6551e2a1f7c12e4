package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * Fills all nine slots of the given recipe and returns that same recipe. Slots 0, 2, 6 and 8 get 0,
 * the four odd slots get TIN_PLATE and slot 4 gets HELIUM_CELL.
 */
class SingleHeliumCoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = TIN_PLATE;
        recipe[2] = EMPTY;
        recipe[3] = TIN_PLATE;
        recipe[4] = HELIUM_CELL;
        recipe[5] = TIN_PLATE;
        recipe[6] = EMPTY;
        recipe[7] = TIN_PLATE;
        recipe[8] = EMPTY;

        return recipe;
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
