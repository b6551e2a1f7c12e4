package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ElectronicCircuitRecipe extends Recipe {

    /**
     * Fills all nine slots: six 1018, two 1009 and one 1001 per craft.
     */
    @Override
    protected int[] prepareRecipe(int[] recipeNumeric) {
        recipeNumeric[0] = 1018;
        recipeNumeric[1] = 1018;
        recipeNumeric[2] = 1018;
        recipeNumeric[3] = 1009;
        recipeNumeric[4] = 1001;
        recipeNumeric[5] = 1009;
        recipeNumeric[6] = 1018;
        recipeNumeric[7] = 1018;
        recipeNumeric[8] = 1018;
        return recipeNumeric;
    }

    @Override
    public int getImageResource() {
        return 0;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_electronic_circuit;
    }
}
