/*
 * Logs when the in-app review flow launched by MainActivity completes, without checking whether
 * the task succeeded.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.util.Log
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object RatingDoneListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("RatingLoggs","Rating Done")
    }
}
