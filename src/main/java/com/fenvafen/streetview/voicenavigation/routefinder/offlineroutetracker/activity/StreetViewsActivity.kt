/*
 * Shows place categories as horizontal tabs, each backed by a swipeable pager of
 * StreetViewFragment pages built from a local place catalog and locally saved image paths.
 * onCreate builds the views and raw lists first. It then either waits for Firebase view counts or,
 * when offline, builds the pages at once; both routes show tab 0 and dismiss the loading dialog.
 * addDataToFragmentList joins each place with an image path, a view count and a child key, reading
 * the companion lists that the Firebase listener refills. Tab clicks swap in a new pager adapter,
 * and the search field and icon open SearchedStreetViewActivity with the trimmed text.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceCatalog
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.ImageSaver
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceTabs
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.ZoomOutPageTransformer
import app.nearby.ViewIds
import app.adapter.FragmentsPagerAdapter
import app.adapter.TabAdapter
import app.callback.TabClickListener
import app.model.ChildItem
import app.model.PlaceDetails
import app.model.PlaceInfo
import app.model.ViewCountItem
import app.streetview.StreetViewFragment
import java.util.Locale

class StreetViewsActivity : AppCompatActivity(), TabClickListener, View.OnClickListener,TextView.OnEditorActionListener {

    /**
     * These lists are shared by every instance for the life of the process. They are filled side
     * by side, one entry per database child, so the same index in both refers to the same child.
     * The offline path never clears them, so a later offline launch reuses counts from an earlier
     * online load in the same process; otherwise they are empty and every place gets count 0 and
     * key "No".
     */
    companion object{
        var listResults = ArrayList<ViewCountItem>()
        var listChildIds = ArrayList<ChildItem>()
    }

    private lateinit var dialogLoading : KProgressHUD
    /**
     * Kept so onDestroy can detach the exact listener it registered; it stays null when onCreate
     * takes the offline path.
     */
    private var countsListener : ValueEventListener? = null
    private lateinit var editText : EditText
    private lateinit var clearBtn : ImageView
    private lateinit var adapter : TabAdapter
    private lateinit var viewPager : ViewPager
    private lateinit var rvTabs : RecyclerView
    /**
     * These start empty and are only replaced by initFragmentLists, so a tab click before the
     * first build gives an empty pager.
     */
    private var listStreetViewsFragment = ArrayList<StreetViewFragment>()
    private var listWorldWondersFragment = ArrayList<StreetViewFragment>()
    private var listFamousPlacesFragment = ArrayList<StreetViewFragment>()
    private var listRailwaysFragment = ArrayList<StreetViewFragment>()
    private var listPortsFragment = ArrayList<StreetViewFragment>()
    private var listParksFragment = ArrayList<StreetViewFragment>()
    private var listAirportsFragment = ArrayList<StreetViewFragment>()

    private var tabsList = ArrayList<String>()
    private var listStreetViews = ArrayList<PlaceInfo>()
    private var listWorldWonders = ArrayList<PlaceInfo>()
    private var listFamousPlaces = ArrayList<PlaceInfo>()
    private var listRailways = ArrayList<PlaceInfo>()
    private var listPorts = ArrayList<PlaceInfo>()
    private var listParks = ArrayList<PlaceInfo>()
    private var listAirports = ArrayList<PlaceInfo>()

    /**
     * Each path list pairs with the place list of the same category; the two must have equal sizes
     * for addDataToFragmentList to match images at all.
     */
    private var listStreetViewsPaths = ArrayList<String>()
    private var listWorldWondersPaths = ArrayList<String>()
    private var listFamousPlacesPaths = ArrayList<String>()
    private var listRailwaysPaths = ArrayList<String>()
    private var listPortsPaths = ArrayList<String>()
    private var listParksPaths = ArrayList<String>()
    private var listAirportsPaths = ArrayList<String>()
    private var frameLayout : FrameLayout? = null
    private var layoutAdmobNative : LinearLayout? = null
    private var nativeAdContainer : LinearLayout? = null
    private var adsLayout1 : View? = null
    private var adsLayout2 : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_views)

        setupViews()
        initLists()
        // setupViews must run before either branch, because both use adapter, viewPager and
        // dialogLoading, and initLists must run before initFragmentLists reads the place and path
        // lists.
        if(AppUtils.isConnectivityAvailable(this)){
            getStreetViewCountDataFromFirebase()
        }
        else{
            initFragmentLists()
            setPagerAdapter(listStreetViewsFragment)
            adapter.setPosSelected(0)
            adapter.notifyDataSetChanged()
            dialogLoading.dismiss()
        }
    }

    /**
     * Returns true for every action id, so the field consumes other editor actions too. Search and
     * Done start the search screen even when the trimmed text is empty.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE) {

            // Hide keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)

            val searchedStreetViewText: String = editText.text.toString().trim()
            val intent = Intent (this, SearchedStreetViewActivity::class.java)
            intent.putExtra("SEARCHED_STREET_VIEW_KEY", searchedStreetViewText)
            startActivity(intent)
        }
        return true
    }

    override fun onDestroy() {
        // The reference path must be the same one used when the listener was added, or the
        // listener stays attached after the activity is gone.
        countsListener?.let { FirebaseDatabase.getInstance().getReference("Offline Maps App").child("Street View Counts").removeEventListener(it) }
        super.onDestroy()
    }
    private fun getStreetViewCountDataFromFirebase(){

        val databaseReference = FirebaseDatabase.getInstance().getReference("Offline Maps App")

        // This listener fires on every later change as well as once at first, until onDestroy
        // removes it. Each time it rebuilds all the fragment lists and replaces the pager adapter
        // on tab 0.
        countsListener = databaseReference.child("Street View Counts").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                listResults.clear()
                listChildIds.clear()

                // Each child adds one ViewCountItem and one ChildItem pairing the child key with
                // that item's viewName, which addDataToFragmentList later matches against place
                // names.
                for (snapshot in dataSnapshot.children){

                    listResults.add(snapshot.getValue(ViewCountItem::class.java)!!)
                    listChildIds.add(ChildItem(snapshot.key,snapshot.getValue(ViewCountItem::class.java)!!.viewName))
                    Log.d("MYRESULTS", ": ${listResults.size}")
                }
                initFragmentLists()
                setPagerAdapter(listStreetViewsFragment)
                adapter.setPosSelected(0)
                adapter.notifyDataSetChanged()
                dialogLoading.dismiss()
            }

            override fun onCancelled(databaseError: DatabaseError) {
                dialogLoading.dismiss()
            }
        })
    }

    private fun initLists() {

        listStreetViews = PlaceCatalog.addRandomPlacesToList()
        listWorldWonders = PlaceCatalog.addWorldWondersToList()
        listFamousPlaces = PlaceCatalog.addFamousPlacesToList()
        listRailways = PlaceCatalog.addRailwayStationToList()
        listPorts = PlaceCatalog.addPortsToList()
        listParks = PlaceCatalog.addParksToList()
        listAirports = PlaceCatalog.addAirportsToList()

        // Initialize Arrays
        listStreetViewsPaths = ImageSaver.getFilePaths("Random StreetView Images")
        listWorldWondersPaths = ImageSaver.getFilePaths("World Wonders Images")
        listFamousPlacesPaths = ImageSaver.getFilePaths("Famous Places Images")
        listRailwaysPaths = ImageSaver.getFilePaths("Railways Images")
        listPortsPaths = ImageSaver.getFilePaths("Ports Images")
        listParksPaths = ImageSaver.getFilePaths("Parks Images")
        listAirportsPaths = ImageSaver.getFilePaths("Airport Images")
    }

    private fun initFragmentLists(){

        listStreetViewsFragment = addDataToFragmentList(listStreetViews,listStreetViewsPaths)
        listWorldWondersFragment = addDataToFragmentList(listWorldWonders,listWorldWondersPaths)
        listFamousPlacesFragment = addDataToFragmentList(listFamousPlaces,listFamousPlacesPaths)
        listRailwaysFragment = addDataToFragmentList(listRailways,listRailwaysPaths)
        listPortsFragment = addDataToFragmentList(listPorts,listPortsPaths)
        listParksFragment = addDataToFragmentList(listParks,listParksPaths)
        listAirportsFragment = addDataToFragmentList(listAirports,listAirportsPaths)

    }

    /**
     * Builds one fragment per place, in catalog order. Each page gets an image path, a view count
     * and a database child key, or defaults of "", 0 and "No" when nothing matches. When the two
     * lists differ in size, no matching is done and every place gets a placeholder image.
     */
    private fun addDataToFragmentList(listPlace : ArrayList<PlaceInfo>, listPath: ArrayList<String>): ArrayList<StreetViewFragment>{

        val tempList = ArrayList<StreetViewFragment>()
        var matchedPath = ""
        var placeViewCount  = 0
        var foundChildKey = "No"

        // Only a size check; it does not prove that each path belongs to a distinct place.
        if (listPlace.size == listPath.size){

            for (place in listPlace){
                matchedPath = ""
                placeViewCount = 0
                foundChildKey = "No"
                for (i in listPath.indices){
                    // Substring test against the path as stored, with only the place name
                    // lowercased. For example, a place named "Grand Park" matches a path ending in
                    // "grand park.jpg" but not one ending in "Grand Park.jpg". The first matching
                    // path wins, and a path containing a shorter name can be taken by that place
                    // too.
                    if (listPath[i].contains(place.placeName.lowercase(Locale.getDefault()))){
                        matchedPath = listPath[i]
                        break
                    }
                }

                // Compared case-insensitively on both sides; the first matching item supplies the
                // count.
                for (items in listResults){
                    if (items.viewName.lowercase(Locale.getDefault()) == place.placeName.lowercase(Locale.getDefault())){
                        placeViewCount = items.viewCounts
                        break
                    }
                }
                // Unlike the two loops above there is no break, so if two children share a name
                // the last one's key is used.
                for (child in listChildIds){
                    if (child.childName?.lowercase(Locale.getDefault()) == place.placeName.lowercase(Locale.getDefault())){
                        foundChildKey = child.childKey
                    }
                }
                tempList.add(StreetViewFragment.getInstance(
                    PlaceDetails(
                        matchedPath, place.placeLat, place.placeLng, place.placeName, placeViewCount,foundChildKey,place.newUrl
                    )))
            }
        }
        else{
            // Add Empty New Image With Place Name
            for (place in listPlace){
                // Encodes the placeholder drawable's resource id after the "Empty-" prefix, so the
                // path string itself marks a page with no saved image.
                matchedPath = "Empty-${R.drawable.image_empty}"
                tempList.add(StreetViewFragment.getInstance(
                    PlaceDetails(
                        matchedPath, place.placeLat, place.placeLng, place.placeName,0,"No",place.newUrl
                    )))
            }
        }
        return tempList

    }

    private fun setupViews() {

        editText = findViewById(R.id.editText)
        clearBtn = findViewById(R.id.clearBtn)

        editText.setOnEditorActionListener(this)
        clearBtn.setOnClickListener(this)
        // The search icon, clear button and editor all route to this activity's listeners; onClick
        // tells the first two apart by view id.
        findViewById<ImageView>(ViewIds.searchIcon).setOnClickListener (this)

        rvTabs = findViewById(R.id.rvTabs)
        rvTabs.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        tabsList = PlaceTabs.getTabList()
        adapter = TabAdapter(tabsList, this)
        rvTabs.adapter = adapter

        viewPager = findViewById(R.id.viewPager)
        viewPager.setPadding(30,10,30,10)
        viewPager.setPageTransformer(true,ZoomOutPageTransformer())

        // The dialog is shown last here and is dismissed only by onCreate's offline branch or by
        // one of the Firebase callbacks. Because it is not cancellable, the user waits for one of
        // those.
        dialogLoading = KProgressHUD.create(this)
        dialogLoading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        dialogLoading.setLabel("Loading Images")
        dialogLoading.setMaxProgress(100)
        dialogLoading.setAutoDismiss(true)
        dialogLoading.setCancellable(false)
        dialogLoading.setAnimationSpeed(1)
        dialogLoading.setDimAmount(0.5f)
        dialogLoading.show()
    }

    /**
     * A fresh adapter is built for the given list on every call, so switching tabs replaces the
     * whole page set instead of updating the old adapter.
     */
    private fun setPagerAdapter(list: ArrayList<StreetViewFragment>){
        val pagerAdapter: PagerAdapter = FragmentsPagerAdapter(supportFragmentManager, list)
        viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current one alive, so the neighbours are ready when
        // swiping.
        viewPager.offscreenPageLimit = 1
        pagerAdapter.notifyDataSetChanged()
    }

    override fun clickForTabItem(position: Int) {

        // Positions 0 to 6 map to the categories in the same order initLists loads them; any other
        // position is ignored and the current pager stays.
        when (position) {
            0 -> {
                setPagerAdapter(listStreetViewsFragment)
            }
            1 -> {
                setPagerAdapter(listWorldWondersFragment)
            }
            2 -> {
                setPagerAdapter(listFamousPlacesFragment)
            }
            3 -> {
                setPagerAdapter(listRailwaysFragment)
            }
            4 -> {
                setPagerAdapter(listPortsFragment)
            }
            5 -> {
                setPagerAdapter(listParksFragment)
            }
            6 -> {
                setPagerAdapter(listAirportsFragment)
            }
        }
    }

    /**
     * super is not called, so this activity takes no default back action itself; the helper gets
     * the MainActivity intent and the two offline interstitial ads.
     */
    override fun onBackPressed() {

        val intent = Intent(this, MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline,
            intent
        )
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.clearBtn -> {
                editText.setText("")
            }
            // Same launch as the editor's search action, with the trimmed text passed under the
            // same key, including when it is empty.
            R.id.searchIcon-> {
                val searchedStreetViewText: String = editText.text.toString().trim()
                val intent = Intent (this, SearchedStreetViewActivity::class.java)
                intent.putExtra("SEARCHED_STREET_VIEW_KEY", searchedStreetViewText)
                startActivity(intent)
            }
        }
    }
}
