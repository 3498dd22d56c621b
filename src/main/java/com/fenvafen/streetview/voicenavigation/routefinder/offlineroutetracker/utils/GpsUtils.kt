/*
 * Static helper that asks LocationManager whether the GPS provider is on. Only when it is off does
 * it show a dialog: Yes opens the system location settings, and No just cancels.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

class GpsUtils {
    companion object {
        /**
         * When GPS is off, asks the user to turn it on in the location settings.
         */
        fun checkGps(activity: Activity) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only GPS_PROVIDER is checked, so the dialog still shows while another location
            // provider is on.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                AlertDialog.Builder(activity)
                    .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setPositiveButton("Yes") { _, _ ->
                        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
                    .show()
            }
        }
    }
}
