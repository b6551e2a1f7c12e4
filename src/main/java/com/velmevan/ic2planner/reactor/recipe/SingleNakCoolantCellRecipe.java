/*
 * Builds the single NaK coolant cell recipe by overwriting all nine slots of the passed recipe and
 * returning it, alongside its image and name resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class SingleNakCoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = SODIUM_DUST;
        recipe[2] = TIN_PLATE;
        recipe[3] = POTASSIUM_DUST;
        // The centre slot holds SINGLE_COOLANT_CELL, with sodium and potassium dust placed
        // symmetrically around it and tin plates at the four corners.
        recipe[4] = ReactorExtras.Id.SINGLE_COOLANT_CELL;
        recipe[5] = POTASSIUM_DUST;
        recipe[6] = TIN_PLATE;
        recipe[7] = SODIUM_DUST;
        recipe[8] = TIN_PLATE;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_single_nak_coolantcell;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_single_nak_coolant_cell;
    }
}
