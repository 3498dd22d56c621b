/*
 * Exit confirmation screen with two choices and a rating bar. Yes closes this activity and the
 * ones below it in the task, while No or the back button open MainActivity and finish this screen.
 * A rating of 4 or more sends the user to the store through AppUtils, and a lower one shows a
 * thank-you toast.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils

class ExitActivity : AppCompatActivity(), View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    private lateinit var ratingBar: RatingBar
    private var frameLayout: FrameLayout? = null
    private var nativeAdContainer: LinearLayout? = null
    private var layoutAdmobNative: LinearLayout? = null
    private var adsLayout1: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        ratingBar = findViewById(R.id.ratingBar)
        ratingBar.onRatingBarChangeListener = this
        findViewById<CardView>(R.id.cardViewYes).setOnClickListener(this)
        findViewById<CardView>(R.id.cardViewNo).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.cardViewYes ->  {
                finish()
                // finishAffinity also finishes every activity below this one with the same
                // affinity, so the app closes rather than returning to the previous screen.
                finishAffinity()
            }

            R.id.cardViewNo -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back does not return to the previous screen; it opens MainActivity and finishes this
        // one.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
        // fromUser is not checked, so any rating change counts; for example 3.5 shows the toast,
        // while 4.0 calls moveToStore.
        if (rating < 4) {
            Toast.makeText(this, "Thank your for your feedback", Toast.LENGTH_SHORT).show()
        } else {
            AppUtils.moveToStore(this)
        }
    }


}
