/*
 * Combines nine tiny plutonium, one per slot, into a single plutonium, because getOutCount keeps
 * its default of 1; MOXFuelRecipe puts three of these in its middle row.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class PlutoniumRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = TINY_PLUTONIUM;
        recipe[1] = TINY_PLUTONIUM;
        recipe[2] = TINY_PLUTONIUM;
        recipe[3] = TINY_PLUTONIUM;
        recipe[4] = TINY_PLUTONIUM;
        recipe[5] = TINY_PLUTONIUM;
        recipe[6] = TINY_PLUTONIUM;
        recipe[7] = TINY_PLUTONIUM;
        recipe[8] = TINY_PLUTONIUM;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_plutonium;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_plutonium;
    }
}
