/*
 * Records one simulation outcome as plain fields: the scheme key, start heat, factory id, a cache
 * flag and the numbers copied out of a TickResult. The per-component damage and broken arrays are
 * stored as JSON text rather than arrays. It can be built in one step from a TickResult and
 * layout, or created empty and filled through its setters.
 */
package com.velmevan.ic2planner.data;

import com.google.gson.Gson;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.util.ReactorUtils;

public class CachedResult {

    /**
     * Key built by ReactorUtils.convertToGlobal from layout, startHeat and factoryId, the same key
     * Repository uses for stored ticks. setStartHeat and setFactoryId do not rebuild it, so a
     * caller who changes either one must also set this key.
     */
    private String schemeCode;
    private int startHeat;
    private int factoryId;
    /**
     * Set by the constructor and changed only through setCache; nothing in this class reads it.
     */
    private boolean cache;

    private int coreHeat;
    private int maxCoreHeat;
    private int totalEnergy;
    private float energyTick;
    /**
     * damageData and brokenData hold JSON written by the app-wide Gson, so reading them back needs
     * gson.fromJson into int[] and boolean[] respectively.
     */
    private String damageData;
    private String brokenData;
    private int heatEffect;
    private boolean isFuelOk;
    private float averageEUTickOutput;
    private float minEUTickOutput;
    private float maxEUTickOutput;
    private long tickNumber;

    /**
     * Leaves strings null, numbers zero and flags false until the setters fill them.
     */
    public CachedResult() {

    }

    /**
     * Takes a snapshot: the numbers are read from tickResult once, and the arrays are turned into
     * JSON strings, so later changes to tickResult do not reach this object.
     */
    public CachedResult(TickResult tickResult, int[] layout, int startHeat, int factoryId, boolean cache) {

        schemeCode = ReactorUtils.convertToGlobal(layout, startHeat, factoryId);
        this.startHeat = startHeat;
        this.factoryId = factoryId;
        this.cache = cache;
        coreHeat = tickResult.getCoreHeat();
        maxCoreHeat = tickResult.getMaxCoreHeat();
        totalEnergy = tickResult.getTotalEnergy();
        energyTick = tickResult.getEnergyTick();

        // Gson comes from the App singleton rather than a parameter, so this constructor works
        // only once App.getInstance() returns a ready instance.
        Gson gson = App.getInstance().getGson();
        damageData = gson.toJson(tickResult.getDamageData());
        brokenData = gson.toJson(tickResult.getBrokenData());

        heatEffect = tickResult.getHeatEffect();
        isFuelOk = tickResult.isFuelOk();
        averageEUTickOutput = tickResult.getAverageEUTickOutput();
        minEUTickOutput = tickResult.getMinEUTickOutput();
        maxEUTickOutput = tickResult.getMaxEUTickOutput();
        tickNumber = tickResult.getTickNumber();
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public long getTickNumber() {
        return tickNumber;
    }

    public void setTickNumber(long tickNumber) {
        this.tickNumber = tickNumber;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public int getStartHeat() {
        return startHeat;
    }

    public void setStartHeat(int startHeat) {
        this.startHeat = startHeat;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public int getCoreHeat() {
        return coreHeat;
    }

    public void setCoreHeat(int coreHeat) {
        this.coreHeat = coreHeat;
    }

    public int getMaxCoreHeat() {
        return maxCoreHeat;
    }

    public void setMaxCoreHeat(int maxCoreHeat) {
        this.maxCoreHeat = maxCoreHeat;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public float getEnergyTick() {
        return energyTick;
    }

    public void setEnergyTick(float energyTick) {
        this.energyTick = energyTick;
    }

    public String getDamageData() {
        return damageData;
    }

    public void setDamageData(String damageData) {
        this.damageData = damageData;
    }

    public String getBrokenData() {
        return brokenData;
    }

    public void setBrokenData(String brokenData) {
        this.brokenData = brokenData;
    }

    public int getHeatEffect() {
        return heatEffect;
    }

    public void setHeatEffect(int heatEffect) {
        this.heatEffect = heatEffect;
    }

    public boolean isFuelOk() {
        return isFuelOk;
    }

    public void setIsFuelOk(boolean fuelOk) {
        isFuelOk = fuelOk;
    }

    public float getAverageEUTickOutput() {
        return averageEUTickOutput;
    }

    public void setAverageEUTickOutput(float averageEUTickOutput) {
        this.averageEUTickOutput = averageEUTickOutput;
    }

    public float getMinEUTickOutput() {
        return minEUTickOutput;
    }

    public void setMinEUTickOutput(float minEUTickOutput) {
        this.minEUTickOutput = minEUTickOutput;
    }

    public float getMaxEUTickOutput() {
        return maxEUTickOutput;
    }

    public void setMaxEUTickOutput(float maxEUTickOutput) {
        this.maxEUTickOutput = maxEUTickOutput;
    }
}
