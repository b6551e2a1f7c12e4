/*
 * Describes the electric motor craft, a plus-shaped grid with empty corners, together with its
 * display resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ElectricMotorRecipe extends Recipe {

    /**
     * Zeros are empty corners. One craft needs two TIN_CASING, two COIL and one IRON_INGOT.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = EMPTY;
        recipe[1] = TIN_CASING;
        recipe[2] = EMPTY;
        // COIL is expanded in turn when it resolves to a recipe, so one motor pulls in the
        // ingredients of two coils.
        recipe[3] = COIL;
        recipe[4] = IRON_INGOT;
        recipe[5] = COIL;
        recipe[6] = EMPTY;
        recipe[7] = TIN_CASING;
        recipe[8] = EMPTY;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_electric_motor;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_electric_motor;
    }
}
