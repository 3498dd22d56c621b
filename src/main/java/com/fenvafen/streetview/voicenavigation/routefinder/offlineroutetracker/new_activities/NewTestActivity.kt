/*
 * Inflates activity_main_latest and nothing more; initViews is called after setContentView but its
 * body is empty, so no views are bound.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.new_activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class NewTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_latest)
        initViews()


    }

    private fun initViews() {



    }
}
