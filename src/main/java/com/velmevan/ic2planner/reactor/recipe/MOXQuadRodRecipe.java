package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * Four single MOX rods sit in the corners; iron plates form the centre column and copper
 * plates the side slots.
 */
class MOXQuadRodRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = ReactorExtras.Id.MOX_SINGLE_ROD;
        recipe[1] = IRON_PLATE;
        recipe[2] = ReactorExtras.Id.MOX_SINGLE_ROD;
        recipe[3] = COPPER_PLATE;
        recipe[4] = IRON_PLATE;
        recipe[5] = COPPER_PLATE;
        recipe[6] = ReactorExtras.Id.MOX_SINGLE_ROD;
        recipe[7] = IRON_PLATE;
        recipe[8] = ReactorExtras.Id.MOX_SINGLE_ROD;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_mox_quad_rod;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_mox_quad_rod;
    }
}
