package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class UraniumSingleRodRecipe extends Recipe {

    /**
     * Only slots 0 and 1 are set, to EMPTY_FUEL_ROD and ENRICHED_URANIUM_FUEL. Slots 2-8 keep their
     * prior contents.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY_FUEL_ROD;
        recipe[1] = ENRICHED_URANIUM_FUEL;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_single_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_single_rod;
    }
}
