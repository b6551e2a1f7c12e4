package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ThoriumQuadRodRecipe extends Recipe {

    /**
     * Fills all nine slots. THORIUM_SINGLE_ROD goes in the four even corner slots (0, 2, 6, 8),
     * IRON_PLATE in slots 1, 4 and 7, and COPPER_PLATE in slots 3 and 5.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        recipe[1] = IRON_PLATE;
        recipe[2] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        recipe[3] = COPPER_PLATE;
        recipe[4] = IRON_PLATE;
        recipe[5] = COPPER_PLATE;
        recipe[6] = ReactorExtras.Id.THORIUM_SINGLE_ROD;
        recipe[7] = IRON_PLATE;
        recipe[8] = ReactorExtras.Id.THORIUM_SINGLE_ROD;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_gt_thorium_quad_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_thorium_quad_rod;
    }
}
