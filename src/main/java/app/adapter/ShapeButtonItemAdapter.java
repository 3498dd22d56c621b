/*
 * Follows the same pattern as ButtonItemAdapter, but for ShapeButtonItem and
 * SecondButtonItemClickListener, and inflates the same layout_item_button layout. Each bind sets
 * the image, text and background drawable from the item and replaces the row's click listener.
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

import app.callback.SecondButtonItemClickListener;
import app.model.ShapeButtonItem;

import java.util.ArrayList;

/**
 * MainActivity's second grid (360 view, trip planner, map maker, weather): each ShapeButtonItem's
 * image, text and background shape; a tap hands the item and its position to the
 * SecondButtonItemClickListener.
 */
public class ShapeButtonItemAdapter extends RecyclerView.Adapter<ShapeButtonItemAdapter.ShapeButtonViewHolder> {
    /**
     * The caller's list is used directly, and getItemCount and onBindViewHolder read it live. It
     * should therefore only change together with a notify call.
     */
    private ArrayList<ShapeButtonItem> list;
    private Context context;
    private SecondButtonItemClickListener callback;

    public ShapeButtonItemAdapter(ArrayList<ShapeButtonItem> list, Context context, SecondButtonItemClickListener callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ShapeButtonViewHolder holder, int i) {
        final ShapeButtonItem item = list.get(i);
        holder.imageView.setImageResource(item.getBtnImage());
        holder.textView.setText(item.getBtnText());
        // The background is set on every bind so a recycled row does not keep the previous item's
        // shape.
        holder.itemView.setBackgroundResource(item.getBtnShape());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the holder's current adapter position, which may be -1 (NO_POSITION) if
                // the row was removed before layout.
                callback.onItemClicked(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ShapeButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_button, viewGroup, false);
        return new ShapeButtonViewHolder(view);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter, unlike the
     * static holders in the other adapters.
     */
    class ShapeButtonViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ShapeButtonViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
