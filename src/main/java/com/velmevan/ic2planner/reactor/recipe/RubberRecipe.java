/*
 * Names and pictures rubber; prepareRecipe returns null, so getCraftRecipe yields no grid for it.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class RubberRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        return null;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_rubber;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_rubber;
    }
}
