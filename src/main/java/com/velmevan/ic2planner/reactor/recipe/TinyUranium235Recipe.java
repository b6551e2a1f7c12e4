/*
 * Gives tiny uranium 235 its drawable and string resources but defines no slot layout.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class TinyUranium235Recipe extends Recipe {

    @Override
    public int getImageResource() {
        return R.drawable.craft_tiny_uranium_235;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_tiny_uranium_235;
    }

    @Override
    protected int[] prepareRecipe(int[] array) {
        // Returns null, leaving the caller's array exactly as it was passed in.
        return null;
    }
}
