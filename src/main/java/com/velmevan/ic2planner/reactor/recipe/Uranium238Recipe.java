/*
 * Gives uranium 238 its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class Uranium238Recipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_uranium_238;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_uranium_238;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, so none of the passed array's slots are written.
        return null;
    }
}
