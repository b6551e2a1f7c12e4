/*
 * A message dialog with up to three buttons. Its text, button captions and cancelable flag come
 * from string resource ids stored in the arguments. The getInstance overloads all chain down to
 * the six-argument form, which fills an absent caption with -1, and -1 hides that button. A click
 * calls the matching callback method with the caller's dialog code. A null return closes the
 * dialog, and any other string is shown as a toast while the dialog stays open. The callback is
 * taken from a parent fragment in preference to the activity in onAttach, and is cleared in
 * onDetach.
 */
package com.velmevan.ic2planner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.R;

public class SimpleDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The int passed back is the dialogCode given to getInstance, so one host can tell several of
     * these dialogs apart.
     */
    public interface SimpleDialogCallback {

        /**
         * Called when OK button is pressed by user
         *
         * @param dialogCode dialog ID
         * @return null if your want to close dialog, otherwise - error message
         */
        String onSimpleDialogOkPressed(int dialogCode);

        /**
         * Called when dialog's middle button is pressed by user
         *
         * @param dialogCode dialog ID
         * @return null if your want to close dialog, otherwise - error message
         */
        String onSimpleDialogMiddlePressed(int dialogCode);

        /**
         * Called when cancel button is pressed by user
         *
         * @param dialogCode dialog ID
         * @return null if your want to close dialog, otherwise - error message
         */
        String onSimpleDialogCancelPressed(int dialogCode);

    }

    /**
     * Argument keys that the six-argument getInstance writes and onCreate reads back.
     */
    private static final String KEY_CODE = "CODE";
    private static final String KEY_TEXT = "TEXT";
    private static final String KEY_OK_TEXT = "OK_TEXT";
    private static final String KEY_MAYBE_TEXT = "MAYBE_TEXT";
    private static final String KEY_CANCEL_TEXT = "CANCEL_TEXT";
    private static final String KEY_CANCELABLE = "CANCELABLE";
    private static final String KEY_DONE = "DONE";

    /**
     * -1 marks an absent resource. For the message it means the layout text is kept, and for a
     * caption it means the button is hidden.
     */
    private int mTextResId;
    private int mOkTextResId;
    private int mMaybeTextResId;
    private int mCancelTextResId;
    private int mCode;

    /**
     * True when the arguments don't carry the flag.
     */
    private boolean mCancelable;

    private SimpleDialogCallback mCallback;

    /**
     * Creates a new instance of dialog with only OK button
     *
     * @param dialogCode       user's dialog code, will be cast back to creator once clicked on a button
     * @param dialogTextResId  text to show in dialog
     * @param okTextResId      ok button caption
     * @return SimpleDialog instance fully configured
     */
    public static DialogFragment getInstance(int dialogCode, int dialogTextResId, int okTextResId) {
        // Cancelable by default, with only an OK button.
        return getInstance(dialogCode, dialogTextResId, okTextResId, true);
    }

    /**
     * Creates a new instance of dialog with only OK button
     *
     * @param dialogCode       user's dialog code, will be cast back to creator once clicked on a button
     * @param dialogTextResId  text to show in dialog
     * @param okTextResId      ok button caption
     * @param cancelable       sets cancelable option
     * @return SimpleDialog instance fully configured
     */
    public static DialogFragment getInstance(int dialogCode, int dialogTextResId, int okTextResId, boolean cancelable) {
         // Passes -1 as the cancel caption, so only OK is shown.
         return getInstance(dialogCode, dialogTextResId, okTextResId, -1, cancelable);
    }

    /**
     *  Creates a new instance of dialog with two (ok and cancel) buttons
     *
     * @param dialogCode user's dialog code, will be cast back to creator once clicked on OK or Cancel button
     * @param dialogTextResId text to show in dialog
     * @param okTextResId ok button caption
     * @param cancelTextResId cancel button caption
     * @param cancelable sets cancelable option
     * @return SimpleDialog instance
     */
    public static DialogFragment getInstance(int dialogCode, int dialogTextResId,
                                             int okTextResId, int cancelTextResId, boolean cancelable) {
        // Passes -1 as the middle caption, so the middle button is hidden.
        return getInstance(dialogCode, dialogTextResId, okTextResId, -1, cancelTextResId, cancelable);
    }

    /**
     *  Creates a new instance of dialog with OK, Cancel, Maybe buttons
     *
     * @param dialogCode      user's dialog code, will be cast back to creator once clicked on a button
     * @param dialogTextResId text to show in dialog
     * @param okTextResId     ok button caption
     * @param maybeTextResId middle button caption
     * @param cancelTextResId cancel button caption
     * @param cancelable      sets cancelable option
     * @return SimpleDialog instance
     */
    public static DialogFragment getInstance(int dialogCode, int dialogTextResId,
                                             int okTextResId, int maybeTextResId,
                                             int cancelTextResId, boolean cancelable) {
        SimpleDialog dialog = new SimpleDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_CODE, dialogCode);
        args.putInt(KEY_TEXT, dialogTextResId);
        args.putInt(KEY_OK_TEXT, okTextResId);
        args.putInt(KEY_MAYBE_TEXT, maybeTextResId);
        args.putInt(KEY_CANCEL_TEXT, cancelTextResId);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to -1, the same value the overloads use for absent captions,
            // so the matching views stay hidden or unchanged.
            mCode = getArguments().getInt(KEY_CODE, -1);
            mTextResId = getArguments().getInt(KEY_TEXT, -1);
            mOkTextResId = getArguments().getInt(KEY_OK_TEXT, -1);
            mMaybeTextResId = getArguments().getInt(KEY_MAYBE_TEXT, -1);
            mCancelTextResId = getArguments().getInt(KEY_CANCEL_TEXT, -1);
            mCancelable = getArguments().getBoolean(KEY_CANCELABLE, true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Applied here because onCreate has already run, so the stored flag is in place.
        setCancelable(mCancelable);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment that implements the callback takes priority over the activity. With
        // neither, clicks do nothing.
        if (getParentFragment() != null && getParentFragment() instanceof SimpleDialogCallback)
            mCallback = (SimpleDialogCallback) getParentFragment();
        else if (activity instanceof SimpleDialogCallback)
            mCallback = (SimpleDialogCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_simple, container);
        TextView textView = root.findViewById(R.id.text);
        Button okButton = root.findViewById(R.id.btn_ok);
        Button maybeButton = root.findViewById(R.id.btn_middle);
        Button cancelButton = root.findViewById(R.id.btn_cancel);

        // All three buttons share this listener, and onClick tells them apart by view id.
        okButton.setOnClickListener(this);
        maybeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Example: getInstance(5, msg, ok) stores -1 for both the middle and the cancel caption,
        // so only the text and the OK button show.
        if (mTextResId != -1) textView.setText(mTextResId);
        if (mOkTextResId != -1) okButton.setText(mOkTextResId);
        else okButton.setVisibility(View.GONE);
        if (mMaybeTextResId != -1) maybeButton.setText(mMaybeTextResId);
        else maybeButton.setVisibility(View.GONE);
        if (mCancelTextResId != -1) cancelButton.setText(mCancelTextResId);
        else cancelButton.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onClick(View v) {
        // Without a callback a click neither reports nor closes, so the dialog stays open.
        if (mCallback == null) return;

        String error = null;
        // Maps the clicked button to its callback method. An unknown id leaves error null, so the
        // dialog just closes.
        switch (v.getId()) {
            case R.id.btn_ok: error = mCallback.onSimpleDialogOkPressed(mCode);
                break;
            case R.id.btn_middle: error = mCallback.onSimpleDialogMiddlePressed(mCode);
                break;
            case R.id.btn_cancel: error = mCallback.onSimpleDialogCancelPressed(mCode);
                break;
            default: break;
        }

        // A null result closes the dialog even after the activity has saved its state. A non-null
        // result is shown as a short toast and the dialog stays open for another try.
        if (error == null) dismissAllowingStateLoss();
        else Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();

    }

}
