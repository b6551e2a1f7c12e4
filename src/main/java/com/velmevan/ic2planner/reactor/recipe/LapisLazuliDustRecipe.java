/*
 * Turns one lapis lazuli in slot 0 into lapis lazuli dust, which LapisLazuliPlateRecipe then takes
 * in its own slot 0.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class LapisLazuliDustRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = LAPIS_LAZULI;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_lapis_lazuli_dust;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_lapis_lazuli_dust;
    }
}
