/*
 * Base for the result tabs: on attach it takes the hosting activity as a ResultTabCallback, which
 * supplies the simulated layout, start heat, factory id and final tick and carries the save and
 * share actions. Subclasses reach it through getCallback, which returns null after detach.
 */
package com.velmevan.ic2planner.fragment;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velmevan.ic2planner.reactor.TickResult;

public class BaseResultTabFragment extends Fragment {

    private ResultTabCallback mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ResultTabCallback; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mCallback = (ResultTabCallback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    protected ResultTabCallback getCallback() {
        return mCallback;
    }

    public interface ResultTabCallback {
        int getFactoryId();

        int getStartHeat();

        @Nullable
        TickResult getFinalResultTick();

        int[] getComponentIds();

        void saveScheme(String title, boolean isPublic, String description);

        void shareScheme();

        void startQRActivity();
    }
}
