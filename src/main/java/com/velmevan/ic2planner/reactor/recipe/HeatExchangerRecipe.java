/*
 * Describes the heat exchanger craft, a full grid of copper and tin plates around one circuit,
 * along with its display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class HeatExchangerRecipe extends Recipe {

    /**
     * Five COPPER_PLATE, three TIN_PLATE and one ELECTRONIC_CIRCUIT per craft. Repeated codes count
     * per slot.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_PLATE;
        // ELECTRONIC_CIRCUIT sits in slot 1, not the centre. Slot order does not change the counts
        // CraftFlow produces, only which codes appear.
        recipe[1] = ELECTRONIC_CIRCUIT;
        recipe[2] = COPPER_PLATE;
        recipe[3] = TIN_PLATE;
        recipe[4] = COPPER_PLATE;
        recipe[5] = TIN_PLATE;
        recipe[6] = COPPER_PLATE;
        recipe[7] = TIN_PLATE;
        recipe[8] = COPPER_PLATE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_heat_exchanger;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_heat_exchanger;
    }
}
