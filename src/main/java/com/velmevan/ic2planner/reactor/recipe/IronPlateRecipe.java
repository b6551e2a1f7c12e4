/*
 * Crafts the iron plate from one iron ingot in slot 0; the other eight slots keep the array's
 * default 0, which is EMPTY.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IronPlateRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_INGOT;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_iron_plate;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_iron_plate;
    }
}
