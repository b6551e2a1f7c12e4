/*
 * Helium cell is a base item. prepareRecipe returns null, so CraftFlow.calcInner counts it without
 * any further expansion.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeliumCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_helium_cell;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_helium_cell;
    }
}
