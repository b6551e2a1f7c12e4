package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

/**
 * Four single MOX rods, id 18, sit in the corners; iron plates form the centre column and copper
 * plates the side slots.
 */
class MOXQuadRodRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = 18; // MOX single rod
        recipe[1] = IRON_PLATE;
        recipe[2] = 18; // MOX single rod
        recipe[3] = COPPER_PLATE;
        recipe[4] = IRON_PLATE;
        recipe[5] = COPPER_PLATE;
        recipe[6] = 18; // MOX single rod
        recipe[7] = IRON_PLATE;
        recipe[8] = 18; // MOX single rod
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
