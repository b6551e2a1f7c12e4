/*
 * A horizontal bar whose filled part spans mValue / mMaxValue of its width over a black
 * background. Its color moves from green when empty toward red when full. Two child views share
 * the width by layout weight: the indicator takes the fraction and a transparent placeholder takes
 * the rest. Each setter clamps the value and then calls updateProgress, which rewrites both
 * weights and the color.
 */
package com.velmevan.ic2planner.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DamageBarView extends LinearLayout {

    private View mIndicatorView;
    private View mPlaceHolderView;

    /**
     * These defaults, 70 of 100, are what the bar shows until a setter is called.
     */
    public int mMaxValue = 100;
    public int mValue = 70;
    private ArgbEvaluator mEvaluator;

    private static final int BG_COLOR = 0xFF000000;
    private static final int MAX_COLOR = 0xFF00FF00;
    private static final int MIN_COLOR = 0xFFFF0000;


    public DamageBarView(final Context context) {
        super(context);
        mEvaluator = new ArgbEvaluator();
        init();
    }

    public DamageBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mEvaluator = new ArgbEvaluator();
        init();
    }

    public DamageBarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEvaluator = new ArgbEvaluator();
        init();
    }

    private void init() {
        setBackgroundColor(BG_COLOR);
        // A weight sum of 1 lets the two child weights be used directly as shares of the width.
        setWeightSum(1.0f);
        setOrientation(HORIZONTAL);
        mIndicatorView = new View(getContext());
        mPlaceHolderView = new View(getContext());
        mPlaceHolderView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f);
        LayoutParams lp2 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        this.addView(mIndicatorView, lp);
        this.addView(mPlaceHolderView, lp2);
        updateProgress();
    }

    public void setMaxValue(final int max) {
        // A maximum of zero or less is ignored, so updateProgress never divides by zero.
        if (max > 0) {
            mMaxValue = max;
            if (mValue > mMaxValue) {
                mValue = mMaxValue;
            }
            updateProgress();
        }
    }

    public void setValue(final int value) {
        // Values of zero or less are ignored and the previous value stays. Values above the
        // maximum are clamped to it.
        if (value > 0) {
            if (value > mMaxValue) {
                mValue = mMaxValue;
            } else {
                mValue = value;
            }
            updateProgress();
        }
    }

    private void updateProgress() {
        // For example, 70 of 100 gives 0.7, so the indicator weight is 0.7 and the placeholder
        // weight is 0.3.
        float fraction = (float) mValue / (float) mMaxValue;
        LayoutParams lp1 = (LayoutParams) mIndicatorView.getLayoutParams();
        LayoutParams lp2 = (LayoutParams) mPlaceHolderView.getLayoutParams();
        lp1.weight = fraction;
        lp2.weight = 1 - fraction;
        mIndicatorView.setLayoutParams(lp1);
        mPlaceHolderView.setLayoutParams(lp2);
        // ArgbEvaluator blends from green at fraction 0 to red at fraction 1.
        int progressColor = (int) mEvaluator.evaluate(fraction, MAX_COLOR, MIN_COLOR);
        mIndicatorView.setBackgroundColor(progressColor);
    }
}
