/*
 * Lists speed limits as strings and, on a tap, parses the tapped string to an int and passes it to
 * LimitSetListener.setThisLimit. Views come from layout_item_speed_limit, inflated with the
 * parent's Context, and each row shows its string unchanged.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import app.callback.LimitSetListener;

import java.util.ArrayList;

public class SpeedLimitAdapter extends RecyclerView.Adapter<SpeedLimitAdapter.LimitViewHolder> {
    private ArrayList<String> list;
    private LimitSetListener callback;

    public SpeedLimitAdapter(ArrayList<String> list, LimitSetListener callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final LimitViewHolder thisViewHolder, int i) {
        final String limit = list.get(i);
        thisViewHolder.textView.setText(limit);
        thisViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry must be a plain decimal integer such as "80". Text like "80 km/h",
                // or an empty string, makes Integer.parseInt throw NumberFormatException. The
                // parsing happens at tap time, not at bind time.
                callback.setThisLimit(Integer.parseInt(limit));
            }
        });
    }

    @Override
    public LimitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.layout_item_speed_limit, viewGroup, false);
        return new LimitViewHolder(view);
    }

    class LimitViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        LimitViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
