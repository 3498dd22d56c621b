/*
 * Returns a new list of seven place-tab titles in fixed order, from Trending Places at index 0 to
 * Airports at index 6.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import java.util.ArrayList;

public class PlaceTabs {

    public static  ArrayList<String> getTabList(){

        ArrayList<String> tabs=new ArrayList<>();
        tabs.add("Trending Places");
        tabs.add("World Wonders");
        tabs.add("Famous Places");
        tabs.add("Railways");
        tabs.add("Ports");
        tabs.add("Parks");
        tabs.add("Airports");
        return tabs;
    }
}
