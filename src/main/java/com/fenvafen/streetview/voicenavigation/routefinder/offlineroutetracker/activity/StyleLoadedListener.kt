package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import com.mapbox.mapboxsdk.maps.Style

/**
 * Does nothing; the map needs no setup after the style loads.
 * It holds no state, so one shared instance serves every setStyle call.
 */
internal object StyleLoadedListener :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // Nothing to do once the style has loaded
    }
}
