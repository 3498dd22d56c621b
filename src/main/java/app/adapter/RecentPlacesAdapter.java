/*
 * Shows the recent PlaceSummary rows with the same holder and layout_item_nearby_category layout
 * as NearbyPlacesAdapter2, reusing its bind for image and name. Unlike that adapter, it writes
 * nothing to the database on a tap and declares a single view type. It only passes the place name
 * to NearbyPlacesActivity.goToNearByPlace.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.NearbyPlacesActivity;

import java.util.ArrayList;

import app.model.PlaceSummary;

/**
 * The recently searched nearby categories from Room; a tap searches that category on the map again.
 */
public class RecentPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter2.CategoryViewHolder> {

    private Context context;
    private ArrayList<PlaceSummary> listRecent;

    public RecentPlacesAdapter(Context context, ArrayList<PlaceSummary> listRecent) {
        this.context = context;
        this.listRecent = listRecent;
    }

    @Override
    public int getItemCount() {
        return listRecent.size();
    }

    @Override
    public NearbyPlacesAdapter2.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // CategoryViewHolder is a static nested class, which lets this adapter build it without an
        // enclosing NearbyPlacesAdapter2 instance.
        return new NearbyPlacesAdapter2.CategoryViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_item_nearby_category, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyPlacesAdapter2.CategoryViewHolder holder, int position) {
        final PlaceSummary place = listRecent.get(position);
        holder.bind(place);
        // The click handler casts the Context to NearbyPlacesActivity, so this adapter works only
        // when created with that activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NearbyPlacesActivity) context).goToNearByPlace(place.getPlaceName());
            }
        });
    }
}
