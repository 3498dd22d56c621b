/*
 * Stops the ringtone it was given when run; posted with a delay to end the alarm.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.media.Ringtone

internal class RingtoneStopper(private val ringtone: Ringtone) : java.lang.Runnable {
    override fun run() {
        ringtone.stop()
    }
}
