/*
 * Describes the advanced alloy craft as a single INGOT_ALLOY in slot 0, together with the drawable
 * and string used to show it.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class AdvancedAlloyRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = INGOT_ALLOY;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_advanced_alloy;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_advanced_alloy;
    }
}
