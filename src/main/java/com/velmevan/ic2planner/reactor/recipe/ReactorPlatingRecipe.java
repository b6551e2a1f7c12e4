/*
 * Makes reactor plating from a lead ingot in slot 0 and advanced alloy in slot 1; the seven
 * remaining slots stay EMPTY.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ReactorPlatingRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = LEAD_INGOT;
        recipe[1] = ADVANCED_ALLOY;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_reactor_plating;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_reactor_plating;
    }
}
