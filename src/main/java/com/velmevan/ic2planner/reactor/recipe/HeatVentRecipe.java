/*
 * Describes the heat vent craft built around a central ELECTRIC_MOTOR, with its drawable and
 * string.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots: four IRON_BARS, four IRON_PLATE and one ELECTRIC_MOTOR per craft.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_BARS;
        recipe[1] = IRON_PLATE;
        recipe[2] = IRON_BARS;
        recipe[3] = IRON_PLATE;
        // If ELECTRIC_MOTOR resolves to a recipe, CraftFlow.calcInner recurses into it, so one
        // vent's totals also include that recipe's ingredients.
        recipe[4] = ELECTRIC_MOTOR;
        recipe[5] = IRON_PLATE;
        recipe[6] = IRON_BARS;
        recipe[7] = IRON_PLATE;
        recipe[8] = IRON_BARS;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_vent;
    }
}
