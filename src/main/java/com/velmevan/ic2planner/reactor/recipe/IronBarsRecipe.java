/*
 * Six iron ingots fill slots 0 to 5, the top two rows, and the other three slots stay empty.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IronBarsRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_INGOT;
        recipe[1] = IRON_INGOT;
        recipe[2] = IRON_INGOT;
        recipe[3] = IRON_INGOT;
        recipe[4] = IRON_INGOT;
        recipe[5] = IRON_INGOT;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_iron_bars;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_iron_bars;
    }

    /**
     * Replaces the default output of 1 from Recipe, so one craft yields 16 bars.
     */
    @Override
    public int getOutCount() {
        return 16;
    }
}
