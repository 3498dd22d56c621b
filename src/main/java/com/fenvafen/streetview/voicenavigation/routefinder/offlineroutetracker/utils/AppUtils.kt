/*
 * Groups stateless helpers in a companion object: reading an offline map region's name from its
 * JSON metadata, checking connectivity, showing a one-button dialog, opening links held in string
 * resources, sharing the app as plain text, and writing a bitmap to external storage. Nothing is
 * shared between calls, so they can be used in any order. Most helpers catch their own exceptions
 * and return a fallback or do nothing rather than throw.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

class AppUtils {
    companion object {
        /**
         * Registers a receiver for this app's own service broadcasts, not exported where the system
         * supports that (Android 13 on), so no other app can send to it.
         */
        fun registerOwnReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else context.registerReceiver(receiver, filter)
        }

        /**
         * Decodes the region's metadata bytes as UTF-8 JSON and reads the "JSON_FIELD_REGION_NAME"
         * key; empty or non-JSON metadata, or a missing key, lands in the catch and yields the
         * fixed text "region name".
         */
        fun getRegionName(offlineRegion: OfflineRegion): String {
            val regionName: String
            regionName = try {
                val json = offlineRegion.metadata
                val jsonObject = JSONObject(String(json, Charsets.UTF_8))
                jsonObject.getString("JSON_FIELD_REGION_NAME")
            } catch (exception: Exception) {
                String.format("region name", offlineRegion.id)
            }
            return regionName
        }

        /**
         * Reports true only when an active network exists and is connected; a null active network,
         * or any exception while asking for it, gives false.
         */
        fun isConnectivityAvailable(mContext: Context): Boolean {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var activeNetwork: NetworkInfo? = null
            try {
                activeNetwork = connectivityManager.activeNetworkInfo
            }catch (e: Exception){
                e.printStackTrace()
            }
            return activeNetwork != null && activeNetwork.isConnected
        }

        /**
         * Builds and shows the dialog at once, so the context must be able to host a window; the
         * single Ok button only dismisses it.
         */
        fun showAlertDialog(context: Context, title: String, message: String) {
            val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            alertBuilder.setTitle(title)
            alertBuilder.setMessage(message)
            alertBuilder
                .setPositiveButton(
                    "Ok",
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            alertBuilder.show()
        }

        /**
         * Opens the URL held in the more_app string with whatever app handles ACTION_VIEW; if none
         * does, the ActivityNotFoundException is dropped and nothing happens.
         */
        fun moreApps(mContext: Activity) {
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.more_app))
                    )
                )
            } catch (e: Exception) {
            }

        }

        /**
         * Same pattern as moreApps, using the rate_app string.
         */
        fun moveToStore(mContext: Context) {

            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.rate_app))
                    )
                )
            } catch (e: Exception) {

            }
        }

        /**
         * Same pattern as moreApps, using the privacy_policy string.
         */
        fun privacyPolicy(mContext: Activity) {
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.privacy_policy))
                    )
                )
            } catch (e: Exception) {

            }
        }

        /**
         * Sends the share_app string as plain text through a system chooser so the user picks the
         * target; failures are only printed.
         */
        fun shareApp(mContext: Activity) {
            try {

                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                val shareText = mContext.getString(R.string.share_app)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this application on play store!")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT, shareText
                )
                mContext.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share App using..."
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Saves the bitmap as a PNG and returns its path, or null when the file could not be
         * created or written.
         */
        fun savePlaceBitmapAndGetPath(bitmap: Bitmap, activity: Activity): String? {

            var outStream: FileOutputStream? = null
            val dir: File?
            var file: File? = null
            try {
                // The folder is created under the external storage root only while storage is
                // mounted; the mkdirs result is not checked, so a folder that could not be made
                // surfaces later as a FileNotFoundException and a null return.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val sdCard = Environment.getExternalStorageDirectory()
                    dir = File(
                        sdCard.toString() + File.separator + ".New Offline Maps" + File.separator + "Places Images" + File.separator
                    )
                    dir.mkdirs()
                } else {
                    dir = null
                }
                // The millisecond timestamp keeps names distinct for saves made at least a
                // millisecond apart.
                file = File(dir, "Image " + System.currentTimeMillis() + ".PNG")
                outStream = FileOutputStream(file)
                // The quality value 100 has no effect because PNG is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
                outStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            // Only FileNotFoundException and IOException are caught, so any other exception
            // reaches the caller instead of a null.
            return file!!.absolutePath
        }
    }
}
