/*
 * Provides the name and picture for redstone dust, which both condensator grids use, but no
 * crafting grid.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class RedstoneDustRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        return null;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_redstone_dust;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_redstone_dust;
    }
}
