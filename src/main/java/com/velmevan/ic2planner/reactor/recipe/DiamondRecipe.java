/*
 * Diamond has no grid. The null returned by prepareRecipe is what CraftFlow.calcInner counts as a
 * base item.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class DiamondRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_diamond;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_diamond;
    }

}
