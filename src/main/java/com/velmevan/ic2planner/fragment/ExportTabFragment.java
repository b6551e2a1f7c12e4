/*
 * Export tab: its buttons turn the current layout into a text code shown in a dialog, open a save
 * dialog, start a share simulation, or open the QR screen. All layout data and actions go through
 * the host activity via getCallback. Saving is a two-step flow: the save button opens
 * SaveSchemeDialog, and the details it returns come back through onSaveScheme, which then starts
 * the save simulation.
 */
package com.velmevan.ic2planner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.activity.SimulationActivity;
import com.velmevan.ic2planner.dialog.SaveSchemeDialog;
import com.velmevan.ic2planner.dialog.SchemeCodeDialog;
import com.velmevan.ic2planner.util.ReactorUtils;

public class ExportTabFragment extends BaseTabFragment implements
        View.OnClickListener, SaveSchemeDialog.SaveSchemeDialogCallback {

    public static Fragment getInstance() {
        return new ExportTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export, container, false);

        view.findViewById(R.id.save_to_my_schemes_button).setOnClickListener(this);
        view.findViewById(R.id.share_scheme_button).setOnClickListener(this);
        view.findViewById(R.id.get_scheme_code_button).setOnClickListener(this);
        view.findViewById(R.id.scheme_qr_code_button).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.get_scheme_code_button: {
                // The code combines component ids, start heat and factory id; the same three
                // pieces are what ImportTabFragment reads back through
                // ReactorUtils.convertFromGlobal.
                String code = ReactorUtils.convertToGlobal(
                        getCallback().getComponentIds(),
                        getCallback().getStartHeat(),
                        getCallback().getFactoryId());

                // Shown through the child fragment manager, so the dialog's parent fragment is
                // this tab.
                SchemeCodeDialog.getInstance(code).show(getChildFragmentManager(), "scheme_code_dialog");
                break;
            }

            case R.id.save_to_my_schemes_button: {
                // Saving is only offered when the reactor holds fuel; otherwise a toast explains
                // why nothing opens.
                if (getCallback().hasFuelInReactor()) {
                    SaveSchemeDialog dialog = new SaveSchemeDialog();
                    dialog.setCancelable(true);
                    dialog.show(getChildFragmentManager(), "saveSchemeDialog");
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_fuel_in_reactor), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.share_scheme_button: {
                // Sharing needs no title, visibility or description, so null and false are passed
                // for them.
                getCallback().startSimulation(SimulationActivity.START_FOR_SHARE, null, false, null);
                break;
            }

            case R.id.scheme_qr_code_button: {
                getCallback().startQRActivity();
                break;
            }
        }
    }

    /**
     * Receives the title, visibility and description entered in the save dialog and starts a save
     * simulation with them.
     */
    @Override
    public void onSaveScheme(String title, boolean isPublic, String description) {
        getCallback().startSimulation(SimulationActivity.START_FOR_SAVE, title, isPublic, description);
    }
}
