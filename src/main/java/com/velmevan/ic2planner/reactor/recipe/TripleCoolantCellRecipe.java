package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class TripleCoolantCellRecipe extends Recipe {

    /**
     * All nine slots are written: SINGLE_COOLANT_CELL across slots 3-5 and TIN_PLATE in the other
     * six. The returned recipe is the one passed in.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = TIN_PLATE;
        recipe[2] = TIN_PLATE;
        recipe[3] = ReactorExtras.Id.SINGLE_COOLANT_CELL;
        recipe[4] = ReactorExtras.Id.SINGLE_COOLANT_CELL;
        recipe[5] = ReactorExtras.Id.SINGLE_COOLANT_CELL;
        recipe[6] = TIN_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = TIN_PLATE;

        return recipe;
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
