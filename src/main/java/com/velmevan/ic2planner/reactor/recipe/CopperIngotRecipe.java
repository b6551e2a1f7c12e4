/*
 * Copper ingot is a leaf item. prepareRecipe returns null, so CraftFlow.calcInner adds it to the
 * base totals instead of recursing.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CopperIngotRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_copper_ingot;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_copper_ingot;
    }
}
