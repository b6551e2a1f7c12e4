package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class UraniumDualRodRecipe extends Recipe {

    /**
     * Zeroes every slot except 3-5 so leftover values cannot leak in. Slots 3-5 get
     * URANIUM_SINGLE_ROD, IRON_PLATE, URANIUM_SINGLE_ROD,
     * the same shape as the thorium dual rod.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = EMPTY;
        recipe[2] = EMPTY;
        recipe[3] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        recipe[4] = IRON_PLATE;
        recipe[5] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        recipe[6] = EMPTY;
        recipe[7] = EMPTY;
        recipe[8] = EMPTY;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_dual_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_dual_rod;
    }
}
