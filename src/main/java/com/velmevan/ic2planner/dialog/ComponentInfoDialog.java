/*
 * Shows one reactor component's picture, name and description in a dimmed dialog. The factory id
 * and the ComponentInfo are passed in the fragment arguments and read back in onCreate, and
 * onCreateView then uses them, so getInstance is the way to build this dialog. In dev mode a
 * switch replaces the description with the string form of a component that the factory creates
 * from the info's id. Switching it off restores the description resource.
 */
package com.velmevan.ic2planner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.component.Component;

public class ComponentInfoDialog extends DialogFragment {

    /**
     * Argument keys that getInstance writes and onCreate reads back.
     */
    private static final String KEY_COMPONENT_INFO = "COMPONENT_INFO";
    private static final String KEY_FACTORY_ID = "FACTORY_ID";

    /**
     * Both are filled in onCreate, before onCreateView runs, and the view setup and the dev switch
     * listener both read them.
     */
    private ComponentInfo mComponentInfo;
    private int mFactoryId;

    /**
     * Kept as a field because the switch listener rewrites the description after onCreateView has
     * returned.
     */
    private TextView mDescriptionText;

    /**
     * Creates new instance of dialog with specified component properties
     * You must specify this component in factory
     *
     * @param factoryId source factory id of component
     * @param componentInfo source component properties
     * @return dialog instance
     */
    public static DialogFragment getInstance(int factoryId, ComponentInfo componentInfo) {

        DialogFragment f = new ComponentInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COMPONENT_INFO, componentInfo);
        args.putInt(KEY_FACTORY_ID, factoryId);
        f.setArguments(args);
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be present, as getInstance sets them. A missing factory id is read as
        // 0.
        mComponentInfo = getArguments().getParcelable(KEY_COMPONENT_INFO);
        mFactoryId = getArguments().getInt(KEY_FACTORY_ID, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Landscape gets the full screen height and portrait only wraps its content. The width
            // is always full.
            boolean isLand = getResources().getBoolean(R.bool.is_landscape);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    isLand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = window.getAttributes();
            // FLAG_DIM_BEHIND makes dimAmount take effect, so the activity behind is dimmed by 0.8
            // on the 0-to-1 scale.
            params.dimAmount = 0.8f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_component_info, container, false);

        ImageView imageView = root.findViewById(R.id.component_image);
        TextView nameText = root.findViewById(R.id.component_name_text);
        mDescriptionText = root.findViewById(R.id.component_description_text);
        Switch devSwitch = root.findViewById(R.id.component_dev_switch);
        View cancelButton = root.findViewById(R.id.cancel_button);

        // Outside dev mode the switch is removed from the layout and gets no listener, so only the
        // info resource can ever show as the description.
        if (!App.getInstance().isDevMode()) devSwitch.setVisibility(View.GONE);
        else {
            devSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When checked, a new component is created through the factory for mFactoryId
                    // from the info's id, and its toString text replaces the description. That
                    // factory must know this id.
                    if (isChecked) {
                        // Switch "dev mode" on
                        Component component = ComponentFactory.getInstance(mFactoryId)
                                .create(mComponentInfo.getId());
                        mDescriptionText.setText(component.toString());
                    } else {
                        // Switch "dev mode" off
                        mDescriptionText.setText(mComponentInfo.getInfoResource());
                    }
                }
            });
        }

        imageView.setImageResource(mComponentInfo.getImageResource());
        nameText.setText(mComponentInfo.getNameResource());
        // The initial description matches the switch's unchecked state.
        mDescriptionText.setText(mComponentInfo.getInfoResource());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close go through even after the activity has
                // saved its state.
                dismissAllowingStateLoss();
            }
        });

        return root;
    }

}
