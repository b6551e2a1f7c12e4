/*
 * Shows a dialog with a title, one text field and OK/Cancel buttons, set up from a request code
 * and resource ids passed as fragment arguments. On attach it picks a host (the parent fragment
 * first, else the activity) that implements TextInputDialogCallback. OK, Cancel and the keyboard's
 * done action hand the current text to that host. A null reply dismisses the dialog, while a
 * non-null reply is shown as an error and keeps it open. The request code is passed back unchanged
 * so one host can tell several such dialogs apart.
 */
package com.velmevan.ic2planner.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.util.Util;

public class TextInputDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys: getInstance writes them and onCreate reads them back, so the two must use the
     * same constants.
     */
    private static final String KEY_CODE = "CODE";
    private static final String KEY_TEXT = "TEXT";
    private static final String KEY_HINT = "HINT";
    private static final String KEY_INPUT_TYPE = "INPUT_TYPE";

    /**
     * Null until onAttach finds a host implementing the interface, and reset to null in onDetach;
     * while null, button clicks and the done action are not handled here.
     */
    private TextInputDialogCallback mCallback;
    private EditText mTextInput;

    /**
     * In the three id/type fields below, -1 means "not given": onCreateView then keeps the
     * layout's default title, hint or input type.
     */
    private int mCode;
    private int mTextResourceId;
    private int mHintResourceId;
    private int mEditorInputType;

    /**
     * Overload without an input type; it passes -1 so the field keeps the input type declared in
     * the layout.
     */
    public static DialogFragment getInstance(int code, int textId, int hintId) {
        return getInstance(code, textId, hintId, -1);
    }

    /**
     * Values go into the arguments Bundle rather than fields, because the framework keeps
     * arguments when it recreates the fragment, and a new instance then restores them in onCreate.
     */
    public static DialogFragment getInstance(int code, int textId, int hintId, int inputType) {
        TextInputDialog dialog = new TextInputDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_CODE, code);
        args.putInt(KEY_TEXT, textId);
        args.putInt(KEY_HINT, hintId);
        args.putInt(KEY_INPUT_TYPE, inputType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment wins over the activity, so a dialog shown through a child fragment
        // manager reports to that fragment; if neither implements the interface, mCallback stays
        // null.
        if (getParentFragment() != null && getParentFragment() instanceof TextInputDialogCallback) {
            mCallback = (TextInputDialogCallback) getParentFragment();
        } else if (activity instanceof TextInputDialogCallback) {
            mCallback = (TextInputDialogCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any missing key falls back to -1, the "not given" marker tested in onCreateView.
            mCode = getArguments().getInt(KEY_CODE, -1);
            mTextResourceId = getArguments().getInt(KEY_TEXT, -1);
            mHintResourceId = getArguments().getInt(KEY_HINT, -1);
            mEditorInputType = getArguments().getInt(KEY_INPUT_TYPE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_input, container);
        mTextInput = view.findViewById(R.id.text_input);
        if (mEditorInputType != -1) {
            mTextInput.setInputType(mEditorInputType);
        }
        mTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME "done" action runs the same validation as the OK button and, like it, is
                // left to the system while no host is attached; the keyboard is not hidden before
                // dismissing.
                if (actionId == EditorInfo.IME_ACTION_DONE && mCallback != null) {
                    String errorText = mCallback.onTextInputDialogOkPressed(mCode, mTextInput.getText().toString());
                    if (errorText == null) {
                        dismissAllowingStateLoss();
                    } else {
                        mTextInput.setError(errorText);
                    }
                    // Returning true consumes the done action; other actions return false and get
                    // the editor's default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        final TextView titleTextView = view.findViewById(R.id.text);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Without a title id the title view is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (mTextResourceId != -1) {
            titleTextView.setText(mTextResourceId);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }
        if (mHintResourceId != -1) {
            mTextInput.setHint(mHintResourceId);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then there is no
        // window to style.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Full width, content height; dimAmount 0.8 with FLAG_DIM_BEHIND darkens whatever is
        // behind the dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the main-thread queue so focus and keyboard are requested after the current
        // resume work has finished, rather than inside the lifecycle call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Util.showKeyboard(mTextInput);
                mTextInput.requestFocus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mCallback == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_cancel: {
                // Cancel is also routed through the host, which can refuse to close by returning
                // an error; unlike OK, that error appears as a toast, not on the field.
                String errorText = mCallback.onTextInputDialogCancelPressed(mCode, mTextInput.getText().toString());
                if (errorText == null) {
                    Util.hideKeyboard(getContext(), mTextInput);
                    dismissAllowingStateLoss();
                } else {
                    Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.btn_ok: {
                String errorText = mCallback.onTextInputDialogOkPressed(mCode, mTextInput.getText().toString());
                if (errorText == null) {
                    Util.hideKeyboard(getContext(), mTextInput);
                    dismissAllowingStateLoss();
                } else {
                    mTextInput.setError(errorText);
                }

                break;
            }
        }
    }

    /**
     * Contract for hosts: both methods get the request code from getInstance and the current text;
     * returning null closes the dialog, and any other string is shown to the user.
     */
    public interface TextInputDialogCallback {
        /**
         * Callback method on Ok button click
         *
         * @param text text inputted by the user
         * @return error String in case input is invalid or null in case dialog is closed without errors
         */
        @Nullable
        String onTextInputDialogOkPressed(int textInputCode, String text);

        /**
         * Callback method on Cancel button click
         *
         * @param text text inputted by the user
         * @return error String in case input is invalid or null in case dialog is closed without errors
         */
        @Nullable
        String onTextInputDialogCancelPressed(int textInputCode, String text);
    }
}
