/*
 * Holds process-wide mutable values in a companion object: a flag, a shared list of Venue objects,
 * and two string keys.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import app.model.Venue

class AppState {
    companion object {
        var shouldGoForData = true
        var listOfNearbyPlaces = ArrayList<Venue>()
        var TOWARDS_NEARBY_VIEWER = "TOWARDS_NEARBY_VIEWER"

        var OFFLINE_PURCHASE_PREFS = "OFFLINE_PURCHASE_PREFS"


    }
}
