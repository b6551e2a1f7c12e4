/*
 * Shows the palette of reactor components as a grid, from which the user picks one to place. The
 * grid is filled from the ComponentFactory matching the host's factory id, with GregTech items
 * included according to a persisted flag. A radio group switches between the nuclear and fluid
 * factories, and a checkbox toggles the GregTech items. Turning GregTech off, and clearing all
 * components, go through SimpleDialog confirmations whose results return through the
 * onSimpleDialog methods, told apart by the two request codes. mComponentFactory is re-read from
 * the callback after each factory change, so every adapter swap uses the host's current factory.
 */
package com.velmevan.ic2planner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.ToolboxAdapter;
import com.velmevan.ic2planner.dialog.ComponentInfoDialog;
import com.velmevan.ic2planner.dialog.SimpleDialog;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.util.SharedDataUtils;

public class ToolboxTabFragment extends BaseTabFragment  implements ToolboxAdapter.ToolBoxAdapterCallback,
        RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, SimpleDialog.SimpleDialogCallback {


    /**
     * Rebuilt through swap whenever the factory or the GregTech setting changes.
     */
    private ToolboxAdapter mToolboxAdapter;
    private CheckBox mGTCheckBox;
    private ComponentFactory mComponentFactory;


    /**
     * Request codes tell the OK and cancel callbacks which SimpleDialog produced them.
     */
    private static final int GT_SWITCH_DIALOG_CODE = 1;
    private static final int CLEAR_COMPONENTS_CODE = 2;


    public static Fragment getInstance() {
        return new ToolboxTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_toolbox, container, false);
        mComponentFactory = ComponentFactory.getInstance(getCallback().getFactoryId());
        // The persisted flag is read once and used for both the adapter and the checkbox, so the
        // two start out consistent.
        boolean oldGregTechValue = SharedDataUtils.getGregTechItemsOn(getContext());

        RecyclerView toolboxView = view.findViewById(R.id.tool_view);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        int toolColumnCount = getContext().getResources().getInteger(R.integer.tool_width_count);
        toolboxView.setLayoutManager(new GridLayoutManager(getContext(), toolColumnCount));
        mToolboxAdapter = new ToolboxAdapter(this);
        mToolboxAdapter.swap(mComponentFactory, oldGregTechValue);
        mToolboxAdapter.setSelectedComponentId(getCallback().getSelectedComponentId());
        toolboxView.setAdapter(mToolboxAdapter);

        RadioGroup reactorGroup = view.findViewById(R.id.reactor_type_tab_layout);
        // Checking the radio button before the listener is attached below keeps this initial state
        // from calling setComponentFactoryId.
        if (mComponentFactory.getFactoryId() == ComponentFactory.FLUID) {
            reactorGroup.check(R.id.fluid_toolbox_radio);
        }
        reactorGroup.setOnCheckedChangeListener(this);
        mGTCheckBox = view.findViewById(R.id.greg_tech_check);
        // The checkbox is set before its listener is attached; onCheckedChanged would ignore it
        // anyway, since the value equals the stored flag.
        mGTCheckBox.setChecked(oldGregTechValue);
        mGTCheckBox.setOnCheckedChangeListener(this);
        view.findViewById(R.id.clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only asks for confirmation; components are cleared in onSimpleDialogOkPressed
               // when CLEAR_COMPONENTS_CODE comes back.
               DialogFragment removeAllDialog = SimpleDialog.getInstance(CLEAR_COMPONENTS_CODE, R.string.remove_all_components,
                       android.R.string.ok, android.R.string.cancel, false);
               removeAllDialog.show(getChildFragmentManager(), "remove_components");
            }
        });
        return view;
    }

    @Override
    public void onComponentSelected(int componentId) {
        // No selection is sent when there is no host callback.
        if (getCallback() != null) {
            getCallback().setSelectedComponent(componentId, true);
        }
    }

    @Override
    public void onComponentLongClick(ComponentInfo componentInfo) {
        // The empty slot has no info dialog.
        if (componentInfo.getId() != ReactorExtras.Id.EMPTY_COMPONENT) {
            DialogFragment dialog = ComponentInfoDialog.getInstance(mComponentFactory.getFactoryId(), componentInfo);
            dialog.show(getChildFragmentManager(), "component_info_toolbox");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.nuclear_toolbox_radio) {
            getCallback().setComponentFactoryId(ComponentFactory.NUCLEAR);
        } else if (checkedId == R.id.fluid_toolbox_radio) {
            getCallback().setComponentFactoryId(ComponentFactory.FLUID);
        }
        mComponentFactory = ComponentFactory.getInstance(getCallback().getFactoryId());
        mToolboxAdapter.swap(mComponentFactory, mGTCheckBox.isChecked());
        mToolboxAdapter.setSelectedComponentId(getCallback().getSelectedComponentId());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Returns early when the new state equals the stored flag. For example, unchecking while
        // GregTech components are placed shows a dialog and leaves the flag true. Cancelling then
        // calls setChecked(true), which re-enters here with true equal to true and returns, so no
        // second swap happens.
        boolean oldGregTechValue = SharedDataUtils.getGregTechItemsOn(getContext());
        if (oldGregTechValue == isChecked) return;

        if (isChecked) {
            mToolboxAdapter.swap(mComponentFactory, true);
            // The selection is reset to component id 0, since the previous pick may not exist in
            // the new item set.
            getCallback().setSelectedComponent(0, false);
            SharedDataUtils.setGregTechItemsOn(getContext(), true);
        } else {
            // Placed GregTech components require confirmation; the flag stays true until OK is
            // pressed.
            if (getCallback().hasGregTechComponents()) {
                DialogFragment gtSwitchDialog = SimpleDialog.getInstance(GT_SWITCH_DIALOG_CODE, R.string.switch_from_gt,
                        android.R.string.ok, android.R.string.cancel, false);
                gtSwitchDialog.show(getChildFragmentManager(), "gt_switch");
            } else {
                mToolboxAdapter.swap(mComponentFactory, false);
                getCallback().setSelectedComponent(0, false);
                SharedDataUtils.setGregTechItemsOn(getContext(), false);
            }
        }
    }

    @Override
    public String onSimpleDialogOkPressed(int dialogId) {
        if (dialogId == GT_SWITCH_DIALOG_CODE) {
            // On OK, the GregTech components are removed from the layout before the flag is
            // cleared and the grid is rebuilt without them.
            getCallback().removeGregTechComponents();
            SharedDataUtils.setGregTechItemsOn(getContext(), false);
            getCallback().setSelectedComponent(0, false);
            mToolboxAdapter.swap(mComponentFactory, false);
        } else if (dialogId == CLEAR_COMPONENTS_CODE) {
            getCallback().clearComponents();
        }
        return null;
    }

    @Override
    public String onSimpleDialogCancelPressed(int dialogId) {
        if (dialogId == GT_SWITCH_DIALOG_CODE)
            mGTCheckBox.setChecked(true);
        return null;
    }

    @Override
    public String onSimpleDialogMiddlePressed(int dialogId) {
        // No dialog here has a middle button, so any id is ignored.
        return null;
    }
}
