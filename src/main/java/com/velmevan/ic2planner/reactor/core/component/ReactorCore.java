/*
 * Collects one simulated reactor's heat and its per-tick energy and heat output. A tick begins
 * with beforeTickProcess, which clears the EU accumulator. Components then feed addOutput,
 * addEmitHeat and addHeat. afterTickProcess then scales the raw sums by the ReactorExtras and
 * configuration modifiers, adds them to the running totals, clears the buffers, and updates the
 * tick count and the minimum and maximum. The getters report those totals, averages and extremes.
 */
package com.velmevan.ic2planner.reactor.core.component;

import com.velmevan.ic2planner.reactor.ReactorExtras;

/**
 * The representation of the reactor state.
 */
public class ReactorCore {

    /**
     * Core heat. The constructor and setHeat clamp it to at least 0, but addHeat adds without any
     * bound.
     */
    private int mHeat;
    private int mMaxHeat = ReactorExtras.INITIAL_MAX_REACTOR_HEAT;
    private float mTotalOutputEnergy = 0;
    private float mOutput = 0;

    private float mLastOutput = 0;

    private float mHeatEffectModifier = 1;

    //stat
    private long mTickCount = 0;
    /**
     * -1 marks "no tick recorded yet"; afterTickProcess replaces it with the first tick's output.
     */
    private float mMinEUOutput = -1;
    private float mMaxEUOutput = 0;

    /**
     * Both config modifiers are fixed at construction, and a negative argument becomes 0, which
     * zeroes every scaled output of that kind.
     */
    private final float mEUOutputConfigModifier;

    private final float mHUOutputConfigModifier;

    /**
     * Raw heat emitted during the current tick through addEmitHeat; afterTickProcess scales it
     * into mLastEmitHeatBuffer and resets it to 0.
     */
    private float mEmitHeatBuffer = 0;

    private float mLastEmitHeatBuffer = 0;

    private float mTotalOutputHeat = 0;

    /**
     * Uses the same -1 sentinel as mMinEUOutput, replaced by the first tick's scaled heat.
     */
    private float mMinHUOutput = -1;
    private float mMaxHUOutput = 0;

    private final boolean mIsFluid;

    public ReactorCore(int initialHeat, float euOutputConfigModifier, float huOutputConfigModifier, boolean isFluid) {
        mHeat = initialHeat < 0 ? 0 : initialHeat;
        mEUOutputConfigModifier = euOutputConfigModifier < 0 ? 0 : euOutputConfigModifier;
        mHUOutputConfigModifier = huOutputConfigModifier < 0 ? 0 : huOutputConfigModifier;
        mIsFluid = isFluid;
    }

    public boolean isFluid() {
        return mIsFluid;
    }

    /**
     * Divides by the tick count, so before the first afterTickProcess call this is 0/0 and yields
     * NaN.
     */
    public float getAverageHUOutput() {
        return mTotalOutputHeat / mTickCount;
    }

    public float getAverageEUOutput() {
        return mTotalOutputEnergy / mTickCount;
    }

    public float getMinEUOutput() {
        return mMinEUOutput;
    }

    public float getMaxEUOutput() {
        return mMaxEUOutput;
    }

    public void beforeTickProcess() {
        mOutput = 0;
    }

    public void afterTickProcess() {
        //we should be counting ticks :)
        mTickCount++;

        //EU part
        final float tickOutput = mOutput * ReactorExtras.EU_OUTPUT_MODIFIER * mEUOutputConfigModifier;
        // Stored after both modifiers, so getLastOutput and the maximum check below see the scaled
        // value.
        mLastOutput = tickOutput;

        mTotalOutputEnergy += tickOutput;
        // Cleared here as well, so the next tick starts from 0 even if beforeTickProcess is not
        // called.
        mOutput = 0;

        //HU part
        mLastEmitHeatBuffer = ReactorExtras.HU_OUTPUT_MODIFIER * mEmitHeatBuffer * mHUOutputConfigModifier;

        mTotalOutputHeat += mLastEmitHeatBuffer;
        mEmitHeatBuffer = 0;


        //Stat part
        if (mMinEUOutput == -1) {
            mMinEUOutput = tickOutput;
        } else if (mMinEUOutput > tickOutput) {
            mMinEUOutput = tickOutput;
        }

        if (mMaxEUOutput < mLastOutput) {
            mMaxEUOutput = mLastOutput;
        }

        if (mMinHUOutput == -1) {
            mMinHUOutput = mLastEmitHeatBuffer;
        } else if (mMinHUOutput > mLastEmitHeatBuffer) {
            mMinHUOutput = mLastEmitHeatBuffer;
        }

        if (mMaxHUOutput < mLastEmitHeatBuffer) {
            mMaxHUOutput = mLastEmitHeatBuffer;
        }
    }

    public float getMaxHUOutput() {
        return mMaxHUOutput;
    }

    public float getMinHUOutput() {
        return mMinHUOutput;
    }

    public int getTotalOutputHeat() {
        // Truncates the float total before scaling, so a total of 12.7 gives 12 * 20 = 240, not
        // 254.
        return ((int) mTotalOutputHeat) * 20;
    }

    public void addHeat(int heat) {
        mHeat += heat;
    }

    public void addOutput(float output) {
        mOutput += output;
    }

    public float getLastOutput() {
        // Scales by 25, a different factor from the 20 used by getTotalOutput and
        // getTotalOutputHeat.
        return mLastOutput * 5f * 5f;
    }

    public int getTotalOutput() {
        return ((int) mTotalOutputEnergy) * 20;
    }

    public float getOutput() {
        return mOutput;
    }

    public int getHeat() {
        return mHeat;
    }

    public void setHeat(int heat) {
        this.mHeat = heat;
        // Unlike addHeat, this clamps a negative value to 0.
        if (this.mHeat < 0) {
            this.mHeat = 0;
        }
    }

    public void addEmitHeat(float outputHeat) {
        mEmitHeatBuffer += outputHeat;
    }

    public float getEmitHeatBuffer() {
        return mEmitHeatBuffer;
    }

    public float getLastEmitHeatBuffer() {
        return mLastEmitHeatBuffer;
    }

    public int getMaxHeat() {
        return mMaxHeat;
    }

    public void setMaxHeat(int maxHeat) {
        this.mMaxHeat = maxHeat;
    }

    public float getHeatEffectModifier() {
        return mHeatEffectModifier;
    }

    public void setHeatEffectModifier(float heatEffectModifier) {
        this.mHeatEffectModifier = heatEffectModifier;
    }
}
