/*
 * Describes coal dust as one COAL in slot 0, so each dust needed adds one COAL to expand in turn,
 * plus display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CoalDustRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COAL;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_coal_dust;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_coal_dust;
    }
}
