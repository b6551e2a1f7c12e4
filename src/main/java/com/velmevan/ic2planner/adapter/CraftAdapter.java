/*
 * Lists crafting requirements below a header row at position 0. The header holds a radio group
 * that switches between resource stacks and component stacks. Both lists are kept, and
 * mCurrentStacks is a copy of the active tab's list, so the row at position p shows stack p-1.
 * swap replaces both lists and shows the active tab's list. The radio listener copies in the other
 * list and refreshes everything when the tab changes.
 */
package com.velmevan.ic2planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.recipe.CraftStack;

import java.util.ArrayList;
import java.util.List;

public class CraftAdapter extends RecyclerView.Adapter<CraftAdapter.CraftHolder> {

    private static final int CRAFT_VIEW = 1;
    private static final int HEADER_VIEW = 0;

    private final List<CraftStack> mResourcesStacks = new ArrayList<>();
    private final List<CraftStack> mComponentStacks = new ArrayList<>();
    /**
     * Rows shown after the header; always a copy of one of the two lists above.
     */
    private final List<CraftStack> mCurrentStacks = new ArrayList<>();
    /**
     * True while the resources tab is shown; the adapter starts on that tab.
     */
    private boolean mResourcesTab = true;

    /**
     * A null list is treated as empty, and the active tab is kept.
     */
    public void swap(List<CraftStack> resourceStacks, List<CraftStack> componentStacks) {
        mResourcesStacks.clear();
        if (resourceStacks != null)
            mResourcesStacks.addAll(resourceStacks);
        mComponentStacks.clear();
        if (componentStacks != null)
            mComponentStacks.addAll(componentStacks);
        mCurrentStacks.clear();
        if (mResourcesTab)
            mCurrentStacks.addAll(mResourcesStacks);
        else
            mCurrentStacks.addAll(mComponentStacks);
        notifyDataSetChanged();
    }

    @Override
    public CraftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (viewType == HEADER_VIEW) {
            view = layoutInflater.inflate(R.layout.item_header_craft, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.item_craft_stack, parent, false);
        }
        return new CraftHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CraftHolder holder, int position) {
        // Position 0 is always the header, and its tab listener is set again on each bind.
        if (position == 0) {
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Choosing the tab that is already shown matches neither branch, so no copy or
                    // refresh runs.
                    if (checkedId == R.id.craft_resources_radio && !mResourcesTab) {
                        mCurrentStacks.clear();
                        mCurrentStacks.addAll(mResourcesStacks);
                        notifyDataSetChanged();
                        mResourcesTab = true;
                    } else if (checkedId == R.id.craft_components_radio && mResourcesTab) {
                        mCurrentStacks.clear();
                        mCurrentStacks.addAll(mComponentStacks);
                        notifyDataSetChanged();
                        mResourcesTab = false;
                    }
                }
            });
        } else if (mCurrentStacks.size() > 0) {
            // The header takes position 0, so row 1 shows stack 0.
            CraftStack craftStack = mCurrentStacks.get(position - 1);
            StringBuilder sb = new StringBuilder();
            // A count of 200 with stack count 3 and out stack count 8 produces "x200(64x3 + 8)".
            // The part in brackets appears only when the stack count is above 0, and "+ n" appears
            // only when the out stack count is above 0.
            sb.append('x');
            sb.append(craftStack.getCount());
            if (craftStack.getStackCount() > 0) {
                sb.append("(64x");
                sb.append(craftStack.getStackCount());
                if (craftStack.getOutStackCount() > 0) {
                    sb.append(" + ");
                    sb.append(craftStack.getOutStackCount());
                }
                sb.append(")");
            }
            // When the lang string equals lang_eng, " of " joins the count and the name; otherwise
            // a single space does.
            if (!holder.textView.getContext().getString(R.string.lang).equals(holder.textView.getContext().getString(R.string.lang_eng))) {
                sb.append(" ");
            } else {
                sb.append(" of ");
            }
            sb.append(holder.textView.getContext().getString(craftStack.getNameResource()));
            holder.textView.setText(sb.toString());
            holder.imageView.setImageResource(craftStack.getImageResource());
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the header, so an empty list still shows the header.
        return mCurrentStacks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW : CRAFT_VIEW;
    }

    static class CraftHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        RadioGroup radioGroup;

        public CraftHolder(View itemView, int viewType) {
            super(itemView);
            // Only the views of the inflated layout are looked up, so the other fields stay null
            // for that holder type.
            if (viewType == CRAFT_VIEW) {
                imageView = itemView.findViewById(R.id.craft_image);
                textView = itemView.findViewById(R.id.craft_text);
            } else {
                radioGroup = itemView.findViewById(R.id.craft_type_layout);
            }
        }
    }
}
