package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class UraniumQuadRodRecipe extends Recipe {

    /**
     * Same layout as the thorium quad rod, with URANIUM_SINGLE_ROD in place of THORIUM_SINGLE_ROD
     * in the four corner slots 0, 2, 6 and 8. All nine slots are written.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        recipe[1] = IRON_PLATE;
        recipe[2] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        recipe[3] = COPPER_PLATE;
        recipe[4] = IRON_PLATE;
        recipe[5] = COPPER_PLATE;
        recipe[6] = ReactorExtras.Id.URANIUM_SINGLE_ROD;
        recipe[7] = IRON_PLATE;
        recipe[8] = ReactorExtras.Id.URANIUM_SINGLE_ROD;

        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_uranium_quad_rod;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_uranium_quad_rod;
    }
}
