/*
 * Gives thorium dust its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThoriumDustRecipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_thorium_dust;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_thorium_dust;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, leaving the caller's array exactly as it was passed in.
        return null;
    }
}
