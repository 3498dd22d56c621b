package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

/**
 * A single shared instance, so posting it again and again allocates nothing.
 */
object EmptyRunnable : Runnable {
    override fun run() {
        //This Runnable does nothing as it is just use as a delay
    }
}
