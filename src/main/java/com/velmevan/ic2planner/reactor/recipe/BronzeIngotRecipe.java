/*
 * Bronze ingot has no grid. prepareRecipe returns null, the case CraftFlow.calcInner counts as a
 * base item instead of expanding it.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class BronzeIngotRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_bronze_ingot;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_bronze_ingot;
    }
}
