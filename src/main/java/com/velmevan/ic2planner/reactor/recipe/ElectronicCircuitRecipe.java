/*
 * Describes the electronic circuit craft, a full grid of cable, redstone and iron, along with its
 * name resource.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class ElectronicCircuitRecipe extends Recipe {

    /**
     * Fills all nine slots: six INSULATED_COPPER_CABLE, two REDSTONE_DUST and one IRON_INGOT per
     * craft.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // Each INSULATED_COPPER_CABLE slot is expanded separately, so one circuit adds six cable
        // expansions to the CraftFlow totals before any rounding for multi-output recipes.
        recipe[0] = INSULATED_COPPER_CABLE;
        recipe[1] = INSULATED_COPPER_CABLE;
        recipe[2] = INSULATED_COPPER_CABLE;
        recipe[3] = REDSTONE_DUST;
        recipe[4] = IRON_INGOT;
        recipe[5] = REDSTONE_DUST;
        recipe[6] = INSULATED_COPPER_CABLE;
        recipe[7] = INSULATED_COPPER_CABLE;
        recipe[8] = INSULATED_COPPER_CABLE;
        return recipe;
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
