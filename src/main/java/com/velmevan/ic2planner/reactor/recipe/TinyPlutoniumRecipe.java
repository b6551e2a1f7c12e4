/*
 * Gives tiny plutonium its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinyPlutoniumRecipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_tiny_plutonium;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tiny_plutonium;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, and the passed array is never read or written.
        return null;
    }
}
