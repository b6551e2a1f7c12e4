/*
 * Describes the containment reactor plating craft: one REACTOR_PLATING and two ADVANCED_ALLOY in
 * the first six slots, plus its display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ContainmentReactorPlatingRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = ReactorExtras.Id.REACTOR_PLATING;
        recipe[1] = ADVANCED_ALLOY;
        // EMPTY entries are gaps in the grid, and CraftFlow.calcInner skips any slot holding 0.
        recipe[2] = EMPTY;
        recipe[3] = ADVANCED_ALLOY;
        recipe[4] = EMPTY;
        recipe[5] = EMPTY;
        return recipe;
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
