/*
 * Describes a saved reactor scheme. It holds the scheme key, start heat, factory id, a default
 * flag, display name, author and image location, plus two summary figures taken from a simulation
 * result.
 */
package com.velmevan.ic2planner.data;

import com.velmevan.ic2planner.reactor.TickResult;

public class ReactorScheme {

    public String schemeCode;
    public int startHeat;
    public int factoryId;
    public boolean isDefault;

    public String name;
    public String author;
    public String imagePath;
    public String imageName;

    public int totalEnergy;
    public float averageEUTickOutput;

    /**
     * Both constructors are package-private, so only code in this package builds schemes directly.
     */
    ReactorScheme() {
    }

    ReactorScheme(String schemeCode, int startHeat, int factoryId, boolean isDefault,
                         String name, String author, String imagePath, String imageName, TickResult tickResult) {
        this.schemeCode = schemeCode;
        this.startHeat = startHeat;
        this.factoryId = factoryId;
        this.isDefault = isDefault;

        this.name = name;
        this.author = author;
        this.imagePath = imagePath;
        this.imageName = imageName;

        // With a null tickResult, totalEnergy stays 0 and averageEUTickOutput stays 0.0.
        if (tickResult != null) {
            totalEnergy = tickResult.getTotalEnergy();
            averageEUTickOutput = tickResult.getAverageEUTickOutput();
        }
    }
}
