/*
 * Fills all nine slots with lapis lazuli to make a lapis lazuli block, the centre ingredient of
 * the LZH condensator grid.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.R;

class LapisLazuliBlockRecipe extends Recipe {
    /**
     * One block per craft, because getOutCount is not overridden.
     */
    @Override
    protected int[] prepareRecipe(int[] recipe) {
        recipe[0] = LAPIS_LAZULI;
        recipe[1] = LAPIS_LAZULI;
        recipe[2] = LAPIS_LAZULI;
        recipe[3] = LAPIS_LAZULI;
        recipe[4] = LAPIS_LAZULI;
        recipe[5] = LAPIS_LAZULI;
        recipe[6] = LAPIS_LAZULI;
        recipe[7] = LAPIS_LAZULI;
        recipe[8] = LAPIS_LAZULI;
        return recipe;
    }

    @Override
    public int getImageResource() {
        return R.drawable.craft_lapis_lazuli_block;
    }

    @Override
    public int getNameResource() {
        return R.string.craft_lapis_lazuli_block;
    }
}
