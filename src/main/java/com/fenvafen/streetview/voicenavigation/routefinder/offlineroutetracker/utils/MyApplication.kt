/*
 * Starts the app's shared services once per process and then keeps ad settings in step with a
 * remote database. onCreate stores the instance for getStr, initializes Firebase, Mobile Ads and
 * Audience Network, and passes caviar_dreams_font.ttf to FontHelper for the DEFAULT and MONOSPACE
 * names. Its last step subscribes to a Realtime Database node. On every change, each child is
 * mapped to AppConfig and copied into the static fields of AdManager, imported here as AdSettings,
 * so other code reads whatever the latest snapshot set.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import androidx.multidex.MultiDexApplication
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager as AdSettings
import app.model.AppConfig
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class MyApplication : MultiDexApplication() {
    companion object {
        var myApplication: MyApplication? = null

        /**
         * Works only after onCreate has set myApplication; called earlier, the !! throws.
         */
        @JvmStatic
        fun getStr(resId: Int): String {
            return myApplication!!.getString(resId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        myApplication = this
        // Firebase is initialized before getDataFromFirebase asks FirebaseDatabase for its
        // instance, which needs a default app.
        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this, getString(R.string.appid_admob))
        AudienceNetworkAds.initialize(this)
        FontHelper.setDefaultFontForOfflineApp(this,
            "DEFAULT",
            "caviar_dreams_font.ttf"
        )
        FontHelper.setDefaultFontForOfflineApp(this,
            "MONOSPACE",
            "caviar_dreams_font.ttf"
        )
        getDataFromFirebase()
    }

    private fun getDataFromFirebase() {
        val adsReference = FirebaseDatabase.getInstance().reference.child("Offline Maps Ads")
        adsReference.child(getString(R.string.firebse_node_name))
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // With several children, each readable one overwrites the same fields, so the
                    // last one in snapshot order wins.
                    for (childrenSnap: DataSnapshot in dataSnapshot.children) {
                        try {
                            val appConfig = childrenSnap.getValue(AppConfig::class.java)
                            // This flag and the AdMob IDs from local resources are set before the
                            // null check, so they change even for a child that fails to map.
                            AdSettings.haveGotSnapshot = true
                            AdSettings.appid_admob_inApp = getString(R.string.appid_admob)
                            AdSettings.interstitial_admob_inApp = getString(R.string.interstitial_admob)
                            AdSettings.banner_admob_inApp = getString(R.string.banner_admob)
                            AdSettings.medium_admob_inApp = getString(R.string.medium_admob)
                            AdSettings.native_admob_inApp = getString(R.string.native_admob)
                            appConfig?.apply {
                                AdSettings.fb_banner_id_inApp_1 = fb_banner_id_inApp
                                AdSettings.fb_medium_rect_inApp_1 = fb_medium_rect_inApp
                                AdSettings.fb_interstitial_id_inApp_1 = fb_interstitial_id_inApp
                                AdSettings.fb_native_id_inApp_1 = fb_native_inApp
                                AdSettings.mapbox_access_token = mapbox_token_value
                                AdSettings.map_box_id_GPS_2 = map_box_id_GPS_2
                                AdSettings.ad_click_value_key_var = appConfig.ad_click_value
                                AdSettings.interstitialtime = appConfig.interstitialtime
                                AdSettings.current_counter = appConfig.current_counter
                                AdSettings.ad_impression_value_key_var = appConfig.ad_impression_value
                                // Click rate as a percentage: 5 clicks over 200 impressions gives
                                // 5*100/200 = 2.5; with zero impressions the float division yields
                                // Infinity or NaN rather than throwing.
                                AdSettings.percentage = (((AdSettings.ad_click_value_key_var.toFloat())
                                        * 100) / AdSettings.ad_impression_value_key_var.toFloat())
                            } ?: throw NullPointerException()
                        } catch (e: Exception) {
                            // entries that cannot be read are skipped
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }
            })
    }
}
