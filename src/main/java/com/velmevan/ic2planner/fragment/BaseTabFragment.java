/*
 * Base for the editor tabs: it keeps the hosting activity as a BaseTabFragmentCallback from attach
 * to detach. Subclasses read and change the reactor layout, factory, start heat, import results
 * and start simulations only through getCallback.
 */
package com.velmevan.ic2planner.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.util.ReactorUtils;

public class BaseTabFragment extends Fragment {

    private BaseTabFragmentCallback mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement BaseTabFragmentCallback, or this cast throws
        // ClassCastException at attach.
        mCallback = (BaseTabFragmentCallback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    /**
     * Final so subclasses cannot swap in another source; it returns null between onDetach and the
     * next onAttach, so callers running outside that window must check for null.
     */
    protected final BaseTabFragmentCallback getCallback() {
        return mCallback;
    }

    public interface BaseTabFragmentCallback {
        int[] getComponentIds();

        void setSelectedComponent(int position, boolean isSelected);

        int getSelectedComponentId();

        void clearComponents();

        int getFactoryId();

        void setComponentFactoryId(int factoryId);

        int getStartHeat();

        void setStartHeat(int heat);

        void scanQRCode();

        boolean hasGregTechComponents();

        boolean hasFuelInReactor();

        boolean canStartSimulation();

        void removeGregTechComponents();

        void importResult(ReactorUtils.ImportResult result);

        void startQRActivity();

        /**
         * Starts the simulation for the given action.
         *
         * @param actionId action id
         * @param schemeTitle title of scheme
         * @param schemeDescription description of scheme
         */
        void startSimulation(int actionId, String schemeTitle, boolean publicAccess, String schemeDescription);
    }

}
