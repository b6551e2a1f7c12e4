/*
 * Unlocks dev mode through a button sequence, then shows an "access granted" text whose colour
 * keeps changing. Pressing B exactly once and then pressing A for the first time turns dev mode on
 * in App and sends a local BROADCAST_DEV_MODE_CHANGED broadcast. Any other order only reveals the
 * text view. On success a Handler loop starts that reposts itself every 10 ms and blends the text
 * colour through a six-colour palette. onStop ends the loop.
 */
package com.velmevan.ic2planner.dialog;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;

public class DevModeDialog extends DialogFragment {

    private TextView mTextView;
    /**
     * Six colours filled in onCreateView. The colour loop walks through them in order and wraps
     * back to the start.
     */
    private int[] mPalette = new int[6];
    /**
     * Press counters. Dev mode unlocks only when both equal 1 at the moment A is pressed, so B
     * must come first and neither may be pressed twice.
     */
    private int mAPressed = 0;
    private int mBPressed = 0;

    private ArgbEvaluator mEvaluator = new ArgbEvaluator();
    /**
     * Blend fraction between mPalette[mColorPosition] and the next colour. It rises by 0.05 per 10
     * ms tick, so each colour pair lasts roughly twenty ticks, about 0.2 s, before the position
     * moves on.
     */
    private float mCurrentValue = 0f;
    private int mColorPosition = 0;

    private Handler mColorHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int nextPosition = mColorPosition + 1;
            // Wraps position 5 back to 0, so the last colour blends into the first.
            if (nextPosition == mPalette.length) nextPosition = 0;

            if (mCurrentValue > 1) {
                mColorPosition = nextPosition;
                mCurrentValue = 0;
            } else mCurrentValue += 0.05f;

            if (mTextView != null)
                mTextView.setTextColor(
                        (int) mEvaluator.evaluate(
                                mCurrentValue,
                                mPalette[mColorPosition],
                                mPalette[nextPosition]));

            // Reposting keeps the loop running until onStop removes message 0.
            mColorHandler.sendEmptyMessageDelayed(0, 10);
            return true;
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPalette[0] = ContextCompat.getColor(getContext(), android.R.color.holo_green_dark);
        mPalette[1] = ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark);
        mPalette[2] = ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark);
        mPalette[3] = ContextCompat.getColor(getContext(), android.R.color.holo_red_light);
        mPalette[4] = ContextCompat.getColor(getContext(), android.R.color.holo_purple);
        mPalette[5] = ContextCompat.getColor(getContext(), android.R.color.holo_green_light);

        View root = inflater.inflate(R.layout.dialog_dev_mode, container, false);
        View aBtn = root.findViewById(R.id.a_button);
        View bBtn = root.findViewById(R.id.b_button);
        mTextView = root.findViewById(R.id.access_text);

        aBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPressed++;
                // Example: B then A gives B=1 and A=1 and unlocks. A, then B, then A gives A=2 at
                // the second A press, so it never unlocks.
                if (mBPressed == 1 && mAPressed == 1) {
                    App.getInstance().setDevModeIsOn(true);
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText(R.string.access_granted);
                    mColorHandler.sendEmptyMessage(0);
                    LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(new Intent("BROADCAST_DEV_MODE_CHANGED"));
                } else mTextView.setVisibility(View.VISIBLE);
            }
        });

        bBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBPressed++;
            }
        });

        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending message breaks the self-reposting chain, so no colour updates run
        // once the dialog is stopped.
        mColorHandler.removeMessages(0);
    }

}
