/*
 * Shows tab labels with one selection: the row at posSelected gets the dark primary background and
 * every other row gets the search color. A tap reports the position to the TabClickListener, moves
 * the selection there and rebinds all rows so the old tab loses its highlight.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import app.callback.TabClickListener;

import java.util.ArrayList;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    private ArrayList<String> list;
    private TabClickListener callback;
    /**
     * Index of the highlighted tab; it starts at the first tab.
     */
    private int posSelected = 0;

    public TabAdapter(ArrayList<String> list, TabClickListener callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only stores the index; the caller must notify the adapter for the highlight to move.
     */
    public void setPosSelected(int posSelected) {
        this.posSelected = posSelected;
    }

    @Override
    public void onBindViewHolder(final TabViewHolder thisViewHolder, int i) {
        if (i == posSelected)
            thisViewHolder.textView.setBackgroundResource(R.color.colorPrimaryDark);
        else
            thisViewHolder.textView.setBackgroundResource(R.color.colorSearch);
        String item = list.get(i);
        thisViewHolder.textView.setText(item);
        // The position is read from the holder when tapped, not taken from i, which can be out of
        // date after list changes; the listener is told before the selection moves, and
        // notifyDataSetChanged then repaints both the old and new tab.
        thisViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition returns -1 while a layout update is pending; then the
                // callback and posSelected both get -1 and no tab is highlighted.
                callback.clickForTabItem(thisViewHolder.getAdapterPosition());
                posSelected = thisViewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.layout_item_street_view_tab_rv, viewGroup, false);
        return new TabViewHolder(view);
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        TabViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
