/*
 * Describes insulated copper cable as one RUBBER and one COPPER_CABLE in slots 0 and 1, along with
 * its name resource.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class InsulatedCopperRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = RUBBER;
        recipe[1] = COPPER_CABLE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return 0;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_insulated_copper_cable;
    }
}
