package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.NearbyPlacesAdapter2

/**
 * Items of view type 1 take one column; type 0 spans the whole grid row.
 */
internal class NearbySpanSizeLookup(
    private val adapter: NearbyPlacesAdapter2,
    private val span2Manager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(i: Int): Int {
        return when (adapter.getItemViewType(i)) {
            1 -> 1
            0 -> span2Manager.spanCount
            else -> -1
        }
    }
}
