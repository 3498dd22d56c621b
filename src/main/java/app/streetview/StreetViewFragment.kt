/*
 * Shows one place passed in as a PlaceDetails: its picture, name and view count, with taps that
 * open other screens. getInstance puts the model in the arguments bundle, and initViews reads it
 * back under the same key, so both must keep that key. onAttach stores the context before
 * onCreateView runs, and the Glide calls and intents depend on it. Tapping the picture hands a map
 * and street view intent to the ad helper and, when online, adds one to the place's count in the
 * list shared through StreetViewsActivity and writes it to Firebase.
 */
package app.streetview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.PlaceDetails
import app.model.ViewCountItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.makeramen.roundedimageview.RoundedImageView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.ExpandViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MapAndStreetViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.StreetViewsActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.WikiViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import java.util.Locale

class StreetViewFragment : Fragment(), View.OnClickListener {

    private lateinit var streetViewIv: RoundedImageView
    private lateinit var streetViewTv: TextView
    private lateinit var readMoreTv: TextView
    private lateinit var expandIv: ImageView
    private lateinit var viewTv: TextView
    private lateinit var databaseReference: DatabaseReference
    private var modelReceived: PlaceDetails? = null
    /**
     * Set in onAttach; reading it before the fragment is attached throws, because it is lateinit.
     */
    private lateinit var mContext: Context

    companion object {
        /**
         * Arguments survive when the system recreates the fragment, so the model is still there
         * after a configuration change.
         */
        fun getInstance(model: PlaceDetails): StreetViewFragment {
            val bundle = Bundle()
            bundle.putParcelable("STREET_VIEWER_FRAGMENT_KEY", model)
            val fragment = StreetViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_new_street_view, container, false
        )
        initViews(view)
        return view
    }


    private fun initViews(view: View) {
        databaseReference =
            FirebaseDatabase.getInstance().getReference("Offline Maps App")
        streetViewIv = view.findViewById(R.id.streetViewIv)
        expandIv = view.findViewById(R.id.expandIv)
        viewTv = view.findViewById(R.id.viewTv)
        streetViewTv = view.findViewById(R.id.streetViewTv)
        readMoreTv = view.findViewById(R.id.readMoreTv)
        streetViewIv.setOnClickListener(this)
        expandIv.setOnClickListener(this)
        readMoreTv.setOnClickListener(this)

        // This is null when the fragment was made without getInstance; the views then keep their
        // layout defaults.
        modelReceived = arguments?.getParcelable("STREET_VIEWER_FRAGMENT_KEY")

        modelReceived?.let {
            // For a path such as "Empty-42", split gives ["Empty", "42"] and Glide loads resource
            // 42. If there is no "-" or the second part is not an int, the exception is swallowed
            // and the picture stays blank.
            if (it.imagePath.contains("Empty")) {
                // image path holds a drawable resource id after the "-"
                try {
                    val imagePath = modelReceived!!.imagePath
                    val parts = imagePath.split("-")
                    val id = parts[1].toInt()
                    Glide.with(mContext).load(id)
                        .into(streetViewIv)
                } catch (e: Exception) {

                }
            } else {
                // Any other path goes straight to Glide with both memory and disk caching off, so
                // each display fetches it again.
                Glide.with(mContext).load(modelReceived!!.imagePath)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(streetViewIv)
            }

            streetViewTv.text = it.placeName
            // The count shown here is the one from the model and is not refreshed when
            // updateViewToFirebase raises it.
            viewTv.text = it.placeViewCounts.toString()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.streetViewIv -> {
                modelReceived?.let {
                    val intent = Intent(mContext, MapAndStreetViewActivity::class.java)
                    intent.putExtra("STREET_VIEWS_TO_THEIR_VIEWS", it)
                    // The intent is handed to the ad helper rather than started here.
                    InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                        mContext,
                        AdManager.admobInterstitialAdOffline,
                        AdManager.fbInterstitialAdOffline,
                        intent
                    )
                    // Offline taps leave the count unchanged, both in memory and in Firebase.
                    if (AppUtils.isConnectivityAvailable(mContext)) {
                        updateViewToFirebase()
                    }
                }
            }
            R.id.expandIv -> {
                val intent = Intent(mContext, ExpandViewActivity::class.java)
                intent.putExtra(
                    "STREET_VIEW_TO_EXPANDABLE_ACTIVITY", modelReceived!!.imagePath
                )
                startActivity(intent)
            }

            R.id.readMoreTv -> {
                modelReceived?.let {
                    val intent = Intent(mContext, WikiViewActivity::class.java)
                    intent.putExtra(
                        "STREET_VIEWER_WIKI_KEY", modelReceived!!.placeName
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun updateViewToFirebase() {
        // Entries are matched by name, ignoring case, and only the first match is counted because
        // of the break.
        for (modelFirebase: ViewCountItem in StreetViewsActivity.listResults) {
            if (modelFirebase.viewName.lowercase(Locale.getDefault()) == modelReceived!!.placeName.lowercase(Locale.getDefault())) {
                // This changes the shared list item in place, so a later tap for the same place
                // adds to the new value.
                modelFirebase.viewCounts += 1
                Log.d("ADDITION", "" + modelFirebase.viewCounts)
                // listChildIds is read at the same index as the match in listResults, so the two
                // lists must stay the same length and in the same order.
                val reference = databaseReference.child("Street View Counts")
                // The count is stored under "Street View Counts/<key>/viewCounts" below the app
                // root reference, with the key read together with that count.
                reference.child(StreetViewsActivity.listChildIds[StreetViewsActivity.listResults.indexOf(modelFirebase)].childKey).child("viewCounts")
                    .setValue(modelFirebase.viewCounts)
                break
            }
        }
    }
}
