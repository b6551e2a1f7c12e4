package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class CoilRecipe extends Recipe {

    /**
     * Eight slots hold COPPER_CABLE and the centre slot holds IRON_INGOT, so one craft needs eight
     * of the first.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = COPPER_CABLE;
        recipe[1] = COPPER_CABLE;
        recipe[2] = COPPER_CABLE;
        recipe[3] = COPPER_CABLE;
        recipe[4] = IRON_INGOT;
        recipe[5] = COPPER_CABLE;
        recipe[6] = COPPER_CABLE;
        recipe[7] = COPPER_CABLE;
        recipe[8] = COPPER_CABLE;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_coil;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_coil;
    }
}
