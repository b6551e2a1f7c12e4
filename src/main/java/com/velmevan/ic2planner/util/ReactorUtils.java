/*
 * Turns a simulation result into labelled, coloured rows for display or sharing, and moves reactor
 * layouts between id arrays and text codes. grabComponentIds flattens components into ids;
 * convertToGlobal and convertToShareString encode them with start heat and factory id;
 * convertFromGlobal reverses that into an ImportResult and also accepts base-36 codes from the web
 * planner. Ids pass through MigrationHelper's convertFromLocal when encoding and convertToLocal,
 * or convertOldToLocal for base-36 codes, when decoding. TaloniusDecoder does the bit-level
 * reading for the base-36 form.
 */
package com.velmevan.ic2planner.util;

import android.animation.ArgbEvaluator;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.MigrationHelper;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.component.Component;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class ReactorUtils {
    private ReactorUtils() {
    }

    /**
     * convertToGlobal writes components in uppercase hex and heat in digits 0–9a–f, so in its
     * output these lowercase markers appear only in the suffix and can be found by plain search.
     */
    private static final String REACTOR_HEAT_CODE = "rh";
    private static final String REACTOR_FACTORY_ID_CODE = "rid";
    /**
     * Hex radix shared by component ids, start heat and factory id.
     */
    private static final int RADIX = 16;

    /**
     * Builds the key/value rows for a simulation result. The order of the rows is the display
     * order. The fluid factory id reports in HU and ignores energyUnit.
     */
    public static List<ResultPair> prepareResults(Context context, TickResult result, int factoryId, int startHeat, boolean shareText, EnergyUnit energyUnit) {
        List<ResultPair> resultPairs = new ArrayList<>();
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // Core heat as a 0–100 percentage: 12000 of a 10000 maximum gives 120 and is clamped to
        // 100, and a negative value becomes 0. The same fraction later places the heat row's
        // colour between result_min and result_max.
        float heatPercent = ((float) result.getCoreHeat() / (float) result.getMaxCoreHeat()) * 100f;
        if (heatPercent > 100f) {
            heatPercent = 100f;
        } else if (heatPercent < 0f){
            heatPercent = 0f;
        }
        // Start heat is clamped the same way but shown in the plain value colour.
        float startHeatPercent = ((float) startHeat / (float) result.getMaxCoreHeat()) * 100f;
        if (startHeatPercent > 100f) {
            startHeatPercent = 100f;
        } else if (startHeatPercent < 0f){
            startHeatPercent = 0f;
        }
        // Ticks become milliseconds, then each unit is taken off in turn: 3,725,000 ms is 1 h,
        // leaving 125,000 ms, which is 2 min, leaving 5,000 ms, which is 5 s.
        long time = result.getTickNumber() / ReactorExtras.TICK_RATE * 1000L;
        long hours = TimeUnit.HOURS.convert(time, TimeUnit.MILLISECONDS);
        time -= TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS);
        long minutes = TimeUnit.MINUTES.convert(time, TimeUnit.MILLISECONDS);
        time -= TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
        long seconds = TimeUnit.SECONDS.convert(time, TimeUnit.MILLISECONDS);
        Integer heatColor = (Integer) evaluator.evaluate((heatPercent / 100f), ContextCompat.getColor(context, R.color.result_min), ContextCompat.getColor(context, R.color.result_max));
        String fullCycleText;
        int fullCycleColor;
        // A false isFuelOk picks the fyes strings with result_min; a true one picks the fno
        // strings with result_max.
        if (!result.isFuelOk()) {
            fullCycleText = context.getString(shareText ? R.string.fyes_share : R.string.fyes);
            fullCycleColor = ContextCompat.getColor(context, R.color.result_min);
        } else {
            fullCycleText = context.getString(shareText ? R.string.fno_share : R.string.fno);
            fullCycleColor = ContextCompat.getColor(context, R.color.result_max);
        }
        final int resultKeyColor = ContextCompat.getColor(context, R.color.result_key);
        final int resultValueColor = ContextCompat.getColor(context, R.color.result_value);
        final int heatEffectId;
        float colorPoint;
        // Heat effect codes 1 to 5 pick their label and a point from 0.4 up to 1 on the
        // result_min–result_max gradient; any other code reads as normal at point 0.
        switch (result.getHeatEffect()) {
            case 1:
                heatEffectId = shareText ? R.string.heat_effect_burn_share : R.string.heat_effect_burn;
                colorPoint = 0.4f;
                break;
            case 2:
                heatEffectId = shareText ? R.string.heat_effect_evaporate_share : R.string.heat_effect_evaporate;
                colorPoint = 0.5f;
                break;
            case 3:
                heatEffectId = shareText ? R.string.heat_effect_hurt_share : R.string.heat_effect_hurt;
                colorPoint = 0.7f;
                break;
            case 4:
                heatEffectId = shareText ? R.string.heat_effect_lava_share : R.string.heat_effect_lava;
                colorPoint = 0.85f;
                break;
            case 5:
                heatEffectId = shareText ? R.string.heat_effect_explosion_share : R.string.heat_effect_explosion;
                colorPoint = 1f;
                break;
            default:
                heatEffectId = shareText ? R.string.heat_effect_normal_share : R.string.heat_effect_normal;
                colorPoint = 0f;
                break;
        }
        // Each label has a share variant chosen by shareText; the fluid branch below replaces the
        // output labels.
        @StringRes int averageOutputTextId = shareText ? R.string.output_average_share : R.string.output_average;
        @StringRes int minOutputTextId = shareText ? R.string.output_min_share : R.string.output_min;
        @StringRes int maxOutputTextId = shareText ? R.string.output_max_share : R.string.output_max;
        @StringRes int outputValueId = shareText ? R.string.time_value_share : R.string.time_value;
        final EnergyUnit outputUnit;
        @StringRes int resourceValue;
        @StringRes int valueAverageTickId;
        @StringRes int valueMinTickId;
        @StringRes int valueMaxTickId;
        @StringRes int tickValueId;
        // The fluid factory reports in HU, whose coefficient is 1, so its values pass through
        // unchanged; other factories use the caller's unit.
        if (factoryId == ComponentFactory.FLUID) {
            outputUnit = EnergyUnit.HU;
            averageOutputTextId = shareText ? R.string.output_hu_average_share : R.string.output_hu_average;
            minOutputTextId = shareText ? R.string.output_hu_min_share : R.string.output_hu_min;
            maxOutputTextId = shareText ? R.string.output_max_share : R.string.output_hu_max;
            resourceValue = R.string.hu_value_s;
            valueAverageTickId = R.string.hu_t_value;
            valueMinTickId = R.string.hu_t_value;
            valueMaxTickId = R.string.hu_t_value;
            tickValueId = R.string.hu_t_value;
        } else {
            outputUnit = energyUnit;
            resourceValue = R.string.eu_value_s;
            valueAverageTickId = R.string.eu_t_value;
            valueMinTickId = R.string.eu_t_value;
            valueMaxTickId = R.string.eu_t_value;
            tickValueId = R.string.eu_t_value;
        }
        final int totalResultTextId = shareText ? R.string.total_output_share : R.string.total_output;
        final int startHeatTextId = shareText ? R.string.start_heat_short_share : R.string.start_heat_short;
        final int heatTextId = shareText ? R.string.heat_share : R.string.heat;
        final int timeTextId = shareText ? R.string.time_share : R.string.time;
        final int fullCycleTextId = shareText ? R.string.full_cycle_share : R.string.full_cycle;
        final int heatEffectTextId = shareText ? R.string.heat_effect_share : R.string.heat_effect;
        // Rows go in as total, average, optional min and max, start heat, heat, time, full cycle,
        // heat effect.
        resultPairs.add(new ResultPair(context.getString(totalResultTextId), resultKeyColor, context.getString(resourceValue, Util.formatStringWithDots(EnergyUnit.convert(result.getTotalEnergy(), outputUnit)), outputUnit.name()), resultValueColor));
        resultPairs.add(new ResultPair(context.getString(averageOutputTextId, outputUnit.name()), resultKeyColor, context.getString(valueAverageTickId, EnergyUnit.convert(result.getAverageEUTickOutput(), outputUnit), outputUnit.name()), resultValueColor));
        // Min and max rows are left out of shared text and when the two are equal; dev mode adds
        // one more row, filled from the maximum output.
        if (!shareText && result.getMaxEUTickOutput() != result.getMinEUTickOutput()) {
            resultPairs.add(new ResultPair(context.getString(minOutputTextId, outputUnit.name()), resultKeyColor, context.getString(valueMinTickId, EnergyUnit.convert(result.getMinEUTickOutput(), outputUnit), outputUnit.name()), resultValueColor));
            resultPairs.add(new ResultPair(context.getString(maxOutputTextId, outputUnit.name()), resultKeyColor, context.getString(valueMaxTickId, EnergyUnit.convert(result.getMaxEUTickOutput(), outputUnit), outputUnit.name()), resultValueColor));
            if (App.getInstance().isDevMode()) {
                resultPairs.add(new ResultPair(context.getString(R.string.output_tick), resultKeyColor, context.getString(tickValueId, EnergyUnit.convert(result.getMaxEUTickOutput(), outputUnit), outputUnit.name()), resultValueColor));
            }
        }
        resultPairs.add(new ResultPair(context.getString(startHeatTextId), resultKeyColor, context.getString(R.string.percent, startHeatPercent), resultValueColor));
        resultPairs.add(new ResultPair(context.getString(heatTextId), resultKeyColor, context.getString(R.string.percent, heatPercent), heatColor));
        resultPairs.add(new ResultPair(context.getString(timeTextId), resultKeyColor, context.getString(outputValueId, hours, minutes, seconds), resultValueColor));
        resultPairs.add(new ResultPair(context.getString(fullCycleTextId), resultKeyColor, fullCycleText, fullCycleColor));
        // colorPoint from the switch above places the heat-effect colour on the same gradient as
        // the heat row.
        Integer heatEffectColor = (Integer) evaluator.evaluate(colorPoint, ContextCompat.getColor(context, R.color.result_min), ContextCompat.getColor(context, R.color.result_max));
        resultPairs.add(new ResultPair(context.getString(heatEffectTextId), resultKeyColor, context.getString(heatEffectId), heatEffectColor));
        return resultPairs;
    }

    /**
     * Returns null for a null array; a null slot is logged and stored as id 0, so a non-null input
     * gives an array of the same length.
     */
    public static int[] grabComponentIds(final Component[] components) {
        if (components == null) {
            Timber.e("grabComponentsIds input components ids array is null!");
            return null;
        }
        int[] componentsIds = new int[components.length];
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];
            int id;
            if (component == null) {
                Timber.e("grabComponentsIds component is null at position %d", i);
                id = 0;
            } else {
                id = component.getComponentInfo().getId();
            }
            componentsIds[i] = id;
        }
        return componentsIds;
    }

    /**
     * Format: two uppercase hex digits per component, then "rh" with the start heat in lowercase
     * hex, then "rid" with factoryId. Each id is first converted by MigrationHelper.convertFromLocal.
     */
    public static String convertToGlobal(final int[] componentsIds, int startHeat, int factoryId) {
        // Capacity 108 fits the component part; the heat and factory suffix makes the builder
        // grow.
        final StringBuilder schemeStringBuilder = new StringBuilder(108);
        final MigrationHelper migrationHelper = new MigrationHelper();
        for (int componentId : componentsIds) {
            // The hex reader takes exactly two characters per cell, so each converted id has to
            // stay within 0–255 to keep later cells aligned.
            schemeStringBuilder.append(String.format("%02X", migrationHelper.convertFromLocal(componentId)));
        }
        // Start heat 300 and factory 1 give the suffix "rh12crid01".
        schemeStringBuilder.append(String.format(REACTOR_HEAT_CODE + "%02x", startHeat));
        schemeStringBuilder.append(String.format(REACTOR_FACTORY_ID_CODE + "%02x", factoryId));
        return schemeStringBuilder.toString();
    }

    public static String convertToShareString(int[] componentsIds, int startHeat, int factoryId) {
        return ReactorExtras.SCHEME_PREFIX + convertToGlobal(componentsIds, startHeat, factoryId);
    }


    /**
     * Returns null, after logging, when any step throws; a missing heat or factory part yields 0.
     */
    public static ImportResult convertFromGlobal(String globalString) {
        try {
            ImportResult result = new ImportResult();
            // A web planner link or its bare code has no heat or factory part, though its base-36
            // code may hold the letters of either marker. A bare code is lowercase and shorter
            // than the 108 characters of the hex form's components alone.
            boolean plannerLink = globalString.startsWith(ReactorExtras.TALONMAGE_PLANNER_URL)
                    || (globalString.length() < 108 && globalString.matches("[0-9a-z]+"));
            // Heat runs from after the last "rh" to the first "rid", or to the end, read as hex:
            // "...rh12crid01" gives 300.
            if (!plannerLink && globalString.contains(REACTOR_HEAT_CODE)) {
                int fromIndex = globalString.lastIndexOf(REACTOR_HEAT_CODE) + REACTOR_HEAT_CODE.length();
                int toIndex = globalString.contains(REACTOR_FACTORY_ID_CODE) ?
                        globalString.indexOf(REACTOR_FACTORY_ID_CODE) : globalString.length();
                result.initialHeat = Integer.parseInt(globalString.substring(fromIndex, toIndex), RADIX);
            } else {
                result.initialHeat = 0;
            }

            // Factory id runs from after the last "rid" to the end: "rid01" gives 1.
            if (!plannerLink && globalString.contains(REACTOR_FACTORY_ID_CODE)) {
                int fromIndex = globalString.lastIndexOf(REACTOR_FACTORY_ID_CODE) + REACTOR_FACTORY_ID_CODE.length();
                int toIndex = globalString.length();
                result.reactorId = Integer.parseInt(globalString.substring(fromIndex, toIndex), RADIX);
            } else {
                result.reactorId = 0;
            }
            // The hex reader stops after the last cell, so the heat and factory suffix is never
            // read as a component.
            result.componentIds = convertIdsFromGlobal(globalString);
            return result;
        } catch (Exception e) {
            Timber.e(e,"Failed to convert scheme from global %s", globalString);
            return null;
        }
    }

    /**
     * Chooses the reader by shape: at least 108 letters, digits and parentheses go to the hex
     * reader, otherwise plain lowercase alphanumerics go to the base-36 reader. Input matching
     * neither leaves every id 0, and the array is returned, not null.
     */
    private static int[] convertIdsFromGlobal(@NonNull String inputString) {
        String componentsString = inputString;
        // Removes the prefix added by convertToShareString so the first cell starts at index 0.
        if (componentsString.contains(ReactorExtras.SCHEME_PREFIX)) {
            componentsString = componentsString.replace(ReactorExtras.SCHEME_PREFIX, "");
        }
        int[][] grid = new int[ReactorExtras.REACTOR_HEIGHT][ReactorExtras.REACTOR_WIDTH];
        MigrationHelper migrationHelper = new MigrationHelper();
        int[] componentIds = new int[ReactorExtras.REACTOR_CELL_SIZE];
        int[][] tempComponentIds = new int[grid.length][grid[0].length];
        char[][] tempAdditionalDataSymbols = new char[grid.length][grid[0].length];
        int[][] tempAdditionalData = new int[grid.length][grid[0].length];
        if (componentsString.length() >= 108 && componentsString.matches("[0-9A-Za-z()]+")) {
            try {
                int i = 0;
                for (int row = 0; row < grid.length; row++) {
                    for (int col = 0; col < grid[row].length; col++) {
                        // Each cell is two hex characters, optionally followed by a group of a
                        // one-character tag and a base-36 number: "0A(c1z)" gives id 10, tag 'c'
                        // and data 71.
                        tempComponentIds[row][col] = Integer.parseInt(componentsString.substring(i, i + 2), RADIX);
                        i += 2;
                        if (i < componentsString.length() && componentsString.charAt(i) == '(') {
                            i++;
                            tempAdditionalDataSymbols[row][col] = componentsString.charAt(i++);
                            StringBuilder additionalDataString = new StringBuilder(10);
                            // A group with no closing ')' reads past the end and throws, which the
                            // catch below handles.
                            while (componentsString.charAt(i) != ')') {
                                additionalDataString.append(componentsString.charAt(i++));
                            }
                            tempAdditionalData[row][col] = Integer.parseInt(additionalDataString.toString(), Character.MAX_RADIX);
                            i++;
                        } else {
                            tempAdditionalData[row][col] = 0;
                        }
                    }
                }
                int componentIndex = 0;
                // Ids are converted only after every cell has parsed, so a parse failure leaves
                // componentIds all zero, while one during conversion leaves the remaining slots
                // zero.
                for (int y = 0; y < grid.length; y++) {
                    for (int x = 0; x < grid[y].length; x++) {
                        int localId = migrationHelper.convertToLocal(tempComponentIds[y][x]);
                        componentIds[componentIndex++] = localId;
                        Timber.d("create component with id: %d converted %d", tempComponentIds[y][x],
                                localId);
                    }
                }

            } catch (Exception e) {
                // The exception is printed and swallowed, so the caller still gets an array.
                e.printStackTrace(System.err);
            }
        } else {
            if (componentsString.startsWith(ReactorExtras.TALONMAGE_PLANNER_URL)) {
                componentsString = componentsString.replace(ReactorExtras.TALONMAGE_PLANNER_URL, "");
            }

            if (componentsString.matches("[0-9a-z]+")) {
                TaloniusDecoder decoder = new TaloniusDecoder(componentsString);
                // The first 10 bits are read and discarded before any cell.
                decoder.readInt(10);
                int[][] talonComponents = new int[9][9];
                // readInt takes the lowest bits first, so the 54 cells come out from the last
                // position back to the first: x from 8 to 0, and y from 5 to 0 within each x.
                for (int x = 8; x >= 0; x--) {
                    for (int y = 5; y >= 0; y--) {
                        int oldId = decoder.readInt(7);
                        // A first piece above 64 is replaced by the next 7-bit piece, so such a
                        // cell uses 14 bits.
                        if (oldId > 64) {
                            oldId = decoder.readInt(7);
                        }
                        int newId = migrationHelper.convertOldToLocal(oldId);
                        Timber.v("old id: %d new id: %d", oldId, newId);
                        Timber.i("pos [%d;%d] at: %d", x, y, x + 5 * y);
                        // Stored as [x][y], so the copy below walks x inside y to produce
                        // row-major order.
                        talonComponents[x][y] = newId;
                    }
                }
                int componentIndex = 0;
                for (int y = 0; y < ReactorExtras.REACTOR_HEIGHT; y++) {
                    String rowString = "";
                    for (int x = 0; x < ReactorExtras.REACTOR_WIDTH; x++) {
                        rowString += talonComponents[x][y] + "\t";
                        componentIds[componentIndex++] = talonComponents[x][y];
                    }
                    Timber.d(rowString);
                }
            }
        }
        return componentIds;
    }


    public static class TaloniusDecoder {
        private BigInteger dataStack = null;

        TaloniusDecoder(String data) {
            dataStack = new BigInteger(data, 36);
        }

        /**
         * intValue keeps only the low 32 bits, which the 7- and 10-bit reads here never exceed.
         */
        int readInt(int pieceSize) {
            return readBigInteger(pieceSize).intValue();
        }

        private BigInteger readBigInteger(int pieceSize) {
            // Masks the low pieceSize bits with 2^n − 1, then shifts them off: with 7 bits and a
            // stack of 131 it returns 3 and leaves 1.
            BigInteger result = dataStack.and(BigInteger.ONE.shiftLeft(pieceSize).subtract(BigInteger.ONE));
            dataStack = dataStack.shiftRight(pieceSize);
            return result;
        }
    }

    /**
     * convertFromGlobal fills componentIds; heat and reactor id stay 0 unless their markers are
     * found.
     */
    public static class ImportResult {
        public int[] componentIds;
        public int initialHeat = 0;
        public int reactorId = 0;
    }


    /**
     * One display row: a label and a value text, each with its own resolved colour int.
     */
    public static class ResultPair {
        String keyText;
        String valueText;
        int keyColor;
        int valueColor;

        ResultPair(String keyText, int keyColor, String valueText, int valueColor) {
            this.keyText = keyText;
            this.keyColor = keyColor;
            this.valueText = valueText;
            this.valueColor = valueColor;
        }
    }
}
