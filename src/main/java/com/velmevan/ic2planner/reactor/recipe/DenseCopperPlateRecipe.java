/*
 * Describes the dense copper plate craft and its display resources. Through CraftFlow, asking for
 * two dense plates expands eighteen COPPER_PLATE, and each of those is expanded by its own recipe
 * if one exists.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class DenseCopperPlateRecipe extends Recipe {

    /**
     * All nine slots hold COPPER_PLATE, so one craft needs nine of that ingredient.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_PLATE;
        recipe[1] = COPPER_PLATE;
        recipe[2] = COPPER_PLATE;
        recipe[3] = COPPER_PLATE;
        recipe[4] = COPPER_PLATE;
        recipe[5] = COPPER_PLATE;
        recipe[6] = COPPER_PLATE;
        recipe[7] = COPPER_PLATE;
        recipe[8] = COPPER_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_dense_copper_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_dense_copper_plate;
    }

}
