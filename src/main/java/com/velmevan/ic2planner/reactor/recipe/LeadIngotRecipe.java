/*
 * Gives the lead ingot a name and picture without any crafting grid; ReactorPlatingRecipe uses it
 * in slot 0.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class LeadIngotRecipe extends Recipe {
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        return null;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_lead_ingot;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_lead_ingot;
    }
}
