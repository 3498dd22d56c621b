package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.nearby.ViewIds
import app.adapter.NearbyAdapter
import app.nearby.model.Venue
import app.nearby.model.VenueSearchResponse

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState

import o.d
import o.f
import o.t

/**
 * Holds the activity so it can dismiss the dialog and fill the hotel list from either path.
 */
class NearbyPlacesCallback(val activity: TripPlannerLandingActivity):f<VenueSearchResponse>{
    override fun onFailure(call: d<VenueSearchResponse>, t: Throwable) {
        // Dismissing only when the dialog is showing, so calling it again in a later response is
        // harmless.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss()
        }
        Toast.makeText(activity, "Cannot locate Nearby Places", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: d<VenueSearchResponse>,
        response: t<VenueSearchResponse>
    ) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss()
        }
        if (response.f()) {
            Log.d("APPRESPMNSE", " " + response.a())
            // Cleared before the body is checked, so it stays false even when the body is null or
            // holds no venues.
            AppState.shouldGoForData = false
            val callSuccess: VenueSearchResponse? = response.a()
            if (callSuccess != null) {
                val venueResponse = callSuccess.getResponse()
                val venues = venueResponse.getVenues() as ArrayList<Venue>
                // An empty result leaves any earlier adapter in place, so previous venues stay
                // visible.
                if (venues.size > 0) {
                    val nearbyAdapter = NearbyAdapter(venues, activity, VenueClickListener(this), activity.categoryName)
                    activity.findViewById<RecyclerView>(ViewIds.recyclerViewHotel).adapter = nearbyAdapter
                }
            }
        } else {
            Log.d("APPRESPMNSE", "Unsuccess " + response.d())
            Toast.makeText(activity, "Network Problem. Try again after some time. ", Toast.LENGTH_SHORT).show()
        }
    }

}
