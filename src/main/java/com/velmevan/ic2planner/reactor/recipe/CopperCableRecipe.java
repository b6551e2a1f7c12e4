/*
 * Describes copper cable as one COPPER_INGOT in slot 0 per craft, with its name resource.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CopperCableRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_INGOT;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return 0;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_copper_cable;
    }

    /**
     * Returning 4 sends cable demand to CraftFlow.calcCountable, which rounds up. For example, six
     * cables need two crafts, which means two COPPER_INGOT.
     */
    @Override
    public int getOutCount() {
        return 4;
    }
}
