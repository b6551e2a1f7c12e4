/*
 * Shows the final simulation result as text and lets the user cycle the energy unit it is shown
 * in. Util.fillData writes the text from a TickResult, taken either from the host's stored final
 * tick (on resume or unit change) or from a local broadcast that carries the result. The receiver
 * is only registered between onResume and onPause; anything sent while paused is missed, and
 * onResume re-reads the host's tick instead. The unit button is hidden for the FLUID factory.
 */
package com.velmevan.ic2planner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.util.EnergyUnit;
import com.velmevan.ic2planner.util.Util;

public class ResultsTabFragment extends BaseResultTabFragment {

    /**
     * Senders must use this action with a TickResult parcel under BROADCAST_FINAL_RESULT for the
     * receiver to pick it up.
     */
    public static final String BROADCAST_ACTION = "TICK_FINAL_RESULT_ACTION";
    public static final String BROADCAST_FINAL_RESULT = "BROADCAST_FINAL_RESULT";

    private EditText mEditText;
    private TextView mEnergyButton;

    /**
     * Loaded from the saved setting in onCreateView; the button cycles it and saves each new
     * value.
     */
    private EnergyUnit mEnergyUnit;

    private TickResultReceiver mReceiver;

    public static Fragment getInstance() {
        return new ResultsTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        mEditText = view.findViewById(R.id.result_text);
        mEnergyButton = view.findViewById(R.id.button_energy_unit);
        mEnergyUnit = EnergyUnit.read();
        mEnergyButton.setText(mEnergyUnit.name());
        mEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnergyUnit = mEnergyUnit.next();
                mEnergyButton.setText(mEnergyUnit.name());
                // Saved so the next time the tab is created it starts with the same unit.
                EnergyUnit.save(mEnergyUnit);
                // The text is only redrawn once a final tick exists; before that the unit change
                // only updates the button label.
                if (getCallback() != null && getCallback().getFinalResultTick() != null) {
                    Util.fillData(getCallback().getFinalResultTick(),
                            getContext(),
                            mEditText.getText(),
                            getCallback().getFactoryId(),
                            getCallback().getStartHeat(),
                            mEnergyUnit);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created once and reused, so the instance unregistered in onPause is the same one
        // registered here.
        if (mReceiver == null) {
            mReceiver = new TickResultReceiver();
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                mReceiver, new IntentFilter(BROADCAST_ACTION));

        if (getCallback() != null && getCallback().getFinalResultTick() != null) {
            Util.fillData(getCallback().getFinalResultTick(), getContext(), mEditText.getText(),
                    getCallback().getFactoryId(), getCallback().getStartHeat(), mEnergyUnit);
            // For the FLUID factory the unit button is hidden; for any other factory it is shown
            // again.
            if (getCallback().getFactoryId() == ComponentFactory.FLUID) {
                mEnergyButton.setVisibility(View.GONE);
            } else {
                mEnergyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Inner class so it can reach the fragment's views, unit and callback.
     */
    class TickResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result comes from the intent, not from the host, and is passed on as is, even if
            // the extra is missing.
            TickResult result = intent.getParcelableExtra(BROADCAST_FINAL_RESULT);
            if (getCallback() != null) {
                Util.fillData(result,
                        context,
                        mEditText.getText(),
                        getCallback().getFactoryId(),
                        getCallback().getStartHeat(),
                        mEnergyUnit);
                if (getCallback().getFactoryId() == ComponentFactory.FLUID) {
                    mEnergyButton.setVisibility(View.GONE);
                } else {
                    mEnergyButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
