/*
 * A FrameLayout that, given a positive width-to-height ratio, rewrites its measure specs so the
 * area inside its padding matches that ratio within the space offered. The ratio comes from the
 * aspectRatio styled attribute or from setAspectRatio, which requests a new layout when it
 * changes. While the ratio is zero or negative, measuring is left to FrameLayout unchanged.
 */
package com.velmevan.ic2planner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velmevan.ic2planner.R;

public class AspectFrameLayout extends FrameLayout {

    private float mTargetAspect = -1.0f;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AspectRatio, 0, 0);

        try {
            mTargetAspect = a.getFloat(R.styleable.AspectRatio_aspectRatio, -1.0f);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }
    }

    public void setAspectRatio(float aspect) {
        if (aspect < 0.0f) {
            // Zero is accepted and, like the -1 default, turns the adjustment off, since onMeasure
            // acts only on a ratio above 0.
            throw new IllegalArgumentException();
        }

        if (mTargetAspect != aspect) {
            mTargetAspect = aspect;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mTargetAspect > 0) {
            int initialWidth = View.MeasureSpec.getSize(widthSpec);
            int initialHeight = View.MeasureSpec.getSize(heightSpec);

            final int horizontalPadding = getPaddingLeft() + getPaddingRight();
            final int verticalPadding = getPaddingTop() + getPaddingBottom();
            initialWidth -= horizontalPadding;
            initialHeight -= verticalPadding;

            final double viewAspectRatio = (double) initialWidth / initialHeight;
            // A positive value means the target is wider than the space, so width limits and
            // height is cut. For example, 400x300 with target 16/9 gives about 0.33, and the
            // height becomes 400 / 1.78 = 225.
            double aspectDifference = mTargetAspect / viewAspectRatio - 1;

            // With zero height the ratio above has no finite value. Using the target instead makes
            // the value positive, so height is derived from width; for example, width 400 with
            // target 2 gives height 200.
            if (initialHeight == 0)
                aspectDifference = mTargetAspect;

            if (Math.abs(aspectDifference) < 0.01) {
                // We're very close already.  We don't want to risk switching from e.g. width-limited to height-limited
                // because of floating point rounding error, so don't adjust anything.
            } else {
                if (aspectDifference > 0) {
                    // limited by narrow width; restrict height
                    initialHeight = (int) (initialWidth / mTargetAspect);
                } else {
                    // limited by short height; restrict width
                    int initialWidthNew = (int) (initialHeight * mTargetAspect);
                    if (initialHeight < 0 && initialWidthNew < 0 && mTargetAspect == 1) {
                        initialHeight = initialWidth;
                    } else {
                        initialWidth = initialWidthNew;
                    }
                }

                initialWidth += horizontalPadding;
                initialHeight += verticalPadding;

                // EXACTLY makes FrameLayout and its children use these sizes, with padding added
                // back.
                widthSpec = View.MeasureSpec.makeMeasureSpec(initialWidth, View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(initialHeight, View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
