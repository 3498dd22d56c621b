/*
 * Shows Venue objects from a list in a RecyclerView. Every row inflates layout_item_nearby_venue
 * whatever its view type, so the type value is never used here to pick a layout. Binding fills the
 * name and an address line. Taps go to the VenueClickListener with the whole venue, not a
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import java.util.ArrayList;

import app.model.Venue;
import app.nearby.model.VenueClickListener;

/**
 * The nearby venues grid: the first (nearest) venue is a wide card of view type 0 that spans the
 * grid row, every other venue a card of view type 1; each card sits on its venue's shape.
 */
public class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.VenueViewHolder> {

    private ArrayList<Venue> listVenues;
    private Context context;
    private VenueClickListener itemClickListener;

    public NearbyPlacesAdapter(ArrayList<Venue> listVenues, Context context, VenueClickListener itemClickListener) {
        this.listVenues = listVenues;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position gets type 1. With a single venue the
        // list holds only type 0; with none, no type is asked for.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return listVenues.size();
    }

    @Override
    public VenueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VenueViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_nearby_venue, parent, false));
    }

    @Override
    public void onBindViewHolder(VenueViewHolder holder, int position) {
        final Venue venue = listVenues.get(position);
        // The background comes from the venue's own shape resource, so each venue carries its own
        // styling.
        holder.itemView.setBackgroundResource(venue.getShape());
        holder.tvPlaceName.setText(venue.getName());
        // Venues without an address show their category instead.
        if (venue.getLocation().getAddress() != null) {
            holder.tvAddress.setText(venue.getLocation().getAddress());
        } else if (venue.getCategories() != null && !venue.getCategories().isEmpty()) {
            holder.tvAddress.setText(venue.getCategories().get(0).getName());
        } else {
            // Setting the empty text matters for recycled holders, which would otherwise keep the
            // previous venue's address line.
            holder.tvAddress.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the venue captured at bind time.
                itemClickListener.onItemClicked(venue);
            }
        });
    }

    static class VenueViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlaceName;
        TextView tvAddress;

        VenueViewHolder(View itemView) {
            super(itemView);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
