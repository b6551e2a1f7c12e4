package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ComponentHeatExchangerRecipe extends Recipe {

    /**
     * Zero marks an empty slot; CraftFlow skips it. So only four GOLD_PLATE and one HEAT_EXCHANGER
     * are counted.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = GOLD_PLATE;
        recipe[2] = EMPTY;
        recipe[3] = GOLD_PLATE;
        recipe[4] = ReactorExtras.Id.HEAT_EXCHANGER;
        recipe[5] = GOLD_PLATE;
        recipe[6] = EMPTY;
        recipe[7] = GOLD_PLATE;
        recipe[8] = EMPTY;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_component_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_component_heat_exchanger;
    }
}
