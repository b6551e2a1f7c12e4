/*
 * Supplies the overclocked heat vent grid, whose centre holds a component id that Recipe.create
 * resolves to ReactorHeatVentRecipe.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * The reactor heat vent sits in the centre with gold plates on its four sides.
 */
class OverclockedHeatVentRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // The four corners stay EMPTY; only the plus shape of slots 1, 3, 4, 5 and 7 is filled.
        recipe[0] = EMPTY;
        recipe[1] = GOLD_PLATE;
        recipe[2] = EMPTY;

        recipe[3] = GOLD_PLATE;
        recipe[4] = ReactorExtras.Id.REACTOR_HEAT_VENT;
        recipe[5] = GOLD_PLATE;

        recipe[6] = EMPTY;
        recipe[7] = GOLD_PLATE;
        recipe[8] = EMPTY;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_overclocked_heat_vent;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_overclocked_heat_vent;
    }
}
