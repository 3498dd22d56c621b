package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): the Application from the manifest, then the launcher activity,
 * the main looper run on through each screen the app opens by itself. Prints every activity
 * reached and its visible texts. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        com.foursquare.FoursquareServer.start()
        org.openweathermap.WeatherServer.start()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // the directions server accepts the token of the config node MyApplication reads
        ShadowLooper.idleMainLooper()
        com.mapbox.api.directions.v5.DirectionsServer(AdManager.mapbox_access_token).start()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seen = HashSet<String>()
        while (intent != null) {
            val name = intent.component!!.className
            if (!seen.add(name)) break
            val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
                println("Screen $name is not in the build yet"); break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            println("Screen: ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
