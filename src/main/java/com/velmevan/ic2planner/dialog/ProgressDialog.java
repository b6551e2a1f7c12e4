/*
 * Shows a spinning progress indicator with an optional message in a dimmed, full-width dialog.
 * getInstance stores the message and the cancelable flag in the arguments. onCreate applies the
 * flag and loads the spin animation, onCreateView attaches it to the spinner image, and onStart
 * starts it. Because of this order the animation exists before the view needs it.
 */
package com.velmevan.ic2planner.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.R;

public class ProgressDialog extends DialogFragment {

    private static final String KEY_CANCELABLE = "CANCELABLE";
    private static final String KEY_MESSAGE = "MESSAGE";

    private Animation mAnimation;

    /**
     * Creates new instance of progress dialog
     *
     * @param initialMessage progress message which describes dialog
     * @param cancelable should dialog be cancelable by user
     * @return progress dialog instance
     */
    public static DialogFragment getInstance(String initialMessage, boolean cancelable) {

        Bundle args = new Bundle();
        args.putBoolean(KEY_CANCELABLE, cancelable);
        args.putString(KEY_MESSAGE, initialMessage);

        DialogFragment f = new ProgressDialog();
        f.setArguments(args);

        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable unless the caller asked for it. A non-cancelable dialog can't be closed
        // by back press or an outside touch.
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE, false));
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_spin);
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

            // Started on every onStart, so the spin runs again each time the dialog comes back
            // into view.
            mAnimation.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_progress, container, false);
        View cancelButton = root.findViewById(R.id.cancel_button);
        View spinnerImage = root.findViewById(R.id.spinner_image);
        TextView text = root.findViewById(R.id.text);

        spinnerImage.setAnimation(mAnimation);

        // The cancel button is shown only when the dialog is cancelable, which keeps it in step
        // with the setCancelable call in onCreate.
        if (!getArguments().getBoolean(KEY_CANCELABLE, false))
            cancelButton.setVisibility(View.GONE);

        // A null or empty message leaves the text that the layout defines.
        if (!TextUtils.isEmpty(getArguments().getString(KEY_MESSAGE)))
            text.setText(getArguments().getString(KEY_MESSAGE));

        return root;
    }

}
