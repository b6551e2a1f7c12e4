package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * The middle row holds two single MOX rods, id 18 in Recipe.create, around an iron plate.
 */
class MOXDualRodRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = EMPTY;
        recipe[2] = EMPTY;
        recipe[3] = 18; // MOX single rod
        recipe[4] = IRON_PLATE;
        recipe[5] = 18; // MOX single rod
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
