/*
 * Builds MOX fuel from a grid whose top and bottom rows are uranium 238 and whose middle row is
 * plutonium, the item PlutoniumRecipe crafts; MOXSingleRodRecipe then uses the result.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class MOXFuelRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = URANIUM_238;
        recipe[1] = URANIUM_238;
        recipe[2] = URANIUM_238;
        recipe[3] = PLUTONIUM;
        recipe[4] = PLUTONIUM;
        recipe[5] = PLUTONIUM;
        recipe[6] = URANIUM_238;
        recipe[7] = URANIUM_238;
        recipe[8] = URANIUM_238;
        return recipe;
    }


    @Override
    public int getNameResource() {
        return R.string.craft_mox_fuel;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_mox_fuel;
    }
}
