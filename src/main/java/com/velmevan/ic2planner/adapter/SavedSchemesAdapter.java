/*
 * Shows saved reactor schemes as cards and switches between user schemes and default schemes,
 * which are kept together in allSchemes. currentSchemes holds the set on screen, filtered by
 * isDefault through getSchemes, and useDefault chooses which set that is. Each card shows the
 * reactor type, the author for default schemes, the average per-tick and total output (in EU for
 * nuclear schemes and HU otherwise), an optional name and an image. Taps send the scheme code to
 * the callback; remove presses send the removed scheme.
 */
package com.velmevan.ic2planner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.util.EnergyUnit;
import com.velmevan.ic2planner.util.Util;
import com.velmevan.ic2planner.view.BitImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedSchemesAdapter extends RecyclerView.Adapter<SavedSchemesAdapter.SchemeHolder> {

    /**
     * Every scheme passed to the last swap, both user and default.
     */
    private final List<ReactorScheme> allSchemes = new ArrayList<>();
    /**
     * The rows on screen. The remove button drops a row from this list only, not from allSchemes.
     */
    private final List<ReactorScheme> currentSchemes = new ArrayList<>();
    /**
     * True while default schemes are shown.
     */
    private boolean useDefault;
    private boolean initialSwapDone;
    private SavedSchemesAdapterCallback callback;

    public SavedSchemesAdapter(SavedSchemesAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds a new list on each call and keeps the order of allSchemes.
     */
    public List<ReactorScheme> getSchemes(boolean getDefaultSchemes) {
        List<ReactorScheme> result = new ArrayList<>();
        for (ReactorScheme scheme : allSchemes) {
            if (scheme.isDefault == getDefaultSchemes) {
                result.add(scheme);
            }
        }
        return result;
    }

    /**
     * The first call shows user schemes if there are any, otherwise the defaults; later swaps keep
     * the set that was switched to, unless no user schemes are left.
     */
    public void swap(List<ReactorScheme> schemes) {
        allSchemes.clear();
        allSchemes.addAll(schemes);
        boolean noUserSchemes = getSchemes(false).isEmpty();
        if (!initialSwapDone || noUserSchemes)
            useDefault = noUserSchemes;
        initialSwapDone = true;
        currentSchemes.clear();
        currentSchemes.addAll(getSchemes(useDefault));
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the requested set is already shown, so no full refresh runs.
     */
    public void switchSchemes(boolean switchToDefault) {
        if (useDefault == switchToDefault)
            return;
        useDefault = switchToDefault;
        currentSchemes.clear();
        currentSchemes.addAll(getSchemes(switchToDefault));
        notifyDataSetChanged();
    }

    @Override
    public SchemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new SchemeHolder(layoutInflater.inflate(R.layout.item_saved_scheme, parent, false));
    }

    @Override
    public void onBindViewHolder(SchemeHolder holder, int i) {
        ReactorScheme reactorScheme = currentSchemes.get(i);
        // Any factory id other than NUCLEAR is labelled as a fluid reactor.
        holder.typeText.setText(reactorScheme.factoryId == ComponentFactory.NUCLEAR ? R.string.nuclear_reactor : R.string.fluid_reactor);
        // The author is shown only for default schemes that have a non-empty author.
        if (reactorScheme.isDefault && !TextUtils.isEmpty(reactorScheme.author)) {
            holder.authorText.setText(reactorScheme.author);
            holder.authorText.setVisibility(View.VISIBLE);
        } else {
            holder.authorText.setVisibility(View.GONE);
        }
        // User schemes can always be removed; default schemes only in dev mode.
        if (!reactorScheme.isDefault || App.getInstance().isDevMode()) {
            holder.removeView.setVisibility(View.VISIBLE);
            holder.removeView.setTag(reactorScheme.schemeCode);
            holder.removeView.setOnClickListener(view -> {
                // The row's current position is read when clicked, since earlier removals move it;
                // a row already removed has none. The scheme leaves the list before the removal
                // animation starts and the callback runs.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                ReactorScheme removed = currentSchemes.remove(position);
                notifyItemRemoved(position);
                callback.onSchemeRemove(removed);
            });
        } else {
            holder.removeView.setVisibility(View.GONE);
        }
        // Nuclear schemes use the EU strings and all others the HU strings; the unit's name is
        // passed as a format argument.
        int totalFormatId = reactorScheme.factoryId == ComponentFactory.NUCLEAR ? R.string.eu_value_s : R.string.hu_value_s;
        int tickFormatId = reactorScheme.factoryId == ComponentFactory.NUCLEAR ? R.string.eu_t_value : R.string.hu_t_value;
        EnergyUnit energyUnit = reactorScheme.factoryId == ComponentFactory.NUCLEAR ? EnergyUnit.EU : EnergyUnit.HU;
        // The per-tick value is passed as it is, while the total first goes through
        // Util.formatStringWithDots.
        holder.tickOutputText.setText(holder.tickOutputText.getContext().getString(tickFormatId, reactorScheme.averageEUTickOutput, energyUnit.name()));
        holder.totalOutputText.setText(holder.totalOutputText.getContext().getString(totalFormatId, Util.formatStringWithDots(reactorScheme.totalEnergy), energyUnit.name()));
        if (TextUtils.isEmpty(reactorScheme.name)) {
            holder.schemeNameText.setVisibility(View.GONE);
        } else {
            holder.schemeNameText.setVisibility(View.VISIBLE);
            holder.schemeNameText.setText(reactorScheme.name);
        }
        holder.itemView.setOnClickListener(view -> {
            // As with the remove button, the position is read at click time, and a click on a row
            // that has no position is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                callback.onSchemeClick(currentSchemes.get(position).schemeCode);
        });
        // Without an image path the placeholder is shown; otherwise the path, then the bundled asset is tried
        boolean imageLoaded = false;
        if (reactorScheme.imagePath != null) {
            imageLoaded = holder.imageView.setImagePath(reactorScheme.imagePath);
            if (!imageLoaded) {
                imageLoaded = holder.imageView.setImageAsset(ReactorExtras.SCHEME_IMG_ASSET_FOLDER + File.separator + reactorScheme.imageName);
            }
        }
        if (!imageLoaded) {
            // Reached when imagePath is null or when both loading attempts return false.
            holder.imageView.setImageResource(R.drawable.reactor_inventory);
        }
    }

    @Override
    public int getItemCount() {
        return currentSchemes.size();
    }

    static class SchemeHolder extends RecyclerView.ViewHolder {

        BitImageView imageView;
        TextView schemeNameText;
        TextView typeText;
        TextView authorText;
        TextView tickOutputText;
        TextView totalOutputText;
        View removeView;

        SchemeHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.scheme_image);
            typeText = itemView.findViewById(R.id.scheme_type_text);
            authorText = itemView.findViewById(R.id.scheme_author_text);
            tickOutputText = itemView.findViewById(R.id.scheme_tick_output_text);
            totalOutputText = itemView.findViewById(R.id.scheme_total_output_text);
            schemeNameText = itemView.findViewById(R.id.scheme_name_text);
            removeView = itemView.findViewById(R.id.remove_button);
        }
    }

    /**
     * Receives scheme taps by scheme code and removals with the whole removed scheme.
     */
    public interface SavedSchemesAdapterCallback {

        void onSchemeClick(String schemeCode);

        void onSchemeRemove(ReactorScheme reactorScheme);
    }
}
