package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val MIN_SCALE = 0.8f

        when {
            position < -1 -> { // [-Infinity,-1)
                // This view is off-screen to the left.
                view.scaleY = MIN_SCALE
                view.alpha = 1f
            }
            position <= 1 -> { // [-1,1]
                // Shrink and fade the page as it moves away from the centre
                val scaleFactor = maxOf(MIN_SCALE, (1 - Math.abs(position)))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.alpha = scaleFactor
            }
            else -> { // (1,+Infinity]
                // This view is off-screen to the right.
                view.scaleY = MIN_SCALE
                view.alpha = 1f
            }
        }
    }
}
