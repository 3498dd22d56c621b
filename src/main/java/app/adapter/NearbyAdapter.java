/*
 * Feeds a RecyclerView of nearby venues for one category, mixing a blank first row and native ad
 * rows in with the venue rows. getItemCount, getItemViewType and onBindViewHolder all follow one
 * layout rule: position 0 is blank, every multiple of 5 is an ad, and every other position maps
 * back to a list index. Each venue row shows one image shared by the whole category and the
 * venue's address or name. Its taps go to the supplied VenueClickListener, a share chooser or the
 * navigation screen. Ad rows request their ad once, when they are created, and only while the
 * purchase check reports that ads have not been bought.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.OfflineNavigationActivity;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.NativeAdLoader;

import app.model.RouteCoordinates;
import app.nearby.model.Venue;
import app.nearby.model.VenueClickListener;

import java.util.ArrayList;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder> {

    private ArrayList<Venue> listVenues;
    private Context context;
    private VenueClickListener nearbyItemCallback;
    private String categoryName;
    private AdPurchaseChecker billingHelper;
    /**
     * View type codes: EMPTY_TYPE is position 0, AD_TYPE is each later multiple of 5 and
     * CONTENT_TYPE covers the rest; the values only need to differ.
     */
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    private int EMPTY_TYPE = 2;

    /**
     * The list is held by reference, so changes to it show only after the caller notifies this
     * adapter; context must be an Activity, because ad rows cast it when they are created.
     */
    public NearbyAdapter(ArrayList<Venue> listVenues, Context context, VenueClickListener nearbyItemCallback, String category) {
        this.context = context;
        this.listVenues = listVenues;
        this.nearbyItemCallback = nearbyItemCallback;
        this.categoryName = category;
        // The purchase state is checked through this helper each time an ad row is created, not
        // once for the whole list.
        billingHelper = new AdPurchaseChecker(context);
    }

    /**
     * Maps a category label to a fixed remote image URL used for every venue in that category; an
     * unknown label gets the same image as "Travel & Hotels", and a null label makes the string
     * switch throw NullPointerException.
     */
    private String getCategoryImageFromName(String category) {
        switch (category) {
            case "Food":
                return "https://drive.google.com/uc?export=download&id=1wcPQJUIFmiKTI0_eLjD6Jxd78SmZ22bV";
            case "Arts & Entertainment":
                return "https://drive.google.com/uc?export=download&id=1P5Ay1Oua0tBv1YR55bdsI3ivzoS6V60C";
            case "Events":
                return "https://drive.google.com/uc?export=download&id=1Y1SMbShMXEr9zJti1SwIYk71SGdCKhtn";
            case "Shops":
                return "https://drive.google.com/uc?export=download&id=1v1Osyj0flVqCDVOJRsehpWrWHT2x-v8y";
            case "Hospitals":
                return "https://drive.google.com/uc?export=download&id=1tq4blaepDl0HdMXja2l_j7PRhGZHg5Fw";
            case "Outdoor Recreation":
                return "https://drive.google.com/uc?export=download&id=1DYtOgoWSL_ALYAr6clhDMYE1eXIebtzt";
            case "Travel & Hotels":
                return "https://drive.google.com/uc?export=download&id=1_ujrJE9rDUS0wu_-Dy8eFDswcmmdj3dl";
            default:
                return "https://drive.google.com/uc?export=download&id=1_ujrJE9rDUS0wu_-Dy8eFDswcmmdj3dl";
        }
    }

    /**
     * Opens the navigation screen for a route from the stored user position to the venue, but only
     * when connectivity is reported; otherwise it only shows a long toast.
     */
    private void navigateToLocation(final Venue model) {
        if (AppUtils.Companion.isConnectivityAvailable(context)) {
            // The user coordinates are read from static fields at tap time, so the route starts
            // from whatever was last stored there, not from the position when the list was built.
            RouteCoordinates destinationCoordinates = new RouteCoordinates(AppConstants.userLat,
                    AppConstants.userLng, model.getLocation().getLat(), model.getLocation().getLng());
            Intent intent = new Intent(context, OfflineNavigationActivity.class);
            // OfflineNavigationActivity has to read the coordinates back under this same extra
            // key.
            intent.putExtra("NAVIGATION-APP", destinationCoordinates);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "You need an active internet connection for navigation!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares the venue as a maps query link through the system chooser, with the venue name as the
     * subject.
     */
    private void shareAddress(Venue v) {
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The query is latitude, a comma and longitude with no spaces, so lat 40.5 and lng
            // -3.2 end the text with q=40.5,-3.2.
            String shareBody = "https://maps.google.com/?q=" + v.getLocation().getLat() + "," + v.getLocation().getLng();
            intent.putExtra(Intent.EXTRA_SUBJECT, v.getName());
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(intent, "Share Location using..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Venue count plus one ad slot per full group of four plus the blank row; n / 4 is already
     * integer division, so Math.round changes nothing. For 8 venues that is 8 + 2 + 1 = 11 rows
     * with ads at 5 and 10; 0 venues give only the blank row; when n is a multiple of 4 the last
     * row is an ad.
     */
    @Override
    public int getItemCount() {
        return listVenues.size() + +Math.round((listVenues.size() / 4) + 1);
    }

    /**
     * Must stay in step with getItemCount and onBindViewHolder, which rely on the same rule of 0
     * and multiples of 5.
     */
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
     * Blank and ad rows get no binding here; the ad is attached in onCreateViewHolder, so a
     * recycled ad row keeps the ad it already shows.
     */
    @Override
    public void onBindViewHolder(final NearbyViewHolder myViewHolder, int position) {
        if (position == 0) {

        } else if ((position % 5) == 0) {

        } else {
            // Map the adapter position to a list index, skipping the leading empty row and the ad rows
            position = position - Math.round((position / 5) + 1);
            // Position 6 gives 6 - (1 + 1) = 4, the fifth venue; position 11 gives 11 - (2 + 1) =
            // 8.
            final Venue model = listVenues.get(position);
            // Any exception while binding, such as a venue without a location or a null category,
            // is printed and leaves the row only partly updated.
            try {

                // A null entry skips all binding for that row.
                if (model != null) {
                    RequestBuilder<Drawable> thumbnailRequest = Glide
                            .with(context)
                            .load(getCategoryImageFromName(categoryName)).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    thumbnailRequest.thumbnail(0.5f);
                    // Both callbacks hide the spinner whether the image arrives or fails;
                    // returning false lets Glide go on to set the image or run its usual failure
                    // handling.
                    thumbnailRequest.dontAnimate().listener(new RequestListener<Drawable>() {
                                                          @Override
                                                          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                              myViewHolder.progressBar.setVisibility(View.GONE);
                                                              return false;
                                                          }

                                                          @Override
                                                          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                              myViewHolder.progressBar.setVisibility(View.GONE);
                                                              return false;
                                                          }
                                                      }

                    ).into(myViewHolder.imageThumbnail);
                    // When the location has no address the venue name is shown here, so the name
                    // then appears twice in the row.
                    if (model.getLocation().getAddress() != null) {
                        myViewHolder.tvAddress.setText(model.getLocation().getAddress());
                    } else {
                        myViewHolder.tvAddress.setText(model.getName());
                    }
                    myViewHolder.tvPlaceName.setText(model.getName());
                    // The details line shows the adapter's category, not any field of the venue.
                    myViewHolder.tvPlaceDetails.setText(categoryName);
                    // Listeners are replaced on every bind and capture this row's venue, so a
                    // recycled holder acts on the venue it now shows.
                    myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nearbyItemCallback.onItemClicked(model);
                        }
                    });
                    // Both the icon and the label share, and below both navigate, so each action
                    // has two tap targets.
                    myViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareAddress(model);
                        }
                    });
                    myViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareAddress(model);
                        }
                    });

                    myViewHolder.ivNavigate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToLocation(model);
                        }
                    });
                    myViewHolder.tvNavigate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToLocation(model);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each type returned by getItemViewType gets its own layout.
     */
    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == CONTENT_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_trip_planner_item, parent, false);

        } else if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_empty_view, parent, false);
        } else if (viewType == AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fb_native_recyclerview, parent, false);
            // The ad is requested only when no ad-removal purchase is recorded; the ad layout's
            // root must be a LinearLayout and the context an Activity, or these casts throw
            // ClassCastException.
            if(billingHelper.isNotAdPurchased()){
                NativeAdLoader.loadRvFbMediumNativeAd((Activity) context, ((LinearLayout) view));
            }
        }
        return new NearbyViewHolder(view);
    }

    /**
     * Looks up the content-row views by id once per holder; in other layouts, lookups that match
     * nothing return null, and only content rows read these fields.
     */
    class NearbyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPlaceName;
        TextView tvPlaceDetails;
        ImageView imageThumbnail;
        ProgressBar progressBar;
        TextView tvAddress;
        ImageView ivShare;
        TextView tvShare;
        ImageView ivNavigate;
        TextView tvNavigate;

        NearbyViewHolder(View itemView) {
            super(itemView);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
            tvPlaceDetails = itemView.findViewById(R.id.tvPlaceDetails);
            imageThumbnail = itemView.findViewById(R.id.imageThumbnail);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            ivShare = itemView.findViewById(R.id.ivShare);
            tvShare = itemView.findViewById(R.id.tvShare);
            ivNavigate = itemView.findViewById(R.id.ivNavigate);
            tvNavigate = itemView.findViewById(R.id.tvNavigate);
        }
    }
}
