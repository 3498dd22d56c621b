/*
 * Contract for storing, changing, removing and listing MapMakerModel records; the database class
 * returns an implementation of it for callers to use.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models.MapMakerModel;

import java.util.List;

public interface MapMakerDao {

    public void insertSingle(MapMakerModel placeItem);
    public void updateSingle(MapMakerModel placeItem);

    public void deleteSingle(MapMakerModel placeItem);

    public List<MapMakerModel> getAll();

}
