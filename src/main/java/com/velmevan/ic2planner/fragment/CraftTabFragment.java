/*
 * Shows what must be crafted for the current reactor layout. onCreateView builds the list and
 * adapter, then starts an AsyncTask that computes the craft stacks off the main thread from the
 * component ids supplied by the host activity. The result and the layout's own component stacks
 * are then handed together to CraftAdapter.swap.
 */
package com.velmevan.ic2planner.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.CraftAdapter;
import com.velmevan.ic2planner.reactor.recipe.CraftFlow;
import com.velmevan.ic2planner.reactor.recipe.CraftStack;

import java.lang.ref.WeakReference;
import java.util.List;

public class CraftTabFragment extends BaseResultTabFragment {

    private CraftAdapter mCraftAdapter;

    public static Fragment getInstance() {
        return new CraftTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_craft, container, false);

        // The adapter must exist before the task starts, since onPostExecute looks it up through
        // the fragment.
        mCraftAdapter = new CraftAdapter();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mCraftAdapter);

        // getCallback() is non-null here because onCreateView only runs after onAttach has set it.
        new AsyncCraftFlow(this).execute(getCallback().getComponentIds());

        return view;
    }

    /**
     * Static, with only a weak reference to the fragment, so a running task does not keep a closed
     * fragment alive.
     */
    private static class AsyncCraftFlow extends AsyncTask<int[], Void, List<CraftStack>> {

        /**
         * Set on the worker thread in doInBackground and read in onPostExecute, which AsyncTask
         * runs only after doInBackground returns.
         */
        List<CraftStack> originItems;
        WeakReference<CraftTabFragment> reference;

        AsyncCraftFlow(CraftTabFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        protected List<CraftStack> doInBackground(int[]... params) {
            // With no layout passed, the task returns null and onPostExecute leaves the list
            // unchanged.
            if (params != null && params.length > 0) {
                int[] reactorSetup = params[0];
                originItems = CraftFlow.getComponentsStack(reactorSetup);
                CraftFlow craftFlow = new CraftFlow();
                return craftFlow.calculate(reactorSetup);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<CraftStack> craftStacks) {
            // The swap is skipped if the fragment has been collected or no adapter was created, so
            // a late result is dropped.
            if (craftStacks != null
                    && reference != null
                    && reference.get() != null
                    && reference.get().mCraftAdapter != null) {


                reference.get().mCraftAdapter.swap(craftStacks, originItems);
            }
        }
    }
}
