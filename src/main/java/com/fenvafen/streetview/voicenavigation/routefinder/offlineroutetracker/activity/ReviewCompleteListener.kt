/*
 * Holds the result of a review-info request. On success it stores the task's ReviewInfo; on
 * failure it resets the field to null. MainActivity reads that field to decide whether to launch
 * the review flow.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewCompleteListener : OnCompleteListener<ReviewInfo> {
    var reviewInfo: ReviewInfo? = null
    override fun onComplete(task: Task<ReviewInfo>)
    {
        if(task.isSuccessful){

            Log.d("RatingLoggs","ReviewRequest Success")
            //get review result
            reviewInfo = task.result

        }else{

            Log.d("RatingLoggs","ReviewRequest Failed")
            reviewInfo = null

        }

    }

}
