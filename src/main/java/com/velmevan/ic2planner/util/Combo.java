/*
 * Recognises the eight-swipe sequence up, up, down, down, left, right, left, right. direction
 * turns a touch-down and touch-up pair into a swipe direction, using distances scaled to the
 * screen's shorter side. The caller feeds each result to nextStep, which advances or resets
 * progress. comboDone then reports whether all eight steps match.
 */
package com.velmevan.ic2planner.util;

import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;

import timber.log.Timber;

/**
 * Detects a fixed sequence of swipe gestures.
 */
public class Combo {

    /**
     * Fractions of the shorter screen side: a swipe must travel more than half of it along its
     * axis and stay within 0.3 of it across. On 1080x1920 that is 540 px and 324 px.
     */
    private static final float MIN_DISTANCE = 0.5f;
    private static final float ALLOWED_FAULT = 0.3f;

    private static final int UP = 1;
    private static final int DOWN = 2;
    private static final int RIGHT = 3;
    private static final int LEFT = 4;

    private static final int[] SUCCESS_COMBO = {UP, UP, DOWN, DOWN, LEFT, RIGHT, LEFT, RIGHT};

    /**
     * mCombo records the directions entered so far; mCurrentStep counts the matched steps and
     * indexes the next slot.
     */
    private int[] mCombo = new int[SUCCESS_COMBO.length];
    private int mCurrentStep = 0;

    private final float mMinDistance;
    private final float mAllowedFault;

    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP, so both events must go through the
     * same instance.
     */
    private float mStartX, mStartY;

    public Combo(Display display) {
        final Point screenSize = new Point();
        display.getSize(screenSize);
        final float minSize;
        if (screenSize.x < screenSize.y) {
            minSize = screenSize.x;
        } else {
            minSize = screenSize.y;
        }

        mMinDistance = MIN_DISTANCE * minSize;
        mAllowedFault = ALLOWED_FAULT * minSize;

        Timber.d("Screen Size: %dx%d", screenSize.x, screenSize.y);
        Timber.d("Min distance: %f", mMinDistance);
        Timber.d("Allowed fault: %f", mAllowedFault);
    }

    public boolean nextStep(int direction) {
        // After a full combo the next step starts fresh, so the sequence can be entered again.
        if (mCurrentStep == mCombo.length) {
            reset();
        }
        mCombo[mCurrentStep] = direction;
        // Any mismatch, including -1, clears all progress; the wrong swipe does not start a new
        // attempt, so up, up, up leaves zero steps.
        if (mCombo[mCurrentStep] != SUCCESS_COMBO[mCurrentStep]) {
            Timber.i("Combo Fail!");
            reset();
            return false;
        } else {
            mCurrentStep++;
        }
        Timber.v("Step done!");
        return true;
    }

    public boolean comboDone() {
        // True only when all eight slots match, i.e. after eight correct nextStep calls and before
        // the next reset.
        for (int step = 0; step < SUCCESS_COMBO.length; step++) {
            if (mCombo[step] != SUCCESS_COMBO[step]) {
                return false;
            }
        }
        Timber.v("Combo DONE!");
        return true;
    }

    public void reset() {
        mCurrentStep = 0;
        mCombo = new int[SUCCESS_COMBO.length];
        Timber.d("Combo reset");
    }

    /**
     * Checks up, down, right, then left, and returns the first match. Returns -1 for a null event,
     * actions other than down and up, too-short swipes, swipes that drift too far across their
     * axis, and the touch-down itself.
     */
    public int direction(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartX = event.getX();
                mStartY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                final float currX = event.getX();
                final float currY = event.getY();
                if ((currY < mStartY) && ((mStartY - currY) > mMinDistance)) {
                    if (currX > (mStartX - mAllowedFault) && currX < (mStartX + mAllowedFault)) {
                        Timber.i("combo: UP");
                        return UP;
                    }
                }
                if ((currY > mStartY) && ((currY - mStartY) > mMinDistance)) {
                    if (currX > (mStartX - mAllowedFault) && currX < (mStartX + mAllowedFault)) {
                        Timber.i("combo: DOWN");
                        return DOWN;
                    }
                }
                if (currX > mStartX && currX - mStartX > mMinDistance) {
                    if (currY > (mStartY - mAllowedFault) && currY < (mStartY + mAllowedFault)) {
                        Timber.i("combo: RIGHT");
                        return RIGHT;
                    }
                }
                if (currX < mStartX && mStartX - currX > mMinDistance) {
                    if (currY > (mStartY - mAllowedFault) && currY < (mStartY + mAllowedFault)) {
                        Timber.i("combo: LEFT");
                        return LEFT;
                    }
                }
            }
        }
        return -1;
    }
}
