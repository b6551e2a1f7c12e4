/*
 * Describes the bronze plate craft as one BRONZE_INGOT in slot 0, so each plate expands to a
 * single ingot, plus its display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class BronzePlateRecipe extends Recipe {


    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = BRONZE_INGOT;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_bronze_plate;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_bronze_plate;
    }
}
