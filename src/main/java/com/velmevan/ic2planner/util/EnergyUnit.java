/*
 * Converts EU values into the display unit the user picks and keeps that pick in its own
 * preferences file, named after the key it holds. Each constant carries a coefficient that convert
 * multiplies by. HU serves fluid output in ReactorUtils, so save rejects it, fromString cannot
 * parse it and next never returns it.
 */
package com.velmevan.ic2planner.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmevan.ic2planner.App;

public enum  EnergyUnit {
    EU(1f),
    RF(4f),
    MJ(0.4f),
    J(10f),
    HU(1f)
    ;
    private static final String KEY_UNIT = "energy_unit";
    private float conversionCoef;

    public static EnergyUnit read() {
        // Falls back to EU when nothing has been saved; a stored string that fromString does not
        // know throws.
        return fromString(preferences().getString(KEY_UNIT, EU.name()));
    }
    public static void save(EnergyUnit unit) {
        if (unit == HU) {
            throw new IllegalArgumentException("HU can not be saved as energy unit");
        }
        preferences().edit().putString(KEY_UNIT, unit.toString()).apply();
    }
    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(EnergyUnit.KEY_UNIT, Context.MODE_PRIVATE);
    }


    /**
     * The float product is cast back to int, dropping the fraction: 3 EU to MJ is 1.2 and returns
     * 1, while 100 EU to RF returns 400.
     */
    public static int convert(int euVal, EnergyUnit toUnit) {
        return (int) (euVal * toUnit.conversionCoef);
    }
    public static float convert(float euVal, EnergyUnit toUnit) {
        return euVal * toUnit.conversionCoef;
    }
    public static EnergyUnit fromString(String unit) {
        if (EU.name().equals(unit)) {
            return EU;
        } else if (RF.name().equals(unit)) {
            return RF;
        } else if (MJ.name().equals(unit)) {
            return MJ;
        } else if (J.name().equals(unit)) {
            return J;
        } else {
            throw new IllegalArgumentException("No such value: " + unit);
        }
    }

    EnergyUnit(float conversionCoef) {
        this.conversionCoef = conversionCoef;
    }

    @Override
    public String toString() {
        return name();
    }

    // Cycles through the selectable units only (HU is excluded)
    public EnergyUnit next() {
        // Ordinals 0–3 are EU, RF, MJ and J; J (3) and HU (4) both wrap to 0, so the cycle runs
        // EU, RF, MJ, J, EU.
        int nextOrd = ordinal() + 1 > 3 ? 0 : ordinal() + 1;
        if (nextOrd == 0) {
            return EU;
        } else if (nextOrd == 1) {
            return RF;
        } else if (nextOrd == 2) {
            return MJ;
        } else if (nextOrd == 3) {
            return J;
        } else {
            throw new IllegalArgumentException("Wrong next ordinal value: " + nextOrd);
        }
    }
}
