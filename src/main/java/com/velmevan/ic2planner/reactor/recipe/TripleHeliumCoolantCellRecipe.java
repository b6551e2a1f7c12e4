package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class TripleHeliumCoolantCellRecipe extends Recipe {

    /**
     * Same pattern as the triple coolant cell, with SINGLE_HELIUM_COOLANT_CELL in slots 3-5 and
     * TIN_PLATE in slots 0-2 and 6-8.
     * Every slot is overwritten.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = TIN_PLATE;
        recipe[2] = TIN_PLATE;
        recipe[3] = ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL;
        recipe[4] = ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL;
        recipe[5] = ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL;
        recipe[6] = TIN_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = TIN_PLATE;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_triple_helium_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_triple_helium_coolant_cell;
    }
}
