/*
 * Gives lapis lazuli a name and picture but no grid.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class LapisLazuliRecipe extends Recipe {
    /**
     * This null passes straight out of getCraftRecipe to the caller.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_lapis_lazuli;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_lapis_lazuli;
    }
}
