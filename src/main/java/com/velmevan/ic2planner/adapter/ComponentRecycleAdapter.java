/*
 * Holds one component per reactor cell and shows each as an image with an optional damage bar and
 * broken marker. The array always has ReactorExtras.REACTOR_CELL_SIZE slots, and the current
 * ComponentFactory fills each slot; empty cells hold the component created for the empty id, so a
 * slot is never null. The editing calls (setComponents, putComponentAt, clear,
 * removeGregTechComponents) rebuild slots through the factory and notify the view. updateData
 * copies damage and broken state from a simulation TickResult into the existing components and
 * refreshes only the cells that changed. Clicks and long clicks on a cell pass the cell's index to
 * the callback.
 */
package com.velmevan.ic2planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.util.ReactorUtils;
import com.velmevan.ic2planner.view.DamageBarView;

import java.util.ArrayList;
import java.util.List;

public class ComponentRecycleAdapter extends RecyclerView.Adapter<ComponentRecycleAdapter.ItemHolder> {

    /**
     * The grid has a fixed size: its length is the item count, and index i is reactor cell i.
     */
    private Component[] mComponents = new Component[ReactorExtras.REACTOR_CELL_SIZE];
    private NuclearReactorAdapterCallback mCallback;
    private ComponentFactory mFactory;
    /**
     * Set after the first factory is given, so later factory swaps keep the components already
     * placed.
     */
    private boolean mInitialized;
    /**
     * Holds the result last given to updateData. It is null until the first call, which refreshes
     * every damageable cell instead of only the changed ones.
     */
    private TickResult mLastResult;

    public ComponentRecycleAdapter(ComponentFactory factory, NuclearReactorAdapterCallback callback) {
        mCallback = callback;
        swapFactory(factory);
    }

