/*
 * Describes the empty fuel rod as one IRON_PLATE in slot 0, so each rod expands into a single
 * plate, with its icon and name.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class EmptyFuelRodRecipe extends Recipe {


    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_empty_fuel_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_empty_fuel_rod;
    }
}
