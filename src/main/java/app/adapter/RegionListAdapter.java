/*
 * Binds Mapbox OfflineRegion objects to rows of layout_item_region. Each row's title is whatever
 * AppUtils.Companion.getRegionName returns for its region. Both listeners receive the
 * OfflineRegion object itself, so the callback acts on the region captured at bind time and needs
 * no position lookup. The inflater takes its Context from the parent view, so no Context is passed
 * in.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.ArrayList;

import app.callback.OfflineRegionListener;

/**
 * Lists the downloaded regions by name: tapping a row goes to the region, its Delete asks to
 * delete it.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.RegionViewHolder> {

    private final OfflineRegionListener listener;
    /**
     * Held by reference, not copied, so edits made by its owner appear only after a notify call.
     */
    private final ArrayList<OfflineRegion> regions;

    public RegionListAdapter(OfflineRegionListener listener, ArrayList<OfflineRegion> regions) {
        this.listener = listener;
        this.regions = regions;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        final OfflineRegion region = regions.get(position);
        holder.tvRegionName.setText(AppUtils.Companion.getRegionName(region));
        holder.itemView.setOnClickListener(v -> listener.getDetailsForRegion(region));
        // The delete tap lands on a child view that consumes the click, so it does not also fire
        // the row's details listener.
        holder.tvDeleteRegion.setOnClickListener(v -> listener.deleteThisRegion(region));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRegionName;
        final TextView tvDeleteRegion;

        RegionViewHolder(View itemView) {
            super(itemView);
            tvRegionName = itemView.findViewById(R.id.tvRegionName);
            tvDeleteRegion = itemView.findViewById(R.id.tvDeleteRegion);
        }
    }
}
