package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class AdvancedHeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots. IRON_BARS and HEAT_VENT appear six and two times, so each craft needs
     * that many.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_BARS;
        recipe[1] = ReactorExtras.Id.HEAT_VENT;
        recipe[2] = IRON_BARS;
        recipe[3] = IRON_BARS;
        recipe[4] = DIAMOND;
        recipe[5] = IRON_BARS;
        recipe[6] = IRON_BARS;
        recipe[7] = ReactorExtras.Id.HEAT_VENT;
        recipe[8] = IRON_BARS;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_advanced_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_advanced_heat_vent;
    }
}
