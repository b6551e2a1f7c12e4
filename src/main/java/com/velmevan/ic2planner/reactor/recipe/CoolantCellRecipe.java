/*
 * Coolant cell has no grid. A null from prepareRecipe makes CraftFlow.calcInner tally it directly
 * as a base component.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CoolantCellRecipe extends Recipe {

    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        return null;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_coolant_cell;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_coolant_cell;
    }
}
