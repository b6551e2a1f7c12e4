/*
 * Sets the start heat and, in dev mode, the simulation speed before a simulation runs. The heat
 * bar mirrors the start heat held by the host callback. Its label changes on every progress step,
 * but the value is committed to the callback only when dragging stops or when an exact value is
 * accepted from a text dialog. The speed bar is stored in shared preferences, also only on
 * release. The start button asks the callback to run the simulation and is disabled when the
 * callback reports that it cannot start.
 */
package com.velmevan.ic2planner.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.activity.SimulationActivity;
import com.velmevan.ic2planner.dialog.TextInputDialog;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.util.SharedDataUtils;

import java.util.Locale;

import timber.log.Timber;

public class SimulationTabFragment extends BaseTabFragment implements SeekBar.OnSeekBarChangeListener,
                                                View.OnClickListener, TextInputDialog.TextInputDialogCallback {
    /**
     * Kept as a field so an exact value typed in the dialog can move the bar.
     */
    private SeekBar mHeatSeek;
    private TextView mHeatText;
    private TextView mSpeedText;

    public static Fragment getInstance() {
        return new SimulationTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simulation, container, false);

        mHeatSeek = view.findViewById(R.id.start_heat_seek);
        SeekBar speedSeek = view.findViewById(R.id.simulation_speed_seek);

        mHeatText = view.findViewById(R.id.start_reactor_heat_text);
        mSpeedText = view.findViewById(R.id.simulation_speed_text);

        mHeatSeek.setOnSeekBarChangeListener(this);
        speedSeek.setOnSeekBarChangeListener(this);

        ((TextView) view.findViewById(R.id.min_reactor_heat_value_text)).setText(Integer.toString(0));
        ((TextView) view.findViewById(R.id.max_reactor_heat_value_text)).setText(Integer.toString(ReactorExtras.INITIAL_MAX_REACTOR_HEAT));
        // The bar's range is 0 to max heat minus one, the same range onTextInputDialogOkPressed
        // accepts.
        mHeatSeek.setMax(ReactorExtras.INITIAL_MAX_REACTOR_HEAT - 1);
        speedSeek.setMax(100);
        // Initial labels are needed because setProgress below fires onProgressChanged only when
        // the value actually changes; a stored heat of 0 would otherwise leave the label blank.
        mHeatText.setText(String.format(getString(R.string.start_heat), 0, 0F));
        mSpeedText.setText(String.format(getString(R.string.simulation_speed), getString(R.string.instant)));

        // The listeners are attached before these setProgress calls, so the restored values also
        // update their labels. onStopTrackingTouch is not fired, so nothing is written back.
        speedSeek.setProgress(SharedDataUtils.getSimulationSpeed(getContext()));
        mHeatSeek.setProgress(getCallback().getStartHeat());

        view.findViewById(R.id.start_simulation_button).setOnClickListener(this);
        if (!getCallback().canStartSimulation()) {
            view.findViewById(R.id.start_simulation_button).setEnabled(false);
        }
        view.findViewById(R.id.exact_value_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog id 1 is the only one this fragment uses. Signed input lets a minus sign
                // be typed, but negative values are then rejected in onTextInputDialogOkPressed.
                DialogFragment dialog =
                        TextInputDialog.getInstance(1, R.string.enter_heat_value,
                                R.string.enter_heat_value_hint,
                                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                dialog.show(getChildFragmentManager(), "heat_value_dialog");
            }
        });

        // Outside dev mode the speed controls are hidden, but the stored speed is still loaded and
        // still used.
        if (!App.getInstance().isDevMode()) {
            speedSeek.setVisibility(View.GONE);
            mSpeedText.setVisibility(View.GONE);
            view.findViewById(R.id.min_simulation_speed_text).setVisibility(View.GONE);
            view.findViewById(R.id.max_simulation_speed_text).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The percentage is progress * 100 / max heat; a progress of half the max shows 50.0.
        if (seekBar.getId() == R.id.start_heat_seek) {
            mHeatText.setText(String.format(getString(R.string.start_heat), progress,
                    (float) progress * 100F / ReactorExtras.INITIAL_MAX_REACTOR_HEAT)
            );
        } else {
            // Speed 0 is shown as instant and 100 as real time. Values between are shown as
            // progress / 100 with two decimals in the device locale, so 25 shows "0.25", or "0,25"
            // in comma-decimal locales.
            if (progress == 0) {
                mSpeedText.setText(String.format(getString(R.string.simulation_speed),
                        getString(R.string.instant)));
            } else if (progress == 100) {
                mSpeedText.setText(String.format(getString(R.string.simulation_speed),
                        getString(R.string.real_time)));
            } else {
                String progressString = String.format(Locale.getDefault(), "%.2f",
                        ((float) progress / 100F));
                mSpeedText.setText(String.format(getString(R.string.simulation_speed),
                        progressString));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Values are persisted only on release, not on each intermediate step of a drag.
        if (seekBar.getId() == R.id.simulation_speed_seek) {
            SharedDataUtils.setSimulationSpeed(getContext(), seekBar.getProgress());
        } else {
            getCallback().setStartHeat(seekBar.getProgress());
        }
    }

    @Override
    public void onClick(View v) {
        // The button always starts the same simulation mode, with the remaining arguments null or
        // false.
        getCallback().startSimulation(SimulationActivity.START_FOR_SIMULATION, null, false, null);
    }

    @Override
    public String onTextInputDialogOkPressed(int dialogId, String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                // parseInt throws on non-digits or on numbers outside the int range, such as
                // "99999999999". The catch below turns that into the incorrect-value message.
                int heatValue = Integer.parseInt(text);
                if (heatValue < 0 || heatValue >= ReactorExtras.INITIAL_MAX_REACTOR_HEAT) {
                    return getString(R.string.incorrect_value);
                }
                // setProgress only refreshes the label. setStartHeat is called explicitly because
                // onStopTrackingTouch never fires for programmatic changes.
                mHeatSeek.setProgress(heatValue);
                getCallback().setStartHeat(heatValue);
            }
            catch (Exception e) {
                Timber.w("failed cast string to int: %s", text);
                return getString(R.string.incorrect_value);
            }
        } else {
            return getString(R.string.value_is_empty);
        }
        return null;
    }

    @Override
    public String onTextInputDialogCancelPressed(int dialogId, String text) {
        // Cancelling changes nothing and reports no error.
        return null;
    }
}
