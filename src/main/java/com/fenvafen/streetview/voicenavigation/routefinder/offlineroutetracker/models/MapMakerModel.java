/*
 * Subclass of PlaceItem with only a no-argument constructor, giving the Map Maker table its own
 * row type.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.models;

import app.model.PlaceItem;

/**
 * Row of table MapMakerModel. PlaceItem already holds its fields, getters and setters.
 */
public class MapMakerModel extends PlaceItem {

    public MapMakerModel() {
    }
}
