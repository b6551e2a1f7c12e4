/*
 * Names and pictures potassium dust with no crafting grid.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class PotassiumDustRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // getCraftRecipe hands this null on to callers.
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_potassium_dust;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_potassium_dust;
    }
}
