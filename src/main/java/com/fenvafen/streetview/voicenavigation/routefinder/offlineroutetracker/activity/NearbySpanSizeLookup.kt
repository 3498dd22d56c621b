/*
 * Sizes category grid items by adapter view type: type 1 takes a single column, type 0 stretches
 * across the layout manager's full span count.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.NearbyPlacesAdapter2

internal class NearbySpanSizeLookup(
    private val adapter: NearbyPlacesAdapter2,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            1 -> 1
            0 -> layoutManager.spanCount
            else -> -1
        }
    }
}
