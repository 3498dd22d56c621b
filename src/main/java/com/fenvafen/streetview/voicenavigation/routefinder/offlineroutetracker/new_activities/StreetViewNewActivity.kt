/*
 * Shows a single-column grid of preset places from seven categories, each merged with a locally
 * saved image path and a view count read from the Firebase Realtime Database. onCreate loads the
 * place catalogs and saved image paths, shows a loading dialog, then either subscribes to the
 * counts node when online or builds the grid at once from whatever counts the companion lists
 * already hold. Every counts snapshot refills the companion lists, rebuilds the merged list and
 * replaces the adapter. Item taps open map, wiki, expand or share screens, and a map tap also
 * writes an incremented count back, which in turn fires the listener again.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nearby.ViewIds
import app.adapter.PlaceAdapter
import app.callback.ItemActionListener
import app.model.ChildItem
import app.model.PlaceDetails
import app.model.PlaceInfo
import app.model.ViewCountItem
import com.facebook.ads.AdSize as FacebookAdSize
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.ExpandViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MainActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.MapAndStreetViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity.WikiViewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.ImageSaver
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceCatalog
import java.util.Locale

/**
 * Acts as the adapter's ItemActionListener, so the four onItem callbacks below receive the tapped
 * row; every one of them ignores a null place.
 */
class StreetViewNewActivity : AppCompatActivity(), ItemActionListener {
    /**
     * Held in the companion, so these counts outlive the activity and are reused by a later
     * instance that starts offline. Both lists are filled in one loop and stay index-aligned:
     * entry i of listChildIds holds the database key for entry i of listResults.
     */
    companion object {
        var listResults = ArrayList<ViewCountItem>()
        var listChildIds = ArrayList<ChildItem>()
    }

    /**
     * Replaced with a fresh instance on each rebuild rather than updated in place.
     */
    private var adapter: PlaceAdapter? = null
    private lateinit var dialogLoading: KProgressHUD
    private lateinit var databaseReference: DatabaseReference
    /**
     * Kept so onDestroy can unregister the persistent counts listener; stays null when the
     * activity started offline.
     */
    private var countsListener: ValueEventListener? = null

    /**
     * Catalog entries per category, as returned by PlaceCatalog.
     */
    private var listStreetViews = ArrayList<PlaceInfo>()
    private var listWorldWonders = ArrayList<PlaceInfo>()
    private var listFamousPlaces = ArrayList<PlaceInfo>()
    private var listRailways = ArrayList<PlaceInfo>()
    private var listPorts = ArrayList<PlaceInfo>()
    private var listParks = ArrayList<PlaceInfo>()
    private var listAirports = ArrayList<PlaceInfo>()

    /**
     * Saved image file paths per category; addDataToModelList matches them to places by name.
     */
    private var listStreetViewsPaths = ArrayList<String>()
    private var listWorldWondersPaths = ArrayList<String>()
    private var listFamousPlacesPaths = ArrayList<String>()
    private var listRailwaysPaths = ArrayList<String>()
    private var listPortsPaths = ArrayList<String>()
    private var listParksPaths = ArrayList<String>()
    private var listAirportsPaths = ArrayList<String>()

    /**
     * Merged rows per category, built by initModelsLists.
     */
    private var listStreetViewsModel = ArrayList<PlaceDetails>()
    private var listWorldWondersModel = ArrayList<PlaceDetails>()
    private var listFamousPlacesModel = ArrayList<PlaceDetails>()
    private var listRailwaysModel = ArrayList<PlaceDetails>()
    private var listPortsModel = ArrayList<PlaceDetails>()
    private var listParksModel = ArrayList<PlaceDetails>()
    private var listAirportsModel = ArrayList<PlaceDetails>()

    /**
     * Concatenation of the seven category lists in a fixed order; this exact list is handed to the
     * adapter.
     */
    private var listAllModels = ArrayList<PlaceDetails>()


