/*
 * Binds a list of ButtonItem tiles into a RecyclerView. onCreateViewHolder inflates
 * layout_item_button and caches its image and text views. onBindViewHolder copies one item's
 * image, text and background resource onto them and installs a click listener that passes the item
 * to the ButtonItemClickListener. The list is held by reference, so edits to it show on screen
 * only after the adapter is notified.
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

import app.callback.ButtonItemClickListener;
import app.model.ButtonItem;

import java.util.ArrayList;

/**
 * Grid of MainActivity's tiles: each item's image, text and background shape; a tap calls back
 * with the item and its position.
 */
public class ButtonItemAdapter extends RecyclerView.Adapter<ButtonItemAdapter.ButtonViewHolder> {
    private ArrayList<ButtonItem> list;
    private Context context;
    private ButtonItemClickListener callback;

    public ButtonItemAdapter(ArrayList<ButtonItem> list, Context context, ButtonItemClickListener callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ButtonViewHolder holder, int i) {
        final ButtonItem item = list.get(i);
        holder.imageView.setImageResource(item.getBtnImage());
        holder.textView.setText(item.getBtnText());
        holder.itemView.setBackgroundResource(item.getBtnShape());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time, not from the bind index i, so
                // a later insert or move still yields the row's current slot. It is
                // RecyclerView.NO_POSITION (-1) if the item was removed before the layout caught
                // up.
                callback.onItemClicked(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_button, viewGroup, false);
        return new ButtonViewHolder(view);
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ButtonViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
