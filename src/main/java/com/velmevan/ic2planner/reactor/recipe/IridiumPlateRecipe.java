/*
 * Supplies the crafting grid for the iridium plate: iridium ore in the four corners, advanced
 * alloy on the four edge slots and a diamond in the centre, plus its name and picture resources.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class IridiumPlateRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = IRIDIUM_ORE;
        recipe[1] = ADVANCED_ALLOY;
        recipe[2] = IRIDIUM_ORE;
        recipe[3] = ADVANCED_ALLOY;
        recipe[4] = DIAMOND;
        recipe[5] = ADVANCED_ALLOY;
        recipe[6] = IRIDIUM_ORE;
        recipe[7] = ADVANCED_ALLOY;
        recipe[8] = IRIDIUM_ORE;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_iridium_plate;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_iridium_plate;
    }
}
