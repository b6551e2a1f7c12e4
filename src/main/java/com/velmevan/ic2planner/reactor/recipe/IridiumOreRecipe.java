/*
 * Iridium ore has no grid. prepareRecipe returns null, which CraftFlow.calcInner treats as a base
 * item to add to the totals.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IridiumOreRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_iridium_ore;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_iridium_ore;
    }
}
