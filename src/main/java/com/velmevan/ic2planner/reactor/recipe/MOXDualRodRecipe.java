/*
 * Provides the MOX dual rod grid, whose rod slots hold a component id that Recipe.create maps back
 * to MOXSingleRodRecipe.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * The middle row holds two single MOX rods around an iron plate.
 */
class MOXDualRodRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // The top and bottom rows are written as EMPTY even though getCraftRecipe passes in a
        // freshly zeroed array.
        recipe[0] = EMPTY;
        recipe[1] = EMPTY;
        recipe[2] = EMPTY;
        recipe[3] = ReactorExtras.Id.MOX_SINGLE_ROD;
        recipe[4] = IRON_PLATE;
        recipe[5] = ReactorExtras.Id.MOX_SINGLE_ROD;
        recipe[6] = EMPTY;
        recipe[7] = EMPTY;
        recipe[8] = EMPTY;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_mox_dual_rod;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_mox_dual_rod;
    }
}
