/*
 * Handles the result of the nearby venue search started by TripPlannerLandingActivity, holding
 * that activity so it can close its progress HUD and fill its hotel RecyclerView. Both outcomes
 * dismiss the HUD first. A failed call or a non-success HTTP status shows a toast. A success
 * clears AppState.shouldGoForData and installs a NearbyAdapter whose taps go through a
 * VenueClickListener built on this callback.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.nearby.ViewIds
import app.adapter.NearbyAdapter
import app.nearby.model.Venue
import app.nearby.model.VenueSearchResponse

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyPlacesCallback(val activity: TripPlannerLandingActivity):Callback<VenueSearchResponse>{
    override fun onFailure(call: Call<VenueSearchResponse>, t: Throwable) {
        // The HUD is built cancellable, so the user may already have closed it; the check avoids
        // dismissing a dialog that is no longer showing.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss()
        }
        Toast.makeText(activity, "Cannot locate Nearby Places", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<VenueSearchResponse>,
        response: Response<VenueSearchResponse>
    ) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss()
        }
        if (response.isSuccessful()) {
            Log.d("APPRESPMNSE", " " + response.body())
            AppState.shouldGoForData = false
            val searchResponse: VenueSearchResponse? = response.body()
            // A success status with a null body shows no message and keeps whatever adapter was
            // there, though shouldGoForData has already been cleared above.
            if (searchResponse != null) {
                val venueResponse = searchResponse.getResponse()
                val venues = venueResponse.getVenues() as ArrayList<Venue>
                // An empty result takes any earlier adapter away, so no previous venues stay
                // visible.
                if (venues.size > 0) {
                    val nearbyAdapter = NearbyAdapter(venues, activity, VenueClickListener(this), activity.categoryName)
                    activity.findViewById<RecyclerView>(ViewIds.recyclerViewHotel).adapter = nearbyAdapter
                } else activity.findViewById<RecyclerView>(ViewIds.recyclerViewHotel).adapter = null
            }
        } else {
            Log.d("APPRESPMNSE", "Unsuccess " + response.errorBody())
            Toast.makeText(activity, "Network Problem. Try again after some time. ", Toast.LENGTH_SHORT).show()
        }
    }

}
