/*
 * Gives the iron ingot a name and picture but no crafting grid.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IronIngotRecipe extends Recipe {
    /**
     * Returning null makes getCraftRecipe return null as well.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        return null;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_iron_ingot;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_iron_ingot;
    }
}
