/*
 * Surrounds a coolant cell in the centre slot with four tin plates on slots 1, 3, 5 and 7, leaving
 * the corners EMPTY; one craft makes one single coolant cell.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SingleCoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = TIN_PLATE;
        recipe[2] = EMPTY;

        recipe[3] = TIN_PLATE;
        recipe[4] = COOLANT_CELL;
        recipe[5] = TIN_PLATE;

        recipe[6] = EMPTY;
        recipe[7] = TIN_PLATE;
        recipe[8] = EMPTY;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_single_coolant_cell;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_single_coolant_cell;
    }
}
