/*
 * Wraps android.location.Geocoder for four synchronous lookups. Three are reverse lookups that
 * take the first result for a coordinate and return its address line, locality or country name.
 * The fourth is a forward lookup from text to a LatLng. Every method checks Geocoder.isPresent
 * first and turns a missing service, an empty result or a failed lookup into a fixed fallback:
 * "Location", "Start" or null.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.google.android.gms.maps.model.LatLng

class LocationHelper {

    companion object {
        /**
         * Returns the first address line of the nearest match; "Location" comes back when no
         * geocoder is present, nothing matches, or the lookup or the cast to ArrayList throws.
         */
        fun getAddressFromLocation(mContext : Context,lat:Double,lng:Double) : String{
            val geocoder = Geocoder(mContext)
            if (!Geocoder.isPresent()) {
                return "Location"
            }
            try {

                var address = ""
                var city : String? = ""

                // Only one result is requested, so addresses[0] is the only candidate.
                val addresses = geocoder.getFromLocation(
                    lat,
                    lng, 1
                ) as ArrayList<Address>
                Log.d("LocationHelper"," " + addresses.size)
                if(addresses.size > 0){

                    // The locality is only logged and may be null.
                    city =  addresses[0].locality
                    address =  addresses[0].getAddressLine(0)


                    try {
                        Log.d("LocationHelper", "$city:$address")
                    }catch (e:Exception){

                    }

                    return address

                } else {
                    return "Location"
                }
            }
            catch (e:Exception){
                return "Location"
            }
        }

        /**
         * Returns the locality of the first match. The country name is read only for the log line,
         * and its inner try keeps a failure there from changing the result; the fallback is
         * "Start" in the same cases as the other lookups.
         */
        fun getCityFromLocation(mContext : Context,lat:Double,lng:Double) : String{
            val geocoder = Geocoder(mContext)
            if (!Geocoder.isPresent()) {
                return "Start"
            }
            try {

                var address = ""
                var city  = ""

                val addresses = geocoder.getFromLocation(
                    lat,
                    lng, 1
                ) as ArrayList<Address>
                Log.d("LocationHelper"," " + addresses.size)
                if(addresses.size > 0){

                    city =  addresses[0].locality


                    try {
                        address = addresses[0].countryName
                        Log.d("LocationHelper", "$city:$address")
                    }catch (e:Exception){

                    }

                    return city

                } else {
                    return "Start"
                }
            }
            catch (e:Exception){
                return "Start"
            }
        }

        /**
         * Returns the country name, or "Location" on any failure, including a null country.
         */
        fun getCountryFromLocation(mContext : Context,lat:Double,lng:Double) : String{
            val geocoder = Geocoder(mContext)
            if (!Geocoder.isPresent()) {
                return "Location"
            }
            try {

                var address = ""
                var city : String? = ""

                val addresses = geocoder.getFromLocation(
                    lat,
                    lng, 1
                ) as ArrayList<Address>
                Log.d("LocationHelper"," " + addresses.size)
                if(addresses.size > 0){

                    city =  addresses[0].locality

                    address =  addresses[0].countryName

                    try {
                        Log.d("LocationHelper", "$city:$address")
                    }catch (e:Exception){

                    }

                    return address

                } else {
                    return "Location"
                }
            }
            catch (e:Exception){
                return "Location"
            }
        }

        /**
         * Forward-geocodes free text, asking for up to five matches but using only the first;
         * returns null when no geocoder exists, nothing matches, or the lookup throws, so callers
         * must handle null.
         */
        fun getLocationFromAddress(context: Context, strAddress:String) : LatLng?{
            val coder = Geocoder(context)

            if (!Geocoder.isPresent()) {
                return null
            }

            try {
                val address = coder.getFromLocationName(strAddress,5) as ArrayList<Address>
                if (address.size > 0){
                    val location = address[0]
                    return LatLng(location.latitude,location.longitude)
                }
            }
            catch (ex: Exception){
                ex.printStackTrace()
            }
            return null
        }

    }
}
