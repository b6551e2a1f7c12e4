package com.velmevan.ic2planner.reactor.recipe;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Breaks requested items down into base components, folding multi-output recipes into whole
 * crafts. An instance keeps state between calls, so it must not be shared across threads.
 */
public final class CraftFlow {

    private static final String TAG = "CraftFlow";

    /**
     * Totals of base components (null recipes) keyed by code. Cleared at the start of every
     * calculate.
     */
    private ArrayMap<Integer, Integer> mBaseCraftMap;
    /**
     * Pending demand for recipes with getOutCount above 1. It is emptied by calcCountable before
     * results are read.
     */
    private ArrayMap<Integer, Integer> mCountableCraftMap;

    /**
     * принимает массив рецептов (numeric) и возвращает список
     * объектов CraftStack, которые содержат рецепт и кол-во
     * рецептов в стаке.
     *
     * @param components массив кодов рецептов
     * @return список со стаками рецептов
     */
    public static List<CraftStack> getComponentsStack(int[] components) {
        // Duplicate codes are merged into one stack. Codes with no recipe are dropped. Order
        // follows ArrayMap iteration, not input order.
        List<CraftStack> stacks = new ArrayList<>();
        ArrayMap<Integer, Integer> stackCount = new ArrayMap<>();
        // Each int is boxed to use it as a map key. A null array throws here.
        for (Integer component : components) {
            if (stackCount.get(component) == null) stackCount.put(component, 1);
            else {
                int count = stackCount.get(component) + 1;
                stackCount.put(component, count);
            }
        }
        for (Map.Entry<Integer, Integer> entry : stackCount.entrySet()) {
            Recipe recipe = Recipe.create(entry.getKey());
            if (recipe != null) {
                stacks.add(new CraftStack(recipe, entry.getValue()));
            }
        }
        return stacks;
    }

    {
        mBaseCraftMap = new ArrayMap<>();
        mCountableCraftMap = new ArrayMap<>();
    }

    /**
     * получает массив numeric значений рецептов и возвращает
     * базовые компоненты, нужные для их крафта.
     *
     * @param components массив значений рецептов (numeric)
     * @return список {@link CraftStack}
     */
    public List<CraftStack> calculate(int[] components) {
        // Rejects null and empty input before any state is touched.
        if (components == null || components.length == 0) {
            throw new IllegalArgumentException("components array is empty");
        }
        // Clearing both maps makes an instance reusable across calls.
        mBaseCraftMap.clear();
        mCountableCraftMap.clear();

        // A top-level code whose recipe is null is counted as a base item by calcInner. Codes with
        // no Recipe are skipped.
        for (int next : components) {
            Recipe recipe = Recipe.create(next);
            if (recipe != null) {
                calcInner(next, recipe.getCraftRecipe());
            }
        }

        // Must run after every top-level item is expanded, so that demand for multi-output recipes
        // is summed before rounding.
        calcCountable();

        List<CraftStack> stacks = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : mBaseCraftMap.entrySet()) {
            Recipe recipe = Recipe.create(entry.getKey());
            if (recipe != null) {
                stacks.add(new CraftStack(recipe, entry.getValue()));
            }
        }
        return stacks;
    }

    /**
     * раскладывает рецепты, дающие за крафт больше одного предмета,
     * с округлением числа крафтов вверх.
     */
    private void calcCountable() {
        // The loop walks a copy of the keys, and each key is removed before its crafts expand, so
        // demand they add, for it or for a new key, is kept for the next round.
        List<Integer> iteratorList = new ArrayList<>(mCountableCraftMap.keySet());
        for (int key : iteratorList) {
            int count = mCountableCraftMap.remove(key);
            Recipe recipe = Recipe.create(key);
            if (recipe != null) {
                int outCount = recipe.getOutCount();
                // This is ceiling division. For count 5 and outCount 4, 5/4=1 remainder 1, giving
                // 2 crafts.
                int outStackCount = count % outCount;
                int stackCount = count / outCount;
                if (outStackCount > 0) stackCount++;
                // Each craft expands its ingredients. This can add new entries to
                // mCountableCraftMap.
                for (int i = 0; i < stackCount; i++) {
                    calcInner(key, recipe.getCraftRecipe());
                }
            }
        }
        // Repeats while expansion has added more multi-output demand. It ends once no recipe feeds
        // back into one.
        if (!mCountableCraftMap.isEmpty()) {
            calcCountable();
        }
    }

    /**
     * рекурсивная реализация алгоритма.
     *
     * @param id рецепт, который выступает слотом крафта
     * @param recipeNumeric массив numeric рецепта
     */
    private void calcInner(int id, int[] recipeNumeric) {
        // A null recipe is a base component, so the code's own count grows by one.
        if (recipeNumeric == null) {
            Integer count = mBaseCraftMap.get(id);
            Integer next = count != null ? (count + 1) : 1;
            mBaseCraftMap.put(id, next);
        } else {
            for (int i = 0; i < recipeNumeric.length; i++) {
                // Zero is an empty slot and contributes nothing.
                if (recipeNumeric[i] != 0) {
                    Recipe recipe = Recipe.create(recipeNumeric[i]);
                    if (recipe != null) {
                        int[] currentRecipeNumeric = recipe.getCraftRecipe();
                        // Single-output ingredients recurse at once. Multi-output ones are only
                        // tallied, so their crafts can be rounded together later.
                        if (recipe.getOutCount() == 1) {
                            calcInner(recipeNumeric[i], currentRecipeNumeric);
                        } else {
                            Integer count = mCountableCraftMap.get(recipeNumeric[i]);
                            Integer next = count == null ? 1 : (count + 1);
                            mCountableCraftMap.put(recipeNumeric[i], next);
                        }
                    }
                }
            }
        }
    }
}
