/*
 * Supplies the reactor heat exchanger grid, with a plain heat exchanger at its core, given as a
 * component id so that Recipe.create can resolve it to HeatExchangerRecipe.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * Eight copper plates surround the heat exchanger.
 */
class ReactorHeatExchangerRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_PLATE;
        recipe[1] = COPPER_PLATE;
        recipe[2] = COPPER_PLATE;
        recipe[3] = COPPER_PLATE;
        // Only the centre slot, index 4, holds a component id; the other eight hold the copper
        // plate item id.
        recipe[4] = ReactorExtras.Id.HEAT_EXCHANGER;
        recipe[5] = COPPER_PLATE;
        recipe[6] = COPPER_PLATE;
        recipe[7] = COPPER_PLATE;
        recipe[8] = COPPER_PLATE;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_reactor_heat_exchanger;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_reactor_heat_exchanger;
    }
}
