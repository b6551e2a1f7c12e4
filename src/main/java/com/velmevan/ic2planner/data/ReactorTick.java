/*
 * Stores one simulation tick under a scheme key, flattening a TickResult into public fields, with
 * its arrays held as text. convertToTickResult turns a stored row back into a TickResult using a
 * Gson passed in.
 */
package com.velmevan.ic2planner.data;

import com.google.gson.Gson;
import com.velmevan.ic2planner.reactor.TickResult;

import java.util.Arrays;

public class ReactorTick {

    /**
     * Scheme key followed by the tick number as plain concatenation, e.g. key "abc" and tick 5
     * give "abc5".
     */
    public String tickId;
    public String schemeCode;
    public int coreHeat;
    public int maxCoreHeat;

    public int totalEnergy;
    public float energyTick;
    public int heatEffect;
    public boolean isFuelOk;

    public String damageData;
    public String brokenData;
    public float averageEUTickOutput;
    public float minEUTickOutput;
    public float maxEUTickOutput;
    public long tickNumber;

    ReactorTick() {
    }

    ReactorTick(String schemeCode, TickResult tickResult) {

        tickId = schemeCode + tickResult.getTickNumber();
        this.schemeCode = schemeCode;
        coreHeat = tickResult.getCoreHeat();
        maxCoreHeat = tickResult.getMaxCoreHeat();
        totalEnergy = tickResult.getTotalEnergy();
        energyTick = tickResult.getEnergyTick();
        heatEffect = tickResult.getHeatEffect();
        isFuelOk = tickResult.isFuelOk();
        // Arrays.toString writes forms like "[1, 2, 3]" or "[true, false]", which are valid JSON
        // arrays, so convertToTickResult can read them back with Gson.
        damageData = Arrays.toString(tickResult.getDamageData());
        brokenData = Arrays.toString(tickResult.getBrokenData());
        averageEUTickOutput = tickResult.getAverageEUTickOutput();
        minEUTickOutput = tickResult.getMinEUTickOutput();
        maxEUTickOutput = tickResult.getMaxEUTickOutput();
        tickNumber = tickResult.getTickNumber();
    }

    /**
     * Parses the two text arrays, then passes every stored field to the TickResult constructor by
     * position, so the argument order here must follow that constructor.
     */
    TickResult convertToTickResult(Gson gson) {

        int[] tmpDamageData = gson.fromJson(damageData, int[].class);
        boolean[] tmpBrokenData = gson.fromJson(brokenData, boolean[].class);
        return new TickResult(tmpDamageData, tmpBrokenData, heatEffect, isFuelOk, coreHeat, maxCoreHeat, totalEnergy, energyTick, averageEUTickOutput, minEUTickOutput, maxEUTickOutput, tickNumber);
    }
}
