/*
 * Shows the components a factory offers as a palette and tracks one selected entry, which is drawn
 * with the active cell background. The selection is an index into mComponents and goes back to 0
 * whenever the list is swapped. A tap selects an entry and reports its id. The selection can also
 * be set from outside by position or by id, and each change refreshes only the old and new rows.
 */
package com.velmevan.ic2planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.component.Component;

import java.util.ArrayList;
import java.util.List;

public class ToolboxAdapter extends RecyclerView.Adapter<ToolboxAdapter.ToolHolder> {

    private final List<Component> mComponents = new ArrayList<>();
    /**
     * Index of the highlighted entry; it is 0 after each swap, so the first entry starts selected.
     */
    private int mSelectedPosition = 0;
    private ToolBoxAdapterCallback mCallback;

    public ToolboxAdapter(ToolBoxAdapterCallback callback) {
        mCallback = callback;
    }

    /**
     * Whether GregTech components are offered depends on what includeGregTech passes to the
     * factory's list.
     */
    public void swap(ComponentFactory factory, boolean includeGregTech) {
        mComponents.clear();
        mComponents.addAll(factory.getAvailableComponentsList(includeGregTech));
        mSelectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ToolHolder(layoutInflater.inflate(R.layout.item_tool_box, parent, false));
    }

    /**
     * Refreshes the previously selected row and the new one; when they are the same, that row is
     * notified twice.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mSelectedPosition);
    }

    /**
     * Selects the first entry whose id matches. An unknown id leaves the selection as it is, and a
     * match at the current position sends no refresh.
     */
    public void setSelectedComponentId(int componentId) {
        for (int i = 0; i < mComponents.size(); i++) {
            if (mComponents.get(i).getComponentInfo().getId() == componentId) {
                if (i != mSelectedPosition) {
                    int oldPosition = mSelectedPosition;
                    mSelectedPosition = i;
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(mSelectedPosition);
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int i) {
        Component component = mComponents.get(i);
        holder.imageView.setImageResource(component.getComponentInfo().getImageResource());
        if (i == mSelectedPosition) {
            holder.backgroundView.setImageResource(R.drawable.reactor_cell_active);
        } else {
            holder.backgroundView.setImageResource(R.drawable.reactor_cell);
        }
        // The tag gives the listeners the position this view currently shows.
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // The selection changes before the callback is told, and it changes even when
                // there is no callback.
                setSelectedPosition(position);
                if (mCallback != null) {
                    mCallback.onComponentSelected(mComponents.get(position).getComponentInfo().getId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mCallback != null) {
                    int position = (int) v.getTag();
                    mCallback.onComponentLongClick(mComponents.get(position).getComponentInfo());
                    return true;
                }
                // Unlike a tap, a long click without a callback is reported as not handled.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mComponents.size();
    }

    static class ToolHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView backgroundView;

        public ToolHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            backgroundView = itemView.findViewById(R.id.cell_bg);
        }
    }

    /**
     * Receives the id of a tapped entry and the full info of a long-clicked one.
     */
    public interface ToolBoxAdapterCallback {

        void onComponentSelected(int componentId);

        void onComponentLongClick(ComponentInfo info);
    }
}
