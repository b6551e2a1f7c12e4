/*
 * Makes a lapis lazuli plate from one lapis lazuli dust in slot 0, the item LapisLazuliDustRecipe
 * produces; the other slots stay EMPTY.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class LapisLazuliPlateRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = LAPIS_LAZULI_DUST;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_lapis_lazuli_plate;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_lapis_lazuli_plate;
    }
}
