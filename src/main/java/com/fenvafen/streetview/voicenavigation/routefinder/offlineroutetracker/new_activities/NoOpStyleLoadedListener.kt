/*
 * Style-loaded callback that ignores the style, for setStyle calls needing no follow-up.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import com.mapbox.mapboxsdk.maps.Style

internal object NoOpStyleLoadedListener : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // no-op
    }
}
