/*
 * Shows a reactor scheme code to copy, or takes one from the user, depending on whether
 * getInstance got a code. With a code, the text field is read-only, OK is hidden, and the
 * clipboard button copies the code and closes the dialog. Without one, the field is editable and
 * the button pastes plain clipboard text. OK then hands the text to a callback found at attach
 * time, and the callback decides whether the dialog closes. onCreate reads the mode from the
 * arguments before onCreateView, the button handlers and onResume branch on it.
 */
package com.velmevan.ic2planner.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.R;

public class SchemeCodeDialog extends DialogFragment {

    public interface SchemeCodeDialogCallback {

        /**
         * Called when user enters scheme code from clipboard or from another source
         *
         * @param schemeCode text to be joined with scheme
         * @return true if scheme code accepted
         */
        boolean onSchemeEntered(String schemeCode);

    }

    private static final String KEY_SCHEME_CODE = "SCHEME_CODE";

    private SchemeCodeDialogCallback mCallback;

    /**
     * Null selects input mode and non-null selects display mode. It is set once in onCreate and
     * read everywhere else.
     */
    private String mSchemeCode;

    private EditText mSchemeCodeEdit;
    /**
     * Kept as a field so that onResume can disable it after the view exists.
     */
    private Button mClipboardButton;

    /**
     * Creates new instance of dialog
     * Dialog can adopt to current state
     *
     * @param schemeCode         scheme code as string, if null - user enters a scheme code
     * @return SchemeCodeDialog instance fully configured
     */
    public static DialogFragment getInstance(String schemeCode) {
        DialogFragment schemeCodeDialog = new SchemeCodeDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SCHEME_CODE, schemeCode);
        schemeCodeDialog.setArguments(args);
        return schemeCodeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mSchemeCode stays null and the dialog opens in input mode.
        if (getArguments() != null)
            mSchemeCode = getArguments().getString(KEY_SCHEME_CODE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment that implements the callback takes priority over the activity. With
        // neither, OK does nothing and the dialog stays open.
        if (getParentFragment() != null && getParentFragment() instanceof SchemeCodeDialogCallback)
            mCallback = (SchemeCodeDialogCallback) getParentFragment();
        else if (activity instanceof SchemeCodeDialogCallback)
            mCallback = (SchemeCodeDialogCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_scheme_code, container, false);
        TextView text = root.findViewById(R.id.text);
        mClipboardButton = root.findViewById(R.id.btn_clipboard);
        mSchemeCodeEdit = root.findViewById(R.id.text_input);
        Button okButton = root.findViewById(R.id.btn_ok);

        if (mSchemeCode == null) {
            // no code in extras - paste scheme code from clipboard
            text.setText(getString(R.string.enter_scheme_code));
            mClipboardButton.setText(getString(R.string.paste_from_clipboard));
            mSchemeCodeEdit.setEnabled(true);
            okButton.setVisibility(View.VISIBLE);
        } else {
            // code exists in bundle - copy to clipboard
            text.setText(getString(R.string.get_scheme_code));
            mClipboardButton.setText(getString(R.string.copy_to_clipboard));
            mSchemeCodeEdit.setText(mSchemeCode);
            mSchemeCodeEdit.setEnabled(false);
            okButton.setVisibility(View.GONE);
        }

        // The else belongs to the inner if. A rejected code clears the field and shows an error on
        // it while the dialog stays open. With no callback, nothing happens at all.
        okButton.setOnClickListener(v -> {
            // if scheme can be joined - close this dialog, otherwise - notify user
            if (mCallback != null)
                if (mCallback.onSchemeEntered(mSchemeCodeEdit.getText().toString()))
                    dismiss();
                else {
                    mSchemeCodeEdit.setText("");
                    mSchemeCodeEdit.setError(getString(R.string.wrong_scheme_code));
                }

        });
        mClipboardButton.setOnClickListener(v -> {
            if (mSchemeCode == null) {
                // paste button pressed - paste from clipboard
                String scheme = getClipBoardData();
                // A paste replaces the field text. If the clipboard holds no plain text, the field
                // keeps what it had.
                if (scheme != null) mSchemeCodeEdit.setText(scheme);
            } else {
                // copy button pressed - copy scheme code to clipboard
                copyToClipboard(mSchemeCode);
                // The dialog closes right after the toast, so each dialog copies the code once.
                Toast.makeText(
                        getContext(),
                        getString(R.string.scheme_copied_to_clipboard), Toast.LENGTH_SHORT)
                        .show();
                dismiss();
            }
        });
        // Cancel closes the dialog in either mode without calling the callback, and it still works
        // after the activity has saved its state.
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In input mode the paste button is enabled only while the clipboard has plain text when
        // the dialog resumes.
        if (mSchemeCode == null)
            mClipboardButton.setEnabled(getClipBoardData() != null);
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip. The copied content is plain text.
        ClipData clip = ClipData.newPlainText("IC2 Scheme Code", text);
        clipboard.setPrimaryClip(clip);
    }

    private String getClipBoardData() {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // With no primary clip there is nothing to paste.
        if (!clipboard.hasPrimaryClip()) return null;

        ClipData clip = clipboard.getPrimaryClip();
        // Clips without a plain-text MIME type are rejected before any item is read.
        if (clip.getDescription() == null || !clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
            return null;

        // The MIME types describe the clip as a whole, so the text is read from its first item:
        // the types [text/html, text/plain] of a one-item clip give that item's text.
        return clip.getItemAt(0).getText().toString();
    }

}
