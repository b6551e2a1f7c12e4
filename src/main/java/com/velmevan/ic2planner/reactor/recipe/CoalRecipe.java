/*
 * Coal gets no crafting grid. prepareRecipe returns null, which CraftFlow.calcInner treats as a
 * base item to count.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CoalRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_coal;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_coal;
    }
}
