/*
 * Drives the launcher flow and the hub screen under Robolectric, with PlacesGeocoder in place of
 * the real geocoder. The flow runs from the splash through the privacy screen to the hub, then to
 * the hub's tiles, drawer, premium card and exit sheet. The tests also cover how the hub handles
 * permissions and its first location fix, and how it downloads the catalog's images on first run.
 * They share state through the "Preference" shared preferences, the static fields in AppConstants,
 * and a hidden images folder on external storage. main() preloads ads before building the hub, and
 * every helper idles the main looper so posted work has run before assertions.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.colordialog.DataFetchingDialog
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.PlacesGeocoder
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.MapMakerLandingActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.OfflineProActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.StreetViewNewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.TripPlannerLandingActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities.WeatherNewActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppConstants
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.PlaceCatalog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.drive.ImageHostServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the current main looper rather than one captured
     * at construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Order matters: the requested permissions are compared to this array as a list.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )
    /**
     * Tests that should skip the image download create this folder before opening the hub; the
     * last test deletes it to make the hub download or, offline, show the alert.
     */
    private val imagesDir get() = File(Environment.getExternalStorageDirectory(), ".New Offline Maps")

    private fun main(): MainActivity {
        AdManager.preLoadAdsOffline(app) // as SplashActivity does before the hub opens
        // setup() takes the activity through create, start and resume, and the idle runs whatever
        // the hub posted while doing so.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }
    }

    /**
     * Each call removes the intent it returns from the activity's queue, so calls must follow the
     * order in which screens were started.
     */
    private fun started(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun launcherGoesFromSplashThroughThePolicyToTheHubAndLaterRunsGoStraightOn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop() // left before 6 s
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Nine seconds pass in all, with a pause and resume in between; the checks below prove the
        // resume does not start the privacy screen a second time.
        looper.idleFor(Duration.ofSeconds(3))
        controller.pause().resume() // switched away and back
        looper.idleFor(Duration.ofSeconds(6))
        val splash = controller.get()
        val toPrivacy = started(splash)
        assertEquals(PrivacySecondActivity::class.java.name, toPrivacy.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)

        // Built from the splash's intent, just as the system would launch it.
        val privacy = Robolectric.buildActivity(PrivacySecondActivity::class.java, toPrivacy).setup().get()
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        privacy.findViewById<View>(R.id.doneBtn).performClick()
        val prefs = app.getSharedPreferences("Preference", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("FirstRun", true))
        // The stored map key must be one of the two known tokens; which one is not fixed.
        assertTrue(prefs.getString("mapbox_key_using_new", null) in listOf(AdManager.mapbox_access_token, AdManager.map_box_id_GPS_2))
        assertEquals(MainActivity::class.java.name, started(privacy).component!!.className)

        // FirstRun is now false, so a privacy screen opened without an intent skips the policy,
        // goes straight to the hub and finishes itself.
        val again = Robolectric.buildActivity(PrivacySecondActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, started(again).component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun hubTilesDrawerPremiumCardBackAndExit() {
        imagesDir.mkdirs()
        val main = main()
        // Adapter position in each grid maps to the screen its tile must open: position 0 to the
        // first class listed, and so on.
        val grids = mapOf(
            R.id.recyclerViewNavigation to listOf(OfflineMapActivity::class.java, NearbyNewActivity::class.java, RouteFinderActivity::class.java, VoiceNavigationActivity::class.java),
            R.id.recyclerViewAdvance to listOf(StreetViewNewActivity::class.java, TripPlannerLandingActivity::class.java, MapMakerLandingActivity::class.java, WeatherNewActivity::class.java)
        )
        for ((grid, screens) in grids) {
            val rv = main.findViewById<RecyclerView>(grid)
            screens.forEachIndexed { i, screen ->
                rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                assertEquals(screen.name, started(main).component!!.className)
            }
        }

        val menu = main.findViewById<NavigationView>(R.id.navView).menu
        // Rate, more apps and privacy each fire ACTION_VIEW at the URL held in the matching string
        // resource.
        for ((item, url) in mapOf(R.id.rateMenu to R.string.rate_app, R.id.moreMenu to R.string.more_app, R.id.privacyMenu to R.string.privacy_policy)) {
            menu.performIdentifierAction(item, 0)
            val view = started(main)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(app.getString(url), view.dataString)
        }
        // Sharing wraps a send intent in a chooser, so the text is read from the inner intent
        // under EXTRA_INTENT.
        menu.performIdentifierAction(R.id.shareMenu, 0)
        val chooser = started(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(app.getString(R.string.share_app), (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // Tapping remove-ads must not mark ads as purchased by itself.
        menu.performIdentifierAction(R.id.removeAdsMenu, 0)
        assertTrue(AdPurchaseChecker(main).isNotAdPurchased())

        // The premium card and the second premium view both lead to OfflineProActivity; the first
        // also shows the toast.
        main.findViewById<View>(R.id.cvPremium).performClick()
        assertEquals("Purchase Premium version for using AR Speedometer Feature.", ShadowToast.getTextOfLatestToast())
        assertEquals(OfflineProActivity::class.java.name, started(main).component!!.className)
        main.findViewById<View>(R.id.shadowLayout2).performClick()
        assertEquals(OfflineProActivity::class.java.name, started(main).component!!.className)

        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.exitSheetLayout))
        // The first back press expands the exit sheet instead of leaving; the second collapses it
        // again, and each idle lets the sheet settle.
        main.onBackPressed()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        main.onBackPressed()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        main.findViewById<View>(R.id.cvExit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun refusedPermissionsGetNoFixAndGrantedOnesGetOneWithItsAddress() {
        imagesDir.mkdirs()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The place table is static, so it is emptied before registering the one address this test
        // expects back.
        PlacesGeocoder.reset()
        PlacesGeocoder.place("10 Downing Street, London", 51.5034, -0.1276) // an address line, no locality
        val main = main()
        // The hub asks for permissions on its own at start, with the app's request code.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(AppConstants.PERMISSION_REQUEST_CODE, request.requestCode)
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // Replaying a refusal must leave the GPS provider without any location request.
        main.onRequestPermissionsResult(AppConstants.PERMISSION_REQUEST_CODE, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        looper.idle()
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())

        shadowOf(app).grantPermissions(*permissions)
        main.onRequestPermissionsResult(AppConstants.PERMISSION_REQUEST_CODE, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        looper.idle()
        assertEquals("Permissions are granted!", ShadowToast.getTextOfLatestToast())
        // This fix is about 13 m from the registered address, inside PlacesGeocoder's 50 km reach,
        // so the reverse lookup returns that address line.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5033; longitude = -0.1275 })
        looper.idle()
        assertEquals(51.5033, AppConstants.userLat, 0.0)
        assertEquals(-0.1275, AppConstants.userLng, 0.0)
        assertEquals("10 Downing Street, London", AppConstants.userAddress)
        // only the first fix is kept and the updates stop
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })
        looper.idle()
        assertEquals(51.5033, AppConstants.userLat, 0.0)
    }

    @Test
    fun firstRunDownloadsTheCatalogImagesAndOfflineShowsTheAlert() {
        // start() returns the base URL of the local image host; the failure case below restores
        // the property from it.
        ImageHostServer.start() // the catalog's image host, on this machine
        shadowOf(app).grantPermissions(*permissions)
        main()
        // The download dialog is picked from all shown dialogs by type, since others may be open
        // too.
        val dialog = ShadowDialog.getShownDialogs().first { it is DataFetchingDialog }
        val lists = mapOf(
            "Random StreetView Images" to PlaceCatalog.addRandomPlacesToList(), "World Wonders Images" to PlaceCatalog.addWorldWondersToList(),
            "Famous Places Images" to PlaceCatalog.addFamousPlacesToList(), "Railways Images" to PlaceCatalog.addRailwayStationToList(),
            "Ports Images" to PlaceCatalog.addPortsToList(), "Parks Images" to PlaceCatalog.addParksToList(), "Airport Images" to PlaceCatalog.addAirportsToList()
        )
        // A lambda, so the folders are listed again on every loop pass; a folder that does not
        // exist yet lists as null.
        val saved = { lists.keys.map { File(imagesDir, it).list()?.sorted() } }
        // Expected files are each place name lowercased with ".jpeg" appended, sorted so that
        // listing order does not matter.
        val wanted = lists.values.map { places -> places.map { it.placeName.lowercase() + ".jpeg" }.sorted() }
        val deadline = System.currentTimeMillis() + 60_000
        // Downloads run off the main thread and post progress back, so the loop sleeps and idles
        // the looper until the dialog closes and every file is in place, or 60 s pass.
        while ((dialog.isShowing || saved() != wanted) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            looper.idle()
        }
        assertFalse(dialog.isShowing)
        assertEquals(wanted, saved()) // one image per place in each of the seven folders
        // On success the progress text ends at exactly "100 %".
        assertEquals("100 %", dialog.findViewById<TextView>(R.id.progressTv).text.toString())

        // with the image host out of reach, the dialog still closes once every image has failed
        imagesDir.deleteRecursively()
        // This base URL gives no reachable host, so every download fails; the dialog must still
        // close.
        System.setProperty(ImageHostServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        main()
        // last, because the earlier download dialog is still in the shown list.
        val failing = ShadowDialog.getShownDialogs().last { it is DataFetchingDialog }
        val until = System.currentTimeMillis() + 60_000
        while (failing.isShowing && System.currentTimeMillis() < until) { Thread.sleep(50); looper.idle() }
        // The working host is restored before asserting, so a failed assertion cannot leave later
        // tests on the unreachable URL.
        System.setProperty(ImageHostServer.BASE_URL_PROPERTY, ImageHostServer.start())
        assertFalse(failing.isShowing)

        // a second start without a connection and without the folder shows the alert instead
        imagesDir.deleteRecursively()
        // With no active network and no folder, the hub shows a network alert instead of a
        // download.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main()
        val alert = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()
        assertEquals("Network Connection Required", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
