/*
 * Builds the fixed list of speed-limit choices as strings.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

class SpeedLimitUpdation {

    companion object {
        /**
         * The speed limits, in the speedometer's unit, that the limits list offers.
         */
        fun getLimitsList(): ArrayList<String> {
            val limits = ArrayList<String>()
            // 20..160 step 20 gives 8 entries, 20, 40 and so on up to 160, with both ends
            // included.
            for (limit in 20..160 step 20) limits.add(limit.toString())
            return limits
        }
    }
}
