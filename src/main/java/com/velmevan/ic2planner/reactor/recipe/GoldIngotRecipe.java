/*
 * Gold ingot has no crafting grid. prepareRecipe returns null, which CraftFlow.calcInner records
 * as a base item.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class GoldIngotRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_gold_ingot;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_gold_ingot;
    }
}
