package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class SixNakCoolantCellRecipe extends Recipe {

    /**
     * Same shape as the six helium recipe, with TRIPLE_NAK_COOLANT_CELL in slots 3 and 5 and
     * DENSE_COPPER_PLATE in slot 4. All nine
     * slots are overwritten before the recipe is returned.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = TIN_PLATE;
        recipe[2] = TIN_PLATE;
        recipe[3] = ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL;
        recipe[4] = DENSE_COPPER_PLATE;
        recipe[5] = ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL;
        recipe[6] = TIN_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = TIN_PLATE;

        return recipe;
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
