/*
 * Holds a recipe with a total count, which is split into 64-item stacks plus a remainder for
 * display.
 */
package com.velmevan.ic2planner.reactor.recipe;

public class CraftStack {

    private static final int STACK_SIZE = 64;

    private final Recipe mRecipe;
    private final int mCount;

    CraftStack(Recipe recipe, int count) {
        this.mRecipe = recipe;
        this.mCount = count;
    }

    public int getNameResource() {
        return mRecipe.getNameResource();
    }

    public int getImageResource() {
        return mRecipe.getImageResource();
    }

    /**
     * For example, a count of 150 gives 2 full stacks here and 22 left over from getOutStackCount.
     */
    public int getStackCount() {
        return mCount / STACK_SIZE;
    }

    public int getOutStackCount() {
        return mCount % STACK_SIZE;
    }

    public int getCount() {
        return mCount;
    }
}
