/*
 * Backs the export tab, whose four buttons all route to one click handler that switches on the
 * view id. Saving opens a SaveSchemeDialog in the child fragment manager, and its result returns
 * through onSaveScheme, which hands it to the host callback. The scheme code is built here from
 * the callback's current component ids, start heat and factory id, then shown in a dialog. The QR
 * and share actions are passed straight to the callback.
 */
package com.velmevan.ic2planner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.dialog.SaveSchemeDialog;
import com.velmevan.ic2planner.dialog.SchemeCodeDialog;
import com.velmevan.ic2planner.util.ReactorUtils;

public class ShareTabFragment extends BaseResultTabFragment implements View.OnClickListener,
                SaveSchemeDialog.SaveSchemeDialogCallback {


    public static Fragment getInstance() {
        return new ShareTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The same click listener is attached to all four buttons, so onClick must tell them apart
        // by id.
        View view  = inflater.inflate(R.layout.fragment_export, container, false);

        view.findViewById(R.id.save_to_my_schemes_button).setOnClickListener(this);
        view.findViewById(R.id.share_scheme_button).setOnClickListener(this);
        view.findViewById(R.id.get_scheme_code_button).setOnClickListener(this);
        view.findViewById(R.id.scheme_qr_code_button).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Views whose id matches no case are ignored.
        switch (v.getId()) {
            case R.id.save_to_my_schemes_button:
                // open dialog to get arguments for save scheme
                SaveSchemeDialog saveSchemeDialog = new SaveSchemeDialog();
                // Lets the user dismiss the dialog without saving.
                saveSchemeDialog.setCancelable(true);
                // Hosting the dialog in the child fragment manager makes this fragment its parent,
                // and this class implements the dialog's callback through onSaveScheme.
                saveSchemeDialog.show(getChildFragmentManager(), "saveSchemeDialog");
                break;
            case R.id.get_scheme_code_button:
                // The code is built from the component ids, start heat and factory id, so it
                // carries all three.
                String code = ReactorUtils.convertToGlobal(getCallback().getComponentIds(),
                        getCallback().getStartHeat(), getCallback().getFactoryId());
                // The dialog receives the finished code string, so it needs no access to the
                // callback itself.
                SchemeCodeDialog.getInstance(code).show(getChildFragmentManager(), "scheme_code_dialog");
                break;
            case R.id.scheme_qr_code_button:
                getCallback().startQRActivity();
                break;
            case R.id.share_scheme_button:
                getCallback().shareScheme();
                break;
        }
    }

    @Override
    public void onSaveScheme(String name, boolean isPublic, String description) {
        // Name, visibility flag and description pass to the host unchanged; this fragment keeps no
        // scheme state.
        getCallback().saveScheme(name, isPublic, description);
    }
}
