package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ContainmentReactorPlatingRecipe extends Recipe {

    /**
     * Only slots 0 to 5 are written. The zeros are empty slots, and slots 6 to 8 keep whatever the
     * caller passed.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 21;
        recipeNumeric[1] = 1037;
        recipeNumeric[2] = 0;
        recipeNumeric[3] = 1037;
        recipeNumeric[4] = 0;
        recipeNumeric[5] = 0;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_containment_reactor_plating;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_containment_reactor_plating;
    }
}
