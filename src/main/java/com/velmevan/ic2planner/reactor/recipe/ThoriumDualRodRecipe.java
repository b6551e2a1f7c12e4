package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ThoriumDualRodRecipe extends Recipe {

    /**
     * Explicitly zeroes the six outer slots so stale values from a reused recipe cannot remain.
     * Only slots 3-5 carry values: THORIUM_SINGLE_ROD, IRON_PLATE, THORIUM_SINGLE_ROD.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = EMPTY;
        recipe[2] = EMPTY;
        recipe[3] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        recipe[4] = IRON_PLATE;
        recipe[5] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        recipe[6] = EMPTY;
        recipe[7] = EMPTY;
        recipe[8] = EMPTY;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_dual_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_dual_rod;
    }
}
