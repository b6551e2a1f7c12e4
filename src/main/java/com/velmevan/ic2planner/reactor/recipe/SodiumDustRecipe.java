/*
 * Gives sodium dust its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class SodiumDustRecipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_sodium_dust;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_sodium_dust;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, and the passed array is never read or written.
        return null;
    }
}
