package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import com.mapbox.mapboxsdk.maps.Style

/**
 * It holds no state, so one shared instance serves every setStyle call.
 */
object StyleLoadedListener :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // Nothing to do once the style has loaded
    }
}
