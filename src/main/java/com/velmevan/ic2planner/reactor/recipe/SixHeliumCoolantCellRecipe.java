package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class SixHeliumCoolantCellRecipe extends Recipe {

    /**
     * Writes all nine slots in place: TIN_PLATE in slots 0-2 and 6-8, TRIPLE_HELIUM_COOLANT_CELL in
     * slots 3 and 5, and DENSE_COPPER_PLATE in slot 4. This matches the six NaK layout except that
     * it uses the triple helium cell where that one uses the triple NaK cell.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TIN_PLATE;
        recipe[1] = TIN_PLATE;
        recipe[2] = TIN_PLATE;
        recipe[3] = ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL;
        recipe[4] = DENSE_COPPER_PLATE;
        recipe[5] = ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL;
        recipe[6] = TIN_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = TIN_PLATE;

        return recipe;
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