    /**
     * Only the first call fills the grid with empty components. Later calls only change the
     * factory used by future create calls, so components already in the grid stay as the earlier
     * factory built them.
     */
    public void swapFactory(ComponentFactory factory) {
        mFactory = factory;
        if (!mInitialized) {
            for (int i = 0; i < mComponents.length; i++) {
                mComponents[i] = mFactory.create(ReactorExtras.Id.EMPTY_COMPONENT);
            }
            mInitialized = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Writes componentIds[i] into cell i for each given id, so cells beyond the given array keep
     * their components. One full refresh follows.
     */
    public void setComponents(int[] componentIds) {
        for (int i = 0; i < componentIds.length; i++) {
            mComponents[i] = mFactory.create(componentIds[i]);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        for (int i = 0; i < mComponents.length; i++) {
            mComponents[i] = mFactory.create(ReactorExtras.Id.EMPTY_COMPONENT);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any cell's id matches an id in GREGTECH_COMPONENTS_IDS, and false if
     * no cell matches.
     */
    public boolean hasGregTechComponents() {
        for (Component c : mComponents)
            for (int a : ReactorExtras.GREGTECH_COMPONENTS_IDS)
                if (a == c.getComponentInfo().getId())
                    return true;
        return false;
    }

    public void removeGregTechComponents() {
        boolean changed = false;
        for (int i = 0; i < mComponents.length; i++)
            for (int gregTechId : ReactorExtras.GREGTECH_COMPONENTS_IDS)
                if (mComponents[i].getComponentInfo().getId() == gregTechId) {
                    mComponents[i] = mFactory.create(ReactorExtras.Id.EMPTY_COMPONENT);
                    changed = true;
                    // Once a cell is replaced, the break stops checking the other ids for it, and
                    // the outer loop moves to the next cell.
                    break;
                }
        // The view is refreshed only when at least one cell was replaced.
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public boolean hasFuelComponents() {
        for (Component c : mComponents) {
            if (c.getType() == ReactorExtras.Type.FUEL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cells with the empty id or a max damage of -1 are skipped, so their state and views are
     * never touched. On the first call, every other cell takes the result's values for its index
     * and is refreshed. On later calls, a cell is written and refreshed only when its damage or
     * broken flag differs from the result. For example, if only cell 5's damage goes from 100 to
     * 120, the only notification is notifyItemChanged(5).
     */
    public void updateData(TickResult result) {
        List<Integer> indexesToUpdate = new ArrayList<>();
        if (mLastResult == null) {
            mLastResult = result;
            for (int i = 0; i < mComponents.length; i++) {
                if (mComponents[i].getComponentInfo().getId() != ReactorExtras.Id.EMPTY_COMPONENT && mComponents[i].getMaxDamage() != -1) {
                    mComponents[i].setCurrentDamage(mLastResult.getDamageData()[i]);
                    mComponents[i].setIsBroken(mLastResult.getBrokenData()[i]);
                    indexesToUpdate.add(i);
                }
            }
        } else {
            for (int i = 0; i < mComponents.length; i++) {
                if (mComponents[i].getComponentInfo().getId() != ReactorExtras.Id.EMPTY_COMPONENT && mComponents[i].getMaxDamage() != -1 && (mComponents[i].getDamage() != result.getDamageData()[i] || mComponents[i].isBroken() != result.getBrokenData()[i])) {
                    mComponents[i].setCurrentDamage(result.getDamageData()[i]);
                    mComponents[i].setIsBroken(result.getBrokenData()[i]);
                    indexesToUpdate.add(i);
                }
            }
        }
        mLastResult = result;
        // Notifications go out only after all cells are written, one for each changed index.
        for (int i : indexesToUpdate) {
            notifyItemChanged(i);
        }
    }

    /**
     * Replaces one cell and refreshes only that cell; pos must lie within the grid.
     */
    public void putComponentAt(int pos, int componentId) {
        mComponents[pos] = mFactory.create(componentId);
        notifyItemChanged(pos);
    }

    public int[] getComponentIds() {
        return ReactorUtils.grabComponentIds(mComponents);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ItemHolder(layoutInflater.inflate(R.layout.item_nuclear_reactor, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Component item = mComponents[position];
        holder.imageView.setImageResource(item.getComponentInfo().getImageResource());
        // Obsolete components are drawn at 30% opacity with no bar or marker. All other components
        // are drawn at full opacity.
        if (item.getType() != ReactorExtras.Type.OBSOLETE) {
            holder.imageView.setAlpha(1f);
            // A negative max damage means no bar at all (GONE). Zero damage keeps the bar's and
            // the broken marker's space but hides them (INVISIBLE).
            if (item.getMaxDamage() < 0) {
                holder.damageBar.setVisibility(View.GONE);
                holder.brokenView.setVisibility(View.GONE);
            } else if (item.getDamage() == 0) {
                holder.damageBar.setVisibility(View.INVISIBLE);
                holder.brokenView.setVisibility(View.INVISIBLE);
            } else {
                holder.damageBar.setVisibility(View.VISIBLE);
                // The bar is scaled to this component's own max damage and then filled to its
                // current damage.
                holder.damageBar.setMaxValue(item.getMaxDamage());
                holder.damageBar.setValue(item.getDamage());
                if (item.isBroken()) {
                    holder.brokenView.setVisibility(View.VISIBLE);
                } else {
                    holder.brokenView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            holder.damageBar.setVisibility(View.GONE);
            holder.brokenView.setVisibility(View.GONE);
            holder.imageView.setAlpha(0.3f);
        }
        // The position is stored on the view so that the listeners read the index of the cell this
        // view shows now.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    int pos = (int) v.getTag();
                    mCallback.onItemClick(pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mCallback != null) {
                    int pos = (int) v.getTag();
                    mCallback.onItemLongClick(pos, mComponents[pos]);
                    return true;
                }
                // A long click counts as handled even when there is no callback.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mComponents.length;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        DamageBarView damageBar;
        View brokenView;

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            damageBar = itemView.findViewById(R.id.damage_bar_view);
            brokenView = itemView.findViewById(R.id.broken_view);
            ImageView containerImageView = itemView.findViewById(R.id.cell_bg);
            // Every cell shows the same reactor_cell background whatever component it holds.
            containerImageView.setImageResource(R.drawable.reactor_cell);
        }
    }

    /**
     * Receives taps on cells; a long click also passes the component in that cell.
     */
    public interface NuclearReactorAdapterCallback {

        void onItemClick(int position);

        void onItemLongClick(int position, Component component);

    }
}
