package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import com.mapbox.mapboxsdk.maps.Style

/**
 * Does nothing; the map needs no setup after the style loads.
 */
internal object StyleLoadedListener : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
    }
}
