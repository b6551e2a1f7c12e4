/*
 * Describes the gold plate as one GOLD_INGOT in slot 0, so each plate expands to a single ingot,
 * plus its display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class GoldPlateRecipe extends Recipe {


    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = GOLD_INGOT;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_gold_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_gold_plate;
    }

}
