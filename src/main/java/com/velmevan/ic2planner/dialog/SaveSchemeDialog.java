/*
 * Collects a scheme name and, in dev mode, an author and a save-as-default flag, then passes them
 * to a callback. The callback is found at attach time, from the parent fragment if it implements
 * the interface and otherwise from the activity, and is cleared on detach. Pressing save reports
 * the entries with blank strings turned into null. It always dismisses, whether or not a callback
 * was found.
 */
package com.velmevan.ic2planner.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;

public class SaveSchemeDialog extends DialogFragment {

    public interface SaveSchemeDialogCallback {
        void onSaveScheme(String name, boolean asDefaultScheme, String author);
    }

    private SaveSchemeDialogCallback mCallback;

    private EditText mSchemeNameEdit;
    private EditText mAuthorEdit;
    private CheckBox mSaveAsDefaultCheck;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment that implements the interface takes priority over the activity. If
        // neither does, mCallback stays null and save only closes the dialog.
        if (getParentFragment() != null && getParentFragment() instanceof SaveSchemeDialogCallback)
            mCallback = (SaveSchemeDialogCallback) getParentFragment();
        else if (activity instanceof SaveSchemeDialogCallback)
            mCallback = (SaveSchemeDialogCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the dialog from calling a host it is no longer attached to.
        mCallback = null;
    }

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

        View root = inflater.inflate(R.layout.dialog_save_scheme, container, false);

        mSchemeNameEdit = root.findViewById(R.id.scheme_name_edit);
        mAuthorEdit = root.findViewById(R.id.author_edit);
        mSaveAsDefaultCheck = root.findViewById(R.id.save_as_default_check);
        // The author field starts disabled and follows the checkbox, so it can be edited only
        // while saving as default is checked.
        mAuthorEdit.setEnabled(false);
        mSaveAsDefaultCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAuthorEdit.setEnabled(isChecked);
            }
        });

        // Hide saving as default scheme unless dev mode is on
        if (!App.getInstance().isDevMode()) {
            // Outside dev mode the user can't reach these views, so only the scheme name can be
            // edited.
            mAuthorEdit.setVisibility(View.GONE);
            mSaveAsDefaultCheck.setVisibility(View.GONE);
        }

        root.findViewById(R.id.save_scheme_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    String name = mSchemeNameEdit.getText().toString();
                    String author = mAuthorEdit.getText().toString();

                    // Empty input is reported as null, so the callback sees either null or
                    // non-empty text. For example, an untouched name field gives a null name.
                    if (TextUtils.isEmpty(name)) name = null;
                    if (TextUtils.isEmpty(author)) author = null;
                    // The author text is read whatever the checkbox state, but it can only have
                    // been typed while the box was checked.
                    mCallback.onSaveScheme(name, mSaveAsDefaultCheck.isChecked(), author);
                }
                dismiss();
            }
        });

        return root;
    }
}
