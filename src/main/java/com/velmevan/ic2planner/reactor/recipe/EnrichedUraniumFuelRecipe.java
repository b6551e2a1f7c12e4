package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class EnrichedUraniumFuelRecipe extends Recipe {

    /**
     * The top and bottom rows hold URANIUM_238, six in all, and the middle row holds
     * three TINY_URANIUM_235.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = URANIUM_238;
        recipe[1] = URANIUM_238;
        recipe[2] = URANIUM_238;
        recipe[3] = TINY_URANIUM_235;
        recipe[4] = TINY_URANIUM_235;
        recipe[5] = TINY_URANIUM_235;
        recipe[6] = URANIUM_238;
        recipe[7] = URANIUM_238;
        recipe[8] = URANIUM_238;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_enriched_uranium_fuel;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_enriched_uranium_fuel;
    }
}
