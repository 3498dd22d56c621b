/*
 * Feeds a RecyclerView of places with the same row rule as the nearby list: a blank first row, a
 * native ad row at every multiple of 5 and place rows in between. Each place row loads its own
 * image from imagePath and shows the place's name and view count. Taps on the expand, share, info
 * and map controls, and on the whole row, go to the caller's ItemActionListener. Ad rows request
 * their ad once, when created, and only while ads are not purchased.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NativeAdLoader;

import app.callback.ItemActionListener;
import app.model.PlaceDetails;

import java.util.ArrayList;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    private ArrayList<PlaceDetails> list;
    private Context context;
    private ItemActionListener callback;

    private AdPurchaseChecker billingHelper;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; their values only need to
     * differ.
     */
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    private int EMPTY_TYPE = 2;

    /**
     * Context must be an Activity, because ad rows cast it when they are created; the list is kept
     * by reference.
     */
    public PlaceAdapter(ArrayList<PlaceDetails> list, Context context, ItemActionListener callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
        billingHelper = new AdPurchaseChecker(context);
    }

    /**
     * Places plus one ad per four places (integer division) plus the blank row: 5 places give 5 +
     * 1 + 1 = 7 rows, with the ad at 5 and the fifth place at 6.
     */
    @Override
    public int getItemCount() {

        return list.size() + Math.round((list.size() / 4) + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return EMPTY_TYPE;
        } else if ((position % 5) == 0) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    /**
     * No exception is caught here, so a null list entry or any other binding failure throws out of
     * this method.
     */
    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        if (position == 0) {

        } else if ((position % 5) == 0) {

        } else {
            // Map the adapter position to a list index, skipping the leading empty row and the ad rows
            position = position - Math.round((position / 5) + 1);
            // Position 14 maps to 14 - (2 + 1) = 11, the twelfth place.
            PlaceDetails model = list.get(position);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(model.imagePath);
            // The spinner is hidden on both success and failure; returning false lets Glide still
            // set the image or run its usual failure handling.
            requestBuilder.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }


            });
            requestBuilder.into(holder.imageThumbnail);
            holder.tvPlaceName.setText(model.placeName);
            // Concatenating with an empty string makes the argument a String, so setText always
            // gets text and never an int that it would read as a resource id.
            holder.tvView.setText("" + model.placeViewCounts);
            // Each control passes the bound place to its own callback method; listeners are reset
            // on every bind, so recycled rows act on their current place.
            holder.btnExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemExpandClicked(model);
                }
            });

            holder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemShareClicked(model);
                }
            });

            holder.btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemInfoClicked(model);
                }
            });
            // The map icon, the map label and the whole row all call onItemClicked.
            holder.ivMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClicked(model);
                }
            });

            holder.tvMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClicked(model);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClicked(model);
                }
            });
        }

    }

    /**
     * Content rows use their own layout; the blank and ad layouts are the same ones the nearby
     * list uses.
     */
    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == CONTENT_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_street_view_new, parent, false);

        } else if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_empty_view, parent, false);
        } else if (viewType == AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fb_native_recyclerview, parent, false);
            // The ad loads only while no purchase is recorded, and needs an Activity context and a
            // LinearLayout root, or the casts throw.
            if(billingHelper.isNotAdPurchased()){
                NativeAdLoader.loadRvFbMediumNativeAd((Activity) context, ((LinearLayout) view));
            }
        }
        return new PlaceViewHolder(view);
    }

    /**
     * Lookups that match nothing in the inflated layout return null; only content rows read these
     * fields.
     */
    class PlaceViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvPlaceName;
        TextView tvPlaceDetails;
        ImageView imageThumbnail;
        ProgressBar progressBar;
        TextView tvView;
        ImageView btnShare;
        ImageView btnExpand;
        ImageView btnInfo;
        ImageView ivMap;
        TextView tvMap;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
            tvPlaceDetails = itemView.findViewById(R.id.tvPlaceDetails);
            imageThumbnail = itemView.findViewById(R.id.imageThumbnail);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvView = itemView.findViewById(R.id.tvView);
            btnShare = itemView.findViewById(R.id.btnShare);
            btnExpand = itemView.findViewById(R.id.btnExpand);
            btnInfo = itemView.findViewById(R.id.btnInfo);
            ivMap = itemView.findViewById(R.id.ivMap);
            tvMap = itemView.findViewById(R.id.tvMap);
        }
    }
}
