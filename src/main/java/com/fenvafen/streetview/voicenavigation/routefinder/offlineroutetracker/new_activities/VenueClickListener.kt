/*
 * Opens TripPlannerViewerActivity for a venue tapped in the nearby list, reaching the activity
 * through the NearbyPlacesCallback that created this listener. The venue goes into the intent
 * under AppState.TOWARDS_NEARBY_VIEWER, and starting the screen is left to the interstitial
 * helper.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.content.Intent

import app.nearby.model.Venue

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper

class VenueClickListener(private val callback: NearbyPlacesCallback): app.nearby.model.VenueClickListener {
    override fun onItemClicked(venue: Venue) {
        val intent = Intent(callback.activity, TripPlannerViewerActivity:: class.java)
        intent.putExtra(AppState.TOWARDS_NEARBY_VIEWER, venue)
        InterstitialAdHelper.mediationForSimpleClickWithoutTimer(callback.activity , AdManager.admobInterstitialAdOffline , AdManager.fbInterstitialAdOffline, intent)
    }

}
