/*
 * Declares the two operations for stored PlaceSummary rows: read every row, insert one.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import app.model.PlaceSummary;

import java.util.List;

public interface NearbyDao {
    public List<PlaceSummary> getAll();

    public void insertSingle(PlaceSummary place);

}
