/*
 * Defines the neutron reflector grid: tin dust in the four corners, coal dust on the four edge
 * slots and a copper plate in the centre.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class NeutronReflectorRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        // The corners are slots 0, 2, 6 and 8, and the edges are 1, 3, 5 and 7.
        recipe[0] = TIN_DUST;
        recipe[1] = COAL_DUST;
        recipe[2] = TIN_DUST;
        recipe[3] = COAL_DUST;
        recipe[4] = COPPER_PLATE;
        recipe[5] = COAL_DUST;
        recipe[6] = TIN_DUST;
        recipe[7] = COAL_DUST;
        recipe[8] = TIN_DUST;
        return recipe;
    }

    @Override
    public int getNameResource() {
        return R.string.rn_neutron_reflector;
    }

    @Override
    public int getImageResource() {
        return R.drawable.item_ic_neutron_reflector;
    }
}
