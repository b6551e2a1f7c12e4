/*
 * Defines the advanced heat exchanger craft as a full three-by-three grid, along with the icon and
 * name resources used to display it.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class AdvancedHeatExchangerRecipe extends Recipe {

    /**
     * Each craft uses four LAPIS_LAZULI_PLATE in the corners, two ELECTRONIC_CIRCUIT, two
     * HEAT_EXCHANGER and one COPPER_PLATE. Every slot is counted once when expanded.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = LAPIS_LAZULI_PLATE;
        recipe[1] = ELECTRONIC_CIRCUIT;
        recipe[2] = LAPIS_LAZULI_PLATE;
        recipe[3] = ReactorExtras.Id.HEAT_EXCHANGER;
        recipe[4] = COPPER_PLATE;
        recipe[5] = ReactorExtras.Id.HEAT_EXCHANGER;
        recipe[6] = LAPIS_LAZULI_PLATE;
        recipe[7] = ELECTRONIC_CIRCUIT;
        recipe[8] = LAPIS_LAZULI_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_advanced_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_advanced_heat_exchanger;
    }

}
