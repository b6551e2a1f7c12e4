/*
 * Import tab: a layout can be loaded by typing a scheme code, scanning a QR code through the host,
 * or picking a saved scheme. Typed codes come back from SchemeCodeDialog through onSchemeEntered,
 * which parses and checks them before passing the result to the host's importResult. Saved schemes
 * are returned to the activity, not to this fragment.
 */
package com.velmevan.ic2planner.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.activity.MainActivity;
import com.velmevan.ic2planner.activity.SavedSchemesActivity;
import com.velmevan.ic2planner.dialog.SchemeCodeDialog;
import com.velmevan.ic2planner.util.ReactorUtils;

public class ImportTabFragment extends BaseTabFragment implements
        View.OnClickListener, SchemeCodeDialog.SchemeCodeDialogCallback {

    public static Fragment getInstance() {
        return new ImportTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import, container, false);

        view.findViewById(R.id.open_from_my_schemes_button).setOnClickListener(this);
        view.findViewById(R.id.scan_qr_code_button).setOnClickListener(this);
        view.findViewById(R.id.enter_scheme_code).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_scheme_code:
                // A null code opens the dialog for entering a code rather than displaying one.
                SchemeCodeDialog
                        .getInstance(null)
                        .show(getChildFragmentManager(), "enter_scheme_dialog");
                break;

            case R.id.scan_qr_code_button:
                getCallback().scanQRCode();
                break;

            case R.id.open_from_my_schemes_button:
                // Started from the activity, so the picked scheme arrives in the activity's
                // onActivityResult under LOAD_SAVED_SCHEME.
                getActivity().startActivityForResult(
                        SavedSchemesActivity.start(requireContext()),
                        MainActivity.LOAD_SAVED_SCHEME);
                break;
        }
    }

    /**
     * Returns true only when the code is imported. Example: ids [0, 5, 0] sum to 5 and are
     * imported; [0, 0, 0] sums to 0 and [0, 3, -1] hits a negative id, so both return false, as do
     * an empty code and one that does not parse.
     */
    @Override
    public boolean onSchemeEntered(String enteredSchemeCode) {
        if (TextUtils.isEmpty(enteredSchemeCode)) {
            return false;
        }

        ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(enteredSchemeCode);
        if (result != null && result.componentIds != null) {

            // Since negative ids return at once, a positive sum means at least one non-empty slot.
            int totalIds = 0;
            for (int id : result.componentIds) {
                if (id < 0) {
                    return false;
                }
                totalIds += id;
            }

            if (totalIds > 0) {
                getCallback().importResult(result);
                return true;
            }
        }

        return false;
    }
}
