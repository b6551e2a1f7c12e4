/*
 * Describes the component heat vent craft, a full grid built around a HEAT_VENT, along with the
 * drawable and string used to show it.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;

class ComponentHeatVentRecipe extends Recipe {

    /**
     * Fills all nine slots. Each craft counts four IRON_BARS, four TIN_PLATE and one HEAT_VENT as
     * ingredients.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRON_BARS;
        recipe[1] = TIN_PLATE;
        recipe[2] = IRON_BARS;
        recipe[3] = TIN_PLATE;
        // When Recipe.create returns a recipe for this centre HEAT_VENT, CraftFlow.calcInner
        // expands it too rather than counting it as final.
        recipe[4] = ReactorExtras.Id.HEAT_VENT;
        recipe[5] = TIN_PLATE;
        recipe[6] = IRON_BARS;
        recipe[7] = TIN_PLATE;
        recipe[8] = IRON_BARS;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_component_heat_vent;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_component_heat_vent;
    }
}
