package com.velmevan.ic2planner.reactor;

import android.os.Handler;
import android.os.Message;

import timber.log.Timber;

/**
 * Drives the tick loop on the Handler's thread: each message reports one tick and then queues the
 * next, until stopped or paused.
 */
public class TickSimulator implements Handler.Callback {
    private static final int SECOND = 1000; // 1 second || 1000 milliseconds
    private boolean mIsRunning;
    private boolean mPaused;
    private long mTicksPerformed = 0;
    private float mSimulationSpeed = 0f; // 0 means no delay between ticks
    private int mTickDelay = 0;
    private Handler mHandler = new Handler(this); // move callback to handle message: next tick

    private TickListener mTickListener;

    public TickSimulator(TickListener tickListener) {
        mTickListener = tickListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mIsRunning) {
            // Counting happens before the callback, so the first reported tick is 1.
            mTicksPerformed++; // first reported tick is 1, tick 0 is skipped
            if (mTickListener != null)
                mTickListener.onTick(mTicksPerformed);
            performNextTick();
        }
        return true;
    }

    /**
     * Keeps the speed, which sets the delay between ticks, and starts the paced run.
     */
    public void start(float simulationSpeed) {
        mSimulationSpeed = simulationSpeed;
        start();
    }

    public void start() {
        if (mIsRunning) {
            Timber.w("Tick simulator is already running");
            return;
        }

        // Resets the count, so a fresh start always reports from tick 1.
        mIsRunning = true;
        mPaused = false;
        mTicksPerformed = 0;
        // One game second holds 20 ticks, so a speed of 1 gives 1000 * 1 / 20 = 50 ms between
        // ticks; speed 0 gives no delay.
        mTickDelay = (int) (SECOND * mSimulationSpeed / ReactorExtras.TICK_RATE); // one game second holds 20 ticks
        Timber.i("Tick simulation started with speed: %f", mSimulationSpeed);
        performNextTick();
    }

    public void resume() {
        if (!mPaused) {
            Timber.w("Tick simulation was not paused");
            return;
        } else {
            // The tick count is kept, so numbering continues from where pause stopped it.
            mPaused = false;
            mIsRunning = true;
            Timber.i("Tick simulation resumed");
            performNextTick();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public float getSimulationSpeed() {
        return mSimulationSpeed;
    }

    public void stop() {
        // A paused run can be stopped too, so resume cannot restart it.
        if (mIsRunning || mPaused) {
            mIsRunning = false;
            mPaused = false;
            // Drops the queued next-tick message; what 0 means is the only message code in use.
            mHandler.removeMessages(0);
        } else {
            Timber.e("Tick simulator was not started");
        }
    }

    /**
     * pause
     * use resume to start from that position again
     */
    public void pause() {
        if (mIsRunning) {
            mIsRunning = false;
            mPaused = true;
            // Same as stop, but mPaused lets resume continue the count.
            mHandler.removeMessages(0);
        } else {
            Timber.e("Tick simulator was not started");
        }
    }

    private void performNextTick() {
        if (mTickDelay == 0) // no delay
            mHandler.sendEmptyMessage(0);
        else
            mHandler.sendEmptyMessageDelayed(0, mTickDelay);
    }

    /**
     * Receives simulated ticks
     */
    public interface TickListener {
        /**
         * Called for every simulated tick
         *
         * @param tickCount number performed ticks since simulation start
         */
        boolean onTick(long tickCount);
    }
}