    private var TAG = "StreetViewLogger:"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_view_new)
        // initViews must run before resumeCalls, because the offline branch dismisses
        // dialogLoading and onDestroy uses databaseReference, both lateinit fields set in
        // initViews.
        initLists()
        initViews()
        resumeCalls()
        initBannerAds()

    }


    private fun initLists() {
        listStreetViews = PlaceCatalog.addRandomPlacesToList()
        listWorldWonders = PlaceCatalog.addWorldWondersToList()
        listFamousPlaces = PlaceCatalog.addFamousPlacesToList()
        listRailways = PlaceCatalog.addRailwayStationToList()
        listPorts = PlaceCatalog.addPortsToList()
        listParks = PlaceCatalog.addParksToList()
        listAirports = PlaceCatalog.addAirportsToList()

        listStreetViewsPaths = ImageSaver.getFilePaths("Random StreetView Images")
        listWorldWondersPaths = ImageSaver.getFilePaths("World Wonders Images")
        listFamousPlacesPaths = ImageSaver.getFilePaths("Famous Places Images")
        listRailwaysPaths = ImageSaver.getFilePaths("Railways Images")
        listPortsPaths = ImageSaver.getFilePaths("Ports Images")
        listParksPaths = ImageSaver.getFilePaths("Parks Images")
        listAirportsPaths = ImageSaver.getFilePaths("Airport Images")

    }


    /**
     * Appends to listAllModels without clearing it, so each caller clears it first; otherwise
     * every counts update would duplicate all rows.
     */
    private fun initModelsLists() {
        listStreetViewsModel = addDataToModelList(listStreetViews, listStreetViewsPaths)
        listWorldWondersModel = addDataToModelList(listWorldWonders, listWorldWondersPaths)
        listFamousPlacesModel = addDataToModelList(listFamousPlaces, listFamousPlacesPaths)
        listRailwaysModel = addDataToModelList(listRailways, listRailwaysPaths)
        listPortsModel = addDataToModelList(listPorts, listPortsPaths)
        listParksModel = addDataToModelList(listParks, listParksPaths)
        listAirportsModel = addDataToModelList(listAirports, listAirportsPaths)
        listAllModels.addAll(listStreetViewsModel)
        listAllModels.addAll(listWorldWondersModel)
        listAllModels.addAll(listFamousPlacesModel)
        listAllModels.addAll(listRailwaysModel)
        listAllModels.addAll(listPortsModel)
        listAllModels.addAll(listParksModel)
        listAllModels.addAll(listAirportsModel)

        Log.d(TAG, "Total Size: ${listAllModels.size}")
    }


    /**
     * Builds one PlaceDetails per catalog entry. Image paths and counts are used only when the
     * folder holds exactly as many files as the category has places; otherwise every row gets the
     * placeholder path, zero views and key "No", even when counts are loaded.
     */
    private fun addDataToModelList(
        listInfo: ArrayList<PlaceInfo>,
        listPaths: ArrayList<String>,
    ): ArrayList<PlaceDetails> {

        val list = ArrayList<PlaceDetails>()
        var viewCounts = 0
        var keyFirebase = "No"
        var path = ""
        if (listInfo.size == listPaths.size) {
            for (modelInfo in listInfo) {
                // Reset for each place so a miss never carries over the previous place's values.
                path = ""
                viewCounts = 0
                keyFirebase = "No"
                for (i in listPaths.indices) {
                    // Substring test against the lowercased name: a place named Big Ben matches a
                    // path containing big ben, and the first matching path wins; a path whose name
                    // part has upper-case letters does not match.
                    if (listPaths[i].contains(modelInfo.placeName.lowercase(Locale.getDefault()))) {
                        path = listPaths[i]
                        break
                    }
                }
                // The first count entry whose name matches case-insensitively supplies the views;
                // no match leaves 0.
                for (modelFirebase in listResults) {
                    if (modelFirebase.viewName.lowercase(Locale.getDefault()) == modelInfo.placeName.lowercase(Locale.getDefault())) {
                        viewCounts = modelFirebase.viewCounts
                        break
                    }
                }
                // No break here, so with duplicate names the last matching key is kept, unlike the
                // count lookup above, which keeps the first.
                for (modelChild in listChildIds) {
                    if (modelChild.childName?.lowercase(Locale.getDefault()) == modelInfo.placeName.lowercase(Locale.getDefault())) {
                        keyFirebase = modelChild.childKey
                    }
                }
                list.add(
                    PlaceDetails(
                        path,
                        modelInfo.placeLat,
                        modelInfo.placeLng,
                        modelInfo.placeName,
                        viewCounts,
                        keyFirebase,
                        modelInfo.newUrl
                    )
                )
            }
        } else {
            for (modelInfo in listInfo) {
                // The placeholder path is the text Empty- followed by the numeric id of
                // image_empty.
                path = "Empty-${R.drawable.image_empty}"
                list.add(
                    PlaceDetails(
                        path,
                        modelInfo.placeLat,
                        modelInfo.placeLng,
                        modelInfo.placeName,
                        0,
                        "No",
                        modelInfo.newUrl
                    )
                )
            }
        }
        return list

    }


    private fun initViews() {
        databaseReference =
            FirebaseDatabase.getInstance().getReference("Offline Maps App")
        // Created here and shown at once; the listener or the offline branch of resumeCalls
        // dismisses it once rows are built.
        dialogLoading = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Loading 360 Views").setMaxProgress(100)
            .setAutoDismiss(true).setCancellable(false).setAnimationSpeed(1).setDimAmount(0.5f)
        // Any failure to show the dialog is swallowed so loading still continues.
        try {
            dialogLoading.show()
        } catch (e: Exception) {
        }
    }


    /**
     * Clears the merged lists before rebuilding so rows are not appended twice. Online, the grid
     * is built later in the listener; offline, it is built now with counts left in the companion
     * lists from an earlier load, or zero when none were loaded.
     */
    private fun resumeCalls() {
        listAllModels.clear()
        listStreetViewsModel.clear()
        listWorldWondersModel.clear()
        listFamousPlacesModel.clear()
        listRailwaysModel.clear()
        listPortsModel.clear()
        listParksModel.clear()
        listAirportsModel.clear()
        if (AppUtils.isConnectivityAvailable(this)) {
            getStreetViewCountDataFromFirebase()
        } else {
            initModelsLists()
            adapter = PlaceAdapter(listAllModels, this, this)
            // One column, so the grid behaves as a vertical list.
            findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
                GridLayoutManager(this, 1)
            findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
            dialogLoading.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Detaches the persistent listener so later snapshots stop rebuilding the grid after
        // destroy; the field points at the same path the listener was registered on.
        countsListener?.let { databaseReference.child("Street View Counts").removeEventListener(it) }
        super.onDestroy()
    }

    private fun getStreetViewCountDataFromFirebase() {
        // A local reference to the same path as the field, used only to register the listener.
        val databaseReference = FirebaseDatabase.getInstance()
            .getReference("Offline Maps App")
        // addValueEventListener stays registered, so onDataChange runs with the first snapshot and
        // again on every later change under this node, including the writes made by
        // updateViewToFirebase.
        countsListener = databaseReference.child("Street View Counts")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Clearing all three lists makes each snapshot a full replacement rather than
                    // a merge.
                    listResults.clear()
                    listChildIds.clear()
                    listAllModels.clear()
                    for (snap in snapshot.children) {
                        // Each child is read as a ViewCountItem, and its key is paired with that
                        // item's viewName so positions in the two lists match.
                        listResults.add(snap.getValue(ViewCountItem::class.java)!!)
                        listChildIds.add(
                            ChildItem(
                                snap.key,
                                snap.getValue(ViewCountItem::class.java)!!.viewName
                            )
                        )
                        Log.d(TAG, ": ${listResults.size}")
                    }
                    initModelsLists()
                    // A new adapter is created on each snapshot, so the grid is rebuilt after
                    // every count change.
                    adapter = PlaceAdapter(listAllModels, this@StreetViewNewActivity, this@StreetViewNewActivity)
                    findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = GridLayoutManager(this@StreetViewNewActivity, 1)
                    findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
                    try {
                        dialogLoading.dismiss()
                    } catch (e: Exception) {
                    }
                }

                // On a cancelled read the dialog is closed but no rows are built, leaving the grid
                // empty.
                override fun onCancelled(error: DatabaseError) {
                    try {
                        dialogLoading.dismiss()
                    } catch (e: Exception) {
                    }
                }
            })
    }

    override fun onItemClicked(place: PlaceDetails?) {
        place?.let {
            val intent = Intent(this, MapAndStreetViewActivity::class.java)
            intent.putExtra("STREET_VIEWS_TO_THEIR_VIEWS", place)
            // The intent is handed to the ad helper instead of being started here.
            InterstitialAdHelper.mediationForSimpleClickWithoutTimer(
                this,
                AdManager.admobInterstitialAdOffline,
                AdManager.fbInterstitialAdOffline,
                intent
            )
            // The count write happens only when a network is available; offline taps are not
            // counted.
            if (AppUtils.isConnectivityAvailable(this)) {
                updateViewToFirebase(place)
            }
        }
    }

    /**
     * The in-memory count is incremented first, and then the new total is written to viewCounts
     * under the key read with that count. The value written is absolute, not a server-side
     * increment.
     */
    private fun updateViewToFirebase(place: PlaceDetails) {
        for (modelFirebase in listResults) {
            if (modelFirebase.viewName.lowercase(Locale.getDefault()) == place.placeName.lowercase(Locale.getDefault())) {
                modelFirebase.viewCounts++
                Log.d(TAG, "" + modelFirebase.viewCounts)
                // The key is looked up by position, relying on listResults and listChildIds being
                // filled in the same order in onDataChange.
                databaseReference.child("Street View Counts")
                    .child(listChildIds[listResults.indexOf(modelFirebase)].childKey)
                    .child("viewCounts")
                    .setValue(modelFirebase.viewCounts)
                break
            }
        }
    }

    /**
     * Passes only the place name to the wiki screen.
     */
    override fun onItemInfoClicked(place: PlaceDetails?) {
        place?.let {
            val intent = Intent(this, WikiViewActivity::class.java)
            intent.putExtra("STREET_VIEWER_WIKI_KEY", place.placeName)
            startActivity(intent)
        }
    }

    override fun onItemShareClicked(place: PlaceDetails?) {
        sharePlaceDetails(place)
    }

    override fun onItemExpandClicked(place: PlaceDetails?) {
        place?.let {
            val intent = Intent(this, ExpandViewActivity::class.java)
            // Passes only the image path, which can be the Empty- placeholder text.
            intent.putExtra("STREET_VIEW_TO_EXPANDABLE_ACTIVITY", place.imagePath)
            startActivity(intent)
        }
    }

    /**
     * Builds a plain-text message with the place name, coordinates, a maps query made from them
     * (lat 48.85 and lng 2.29 give q=48.85,2.29) and the rate_app string, then opens the system
     * chooser; any exception is only printed.
     */
    private fun sharePlaceDetails(place: PlaceDetails?) {
        place?.let {
            try {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                var messageToSend =
                    buildString {
                        append("Place Name: ")
                        append(place.placeName).append("\n")
                        append("Place Details:\n")
                        append("Latitude: ")
                        append(place.placeLat)
                        append("\n")
                        append("Longitude: ")
                        append(place.placeLng).append("\n")
                        append("Location: ")
                        append("https://maps.google.com/?q=")
                        append(place.placeLat)
                        append(",")
                        append("${place.placeLng}\n\n")
                        append(
                            "Download App From Play store ${
                                getString(R.string.rate_app)
                            }"
                        )
                    }
                messageToSend += "\n\n"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ")
                sendIntent.putExtra(Intent.EXTRA_TEXT, messageToSend)
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share Details using..."
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // While the loading dialog is showing, back only closes it; otherwise the MainActivity
        // intent goes to the ad helper.
        if (dialogLoading.isShowing()) {
            try {
                dialogLoading.dismiss()
            } catch (e: Exception) {
            }
        } else {
            val intent = Intent(this, MainActivity::class.java)
            InterstitialAdHelper.mediationOnBackPressedWithSwipe(
                this,
                AdManager.admobInterstitialAdOffline,
                AdManager.fbInterstitialAdOffline,
                intent
            )
        }
    }

    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val container = findViewById<LinearLayout>(R.id.adContainer)
        // Both banner views are created every time, but loading is requested only when ads have
        // not been purchased.
        val admobAd = com.google.android.gms.ads.AdView(this)
        admobAd.adSize = com.google.android.gms.ads.AdSize.BANNER
        admobAd.adUnitId = AdManager.banner_admob_inApp
        val facebookAd = com.facebook.ads.AdView(
            this,
            getString(R.string.streetViewNew_banner_id), FacebookAdSize.BANNER_HEIGHT_50
        )
        if (adPurchaseChecker.isNotAdPurchased())
            AdManager.loadBannerForMainMediation(container, admobAd, facebookAd)
    }

}
