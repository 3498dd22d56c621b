/*
 * Shows PlaceSummary categories in a RecyclerView. On a tap it records the category in the Room
 * table behind NearbyDao, then asks NearbyPlacesActivity to search for it. The click handler reads
 * every stored row and treats the category as recent when any row has the same place name. It
 * inserts a new PlaceSummary only when no row matches, so names stay unique in the recent list.
 * The Context passed in must be a NearbyPlacesActivity, or the cast in the click handler throws
 * ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.NearbyPlacesActivity;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.NearbyDao;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room.OfflineMapDatabase;

import java.util.ArrayList;

import app.model.PlaceSummary;

/**
 * The nearby categories grid. A tapped category is kept in the recent places (Room) and searched
 * on the map. With an odd count the last category is of view type 0 and spans the grid row; all
 * others are of view type 1.
 */
public class NearbyPlacesAdapter2 extends RecyclerView.Adapter<NearbyPlacesAdapter2.CategoryViewHolder> {

    private Context context;
    private ArrayList<PlaceSummary> listCategories;

    public NearbyPlacesAdapter2(Context context, ArrayList<PlaceSummary> listCategories) {
        this.context = context;
        this.listCategories = listCategories;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 categories, position 4 is type 0 and positions 0 to 3 are type 1. With 4
        // categories every position is type 1, since size % 2 is 0.
        return position == listCategories.size() - 1 && listCategories.size() % 2 == 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_nearby_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final PlaceSummary category = listCategories.get(position);
        holder.bind(category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearbyDao nearbyDao = OfflineMapDatabase.getInstance(context).getNearbyDao();
                boolean isRecent = false;
                // The loop runs through all rows without breaking, and the |= keeps isRecent true
                // once any name matches. Matching is an exact, case-sensitive String.equals on the
                // name, so the tapped category's name must not be null.
                for (PlaceSummary recent : nearbyDao.getAll()) {
                    isRecent |= category.getPlaceName().equals(recent.getPlaceName());
                }
                if (!isRecent) {
                    // The new PlaceSummary copies only the name and image; its id stays 0 for the
                    // database to assign.
                    nearbyDao.insertSingle(new PlaceSummary(category.getPlaceName(), category.getPlaceImage()));
                }
                ((NearbyPlacesActivity) context).goToNearByPlace(category.getPlaceName());
            }
        });
    }

    /** Shows one category or recent place: its image and its name. */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageThumbnail;
        TextView tvPlaceName;

        CategoryViewHolder(View itemView) {
            super(itemView);
            imageThumbnail = itemView.findViewById(R.id.imageThumbnail);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
        }

        void bind(PlaceSummary place) {
            imageThumbnail.setImageResource(place.getPlaceImage());
            tvPlaceName.setText(place.getPlaceName());
        }
    }
}
