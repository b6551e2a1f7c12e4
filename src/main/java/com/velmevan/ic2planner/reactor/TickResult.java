/*
 * Captures one simulated reactor tick as a snapshot: per-slot damage and broken flags, core heat
 * and its limit, energy totals, EU-per-tick statistics and a tick number. It can be built from a
 * live component grid, from a cached row whose two arrays are stored as JSON text, or from raw
 * values. It travels between Android components as a Parcelable, so the Parcel constructor and
 * writeToParcel must handle the same fields in the same order. Only the tick number can change
 * after construction, through setTickNumber.
 */
package com.velmevan.ic2planner.reactor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.data.CachedResult;
import com.velmevan.ic2planner.reactor.core.component.Component;

public class TickResult implements Parcelable {
    /**
     * Damage per grid slot, indexed like the grid; when built from a grid it always has the same
     * length as mBrokenData.
     */
    private final int[] mDamageData;
    private final boolean[] mBrokenData;
    private final int mHeatEffect;
    private final boolean mIsFuelOk;
    private final int mCoreHeat;
    private final int mMaxCoreHeat;
    private final int mTotalEnergy;
    private final float mEnergyTick;
    /**
     * Left non-final because the grid constructor cannot know it and setTickNumber fills it in
     * later; the other three constructors set it directly.
     */
    private long mTickNumber = 0;
    private final float mAverageEUTickOutput;
    private final float mMinEUTickOutput;
    private final float mMaxEUTickOutput;

    /**
     * factoryId is not stored here; mTickNumber stays 0 until setTickNumber is called.
     */
    public TickResult(int factoryId, Component[] grid, int heatEffect, boolean isFuelOk, int coreHeat, int maxCoreHeat, int totalEnergy,
                      float energyTick, float averageEUTickOutput, float minEUTickOutput, float maxEUTickOutput) {
        mDamageData = new int[grid.length];
        mBrokenData = new boolean[grid.length];
        // Copies each slot's damage and broken state once, so the snapshot stays fixed while the
        // live components keep changing; every grid entry must be non-null or the getter calls
        // throw.
        for (int i = 0; i < grid.length; i++) {
            mDamageData[i] = grid[i].getDamage();
            mBrokenData[i] = grid[i].isBroken();
        }

        mHeatEffect = heatEffect;
        mIsFuelOk = isFuelOk;
        mCoreHeat = coreHeat;
        mMaxCoreHeat = maxCoreHeat;
        mTotalEnergy = totalEnergy;
        mEnergyTick = energyTick;

        mAverageEUTickOutput = averageEUTickOutput;
        mMinEUTickOutput = minEUTickOutput;
        mMaxEUTickOutput = maxEUTickOutput;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added or moved in one method must
     * be mirrored in the other, or every later value is read from the wrong position.
     */
    protected TickResult(Parcel in) {
        mDamageData = in.createIntArray();
        mBrokenData = in.createBooleanArray();
        mHeatEffect = in.readInt();
        // The flag travels as a byte, 1 for true and 0 for false, so any other byte reads as
        // false.
        mIsFuelOk = in.readByte() == 1;
        mCoreHeat = in.readInt();
        mMaxCoreHeat = in.readInt();
        mTotalEnergy = in.readInt();
        mEnergyTick = in.readFloat();
        mTickNumber = in.readLong();
        mAverageEUTickOutput = in.readFloat();
        mMinEUTickOutput = in.readFloat();
        mMaxEUTickOutput = in.readFloat();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<TickResult> CREATOR = new Creator<TickResult>() {
        @Override
        public TickResult createFromParcel(Parcel in) {
            return new TickResult(in);
        }

        @Override
        public TickResult[] newArray(int size) {
            return new TickResult[size];
        }
    };

    public TickResult(CachedResult cachedResult) {
        // The cached row holds the two arrays as JSON text, so the app's Gson instance parses them
        // back into int and boolean arrays; the remaining values are copied straight from the row.
        Gson gson = App.getInstance().getGson();

        mDamageData = gson.fromJson(cachedResult.getDamageData(), int[].class);
        mBrokenData = gson.fromJson(cachedResult.getBrokenData(), boolean[].class);
        mHeatEffect = cachedResult.getHeatEffect();
        mIsFuelOk = cachedResult.isFuelOk();
        mCoreHeat = cachedResult.getCoreHeat();
        mMaxCoreHeat = cachedResult.getMaxCoreHeat();
        mTotalEnergy = cachedResult.getTotalEnergy();
        mEnergyTick = cachedResult.getEnergyTick();
        mAverageEUTickOutput = cachedResult.getAverageEUTickOutput();
        mMinEUTickOutput = cachedResult.getMinEUTickOutput();
        mMaxEUTickOutput = cachedResult.getMaxEUTickOutput();

        mTickNumber = cachedResult.getTickNumber();
    }

    /**
     * Stores both arrays by reference, so later writes by the caller show through this snapshot;
     * the getters hand out these same arrays.
     */
    public TickResult(int[] damageData, boolean[] brokenData, int heatEffect, boolean isFuelOk, int coreHeat, int maxCoreHeat, int totalEnergy,
                      float energyTick, float averageEUTickOutput, float minEUTickOutput, float maxEUTickOutput, long tickNumber) {
        mDamageData = damageData;
        mBrokenData = brokenData;
        mHeatEffect = heatEffect;
        mIsFuelOk = isFuelOk;
        mCoreHeat = coreHeat;
        mMaxCoreHeat = maxCoreHeat;
        mTotalEnergy = totalEnergy;
        mEnergyTick = energyTick;
        mAverageEUTickOutput = averageEUTickOutput;
        mMinEUTickOutput = minEUTickOutput;
        mMaxEUTickOutput = maxEUTickOutput;

        mTickNumber = tickNumber;
    }

    public void setTickNumber(long tickNumber) {
        mTickNumber = tickNumber;
    }

    public int getCoreHeat() {
        return mCoreHeat;
    }

    public int getMaxCoreHeat() {
        return mMaxCoreHeat;
    }

    public int getTotalEnergy() {
        return mTotalEnergy;
    }

    public float getEnergyTick() {
        return mEnergyTick;
    }

    public int[] getDamageData() {
        return mDamageData;
    }

    public boolean[] getBrokenData() {
        return mBrokenData;
    }

    public int getHeatEffect() {
        return mHeatEffect;
    }

    public boolean isFuelOk() {
        return mIsFuelOk;
    }

    public long getTickNumber() {
        return mTickNumber;
    }

    public float getAverageEUTickOutput() {
        return mAverageEUTickOutput;
    }

    public float getMinEUTickOutput() {
        return mMinEUTickOutput;
    }

    public float getMaxEUTickOutput() {
        return mMaxEUTickOutput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(mDamageData);
        dest.writeBooleanArray(mBrokenData);
        dest.writeInt(mHeatEffect);
        dest.writeByte((byte) (mIsFuelOk ? 1 : 0));
        dest.writeInt(mCoreHeat);
        dest.writeInt(mMaxCoreHeat);
        dest.writeInt(mTotalEnergy);
        dest.writeFloat(mEnergyTick);
        dest.writeLong(mTickNumber);
        dest.writeFloat(mAverageEUTickOutput);
        dest.writeFloat(mMinEUTickOutput);
        dest.writeFloat(mMaxEUTickOutput);
    }
}
