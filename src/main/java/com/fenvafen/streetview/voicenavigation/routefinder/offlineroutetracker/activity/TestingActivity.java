/*
 * Screen that only inflates the activity_testing layout when it is created, and holds no state or
 * input handling of its own.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

public class TestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);

    }
}
