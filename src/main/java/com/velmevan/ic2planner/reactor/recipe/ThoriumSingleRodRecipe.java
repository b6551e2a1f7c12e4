package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ThoriumSingleRodRecipe extends Recipe {

    /**
     * Writes only slots 0-5: EMPTY_FUEL_ROD, THORIUM_DUST, EMPTY, THORIUM_DUST, THORIUM_DUST,
     * EMPTY. Slots 6-8 keep whatever the caller's recipe already held.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY_FUEL_ROD;
        recipe[1] = THORIUM_DUST;
        recipe[2] = EMPTY;
        recipe[3] = THORIUM_DUST;
        recipe[4] = THORIUM_DUST;
        recipe[5] = EMPTY;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_single_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_single_rod;
    }
}
