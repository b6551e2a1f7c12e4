/*
 * Describes heat capacity reactor plating as a full grid layered on top of plain reactor plating,
 * together with its drawable and string resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class HeatCapacityReactorPlatingRecipe extends Recipe {


    /**
     * Eight COPPER_PLATE surround REACTOR_PLATING in the centre slot, which is expanded by its own
     * recipe in turn.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_PLATE;
        recipe[1] = COPPER_PLATE;
        recipe[2] = COPPER_PLATE;
        recipe[3] = COPPER_PLATE;
        // The totals for this item therefore depend on the reactor plating recipe as well. For
        // example, two crafts add sixteen COPPER_PLATE plus two expanded REACTOR_PLATING.
        recipe[4] = ReactorExtras.Id.REACTOR_PLATING;
        recipe[5] = COPPER_PLATE;
        recipe[6] = COPPER_PLATE;
        recipe[7] = COPPER_PLATE;
        recipe[8] = COPPER_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_capacity_reactor_plating;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_capacity_reactor_plating;
    }
}
