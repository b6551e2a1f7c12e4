/*
 * Makes the single MOX rod from an empty fuel rod in slot 0 and MOX fuel in slot 1; the dual and
 * quad rod grids use this rod.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class MOXSingleRodRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY_FUEL_ROD;
        recipe[1] = MOX_FUEL;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_mox_single_rod;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_mox_single_rod;
    }
}
