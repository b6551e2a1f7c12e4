/*
 * A PercentFrameLayout that measures with the width spec in both directions. It comes out square,
 * with its side set by the width offered, and the height the parent offers is ignored.
 */
package com.velmevan.ic2planner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.percentlayout.widget.PercentFrameLayout;

public class SquareFrameLayout extends PercentFrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, @SuppressWarnings("UnusedParameters") final int heightMeasureSpec) {
        // Passing the width spec twice makes a 300-pixel-wide offer also measure 300 pixels tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
