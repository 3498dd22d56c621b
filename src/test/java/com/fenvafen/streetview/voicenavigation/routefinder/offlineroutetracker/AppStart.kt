/*
 * Robolectric run that follows the chain of activities the app opens and prints each one. The loop
 * builds each activity from the intent the previous one left. It stops on an intent with no
 * component, a class already seen, a class that cannot be loaded, or a screen that starts nothing.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.foursquare.FoursquareServer
import com.google.drive.ImageHostServer
import com.mapbox.api.directions.v5.DirectionsServer
import org.junit.Test
import org.openweathermap.WeatherServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): the Application from the manifest, then the launcher activity,
 * the main looper run on through each screen the app opens by itself. Prints every activity
 * reached and its visible texts, with the stubs/ server replacements running on this machine. On a
 * first run the privacy screen waits for its Done button, which is pressed as a user would.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        ShadowLooper.idleMainLooper() // the directions server accepts both tokens of the config node MyApplication reads
        // All four start() calls run as the string is built, before println prints their results.
        println("Servers: ${FoursquareServer.start()} ${WeatherServer.start()} ${DirectionsServer(AdManager.mapbox_access_token, AdManager.map_box_id_GPS_2).start()} ${ImageHostServer.start()}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Class names already built; a repeated name ends the loop, so screens that reopen each
        // other cannot cycle forever.
        val seen = HashSet<String>()
        while (intent != null) {
            val name = intent.component?.className
            if (name == null) { println("Opened outside the app: $intent"); break }
            if (!seen.add(name)) break
            val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
                println("Screen $name is not in the build yet"); break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            // Moves the main looper's clock on by 10 seconds and runs what falls due, so delayed
            // posts such as timed screen changes can fire.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            println("Screen: ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            // Prefers an activity started by this activity, and falls back to one started through
            // the application.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // Runs only when nothing was started; if doneBtn is missing or hidden, intent stays
            // null and the loop ends.
            if (intent == null) activity.findViewById<TextView>(R.id.doneBtn)?.takeIf { it.isShown }?.let {
                println("  (pressing ${it.text})")
                it.performClick()
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    /**
     * Depth first: a hidden view hides its whole subtree, groups yield their children's texts in
     * child order, blank TextViews are dropped, and button labels count as texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
