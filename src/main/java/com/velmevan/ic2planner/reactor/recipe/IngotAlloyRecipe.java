/*
 * Describes the alloy ingot craft, three kinds of plate in three rows, which yields two items per
 * craft.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IngotAlloyRecipe extends Recipe {

    /**
     * Fills nine slots with three each of IRON_PLATE, BRONZE_PLATE and TIN_PLATE.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_PLATE;
        recipe[1] = IRON_PLATE;
        recipe[2] = IRON_PLATE;
        recipe[3] = BRONZE_PLATE;
        recipe[4] = BRONZE_PLATE;
        recipe[5] = BRONZE_PLATE;
        recipe[6] = TIN_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = TIN_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_ingot_alloy;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_ingot_alloy;
    }

    /**
     * With an out count of 2, CraftFlow.calcCountable rounds demand up. For example, five alloy
     * ingots need three crafts, which means nine of each plate.
     */
    @Override
    public int getOutCount() {
        return 2;
    }
}
