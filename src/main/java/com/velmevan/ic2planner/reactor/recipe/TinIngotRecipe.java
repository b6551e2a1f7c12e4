/*
 * Gives the tin ingot its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinIngotRecipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_tin_ingot;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tin_ingot;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, so none of the passed array's slots are written.
        return null;
    }
}
