/*
 * Binds TwoTextButtonItem entries into a RecyclerView using layout_item_trip_category. The holder
 * caches one image view and two text views. Each bind sets the icon and both texts, then replaces
 * the click listener with one that reports the item to the TwoTextButtonItemClickListener. No
 * background is set here, so the tile keeps whatever its layout defines.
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

import app.callback.TwoTextButtonItemClickListener;
import app.model.TwoTextButtonItem;

import java.util.ArrayList;

/**
 * Grid of the trip planner's category tiles: each item's icon and two texts; a tap calls back
 * with the item and its position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private ArrayList<TwoTextButtonItem> list;
    private Context context;
    private TwoTextButtonItemClickListener callback;

    public CategoryAdapter(ArrayList<TwoTextButtonItem> list, Context context, TwoTextButtonItemClickListener callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int i) {
        // The item is captured in a final local, so the listener reports the item bound here. When
        // the holder is rebound to another position, the listener is replaced along with it.
        final TwoTextButtonItem item = list.get(i);
        holder.imageView.setImageResource(item.getBtnImage());
        holder.textView.setText(item.getBtnText());
        holder.textView2.setText(item.getBtnText2());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the holder at click time, so expect -1 (NO_POSITION)
                // after a pending removal.
                callback.onItemClicked(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_trip_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView textView2;

        CategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
        }
    }
}
