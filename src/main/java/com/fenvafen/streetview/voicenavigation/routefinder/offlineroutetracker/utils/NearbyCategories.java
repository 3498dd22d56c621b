/*
 * Supplies fixed lists of nearby-place categories, each pairing a display label with a drawable
 * resource for its icon. getNearbyList gives the full set of fifteen entries, ending in a "More"
 * entry. getNearbyListNew gives a nine-entry subset in the same relative order, without "More".
 * Each call builds a fresh list, so a caller may change its copy without affecting later calls.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import java.util.ArrayList;

import app.model.PlaceSummary;

public class NearbyCategories {

    /**
     * Positions are fixed: index 0 is Restaurants and the last, index 14, is More. Code that picks
     * a category by its index depends on this order.
     */
    public static ArrayList<PlaceSummary> getNearbyList(){

        ArrayList<PlaceSummary> categories=new ArrayList<>();
        categories.add(new PlaceSummary("Restaurants", R.drawable.restaurants));
        categories.add(new PlaceSummary("Parks", R.drawable.parks));
        categories.add(new PlaceSummary("Coffee", R.drawable.coffee));
        categories.add(new PlaceSummary("Attractions", R.drawable.attractions));
        categories.add(new PlaceSummary("Art", R.drawable.art));
        categories.add(new PlaceSummary("Gym", R.drawable.gym));
        categories.add(new PlaceSummary("Pharmacy", R.drawable.pharmacy));
        categories.add(new PlaceSummary("First Aid", R.drawable.first_aid));
        categories.add(new PlaceSummary("Music Night", R.drawable.music_night));
        categories.add(new PlaceSummary("Movies", R.drawable.movies));
        categories.add(new PlaceSummary("Groceries", R.drawable.groceries));
        categories.add(new PlaceSummary("Electronics", R.drawable.electronics));
        categories.add(new PlaceSummary("Car Wash", R.drawable.car_wash));
        categories.add(new PlaceSummary("ATM", R.drawable.atm));
        categories.add(new PlaceSummary("More", R.drawable.more_nb));
        return categories;
    }
    /**
     * Drops Attractions, First Aid, Movies, Electronics, Car Wash and More. As a result, index 3
     * here is Art, while in getNearbyList it is Attractions, so an index from one list does not
     * carry over to the other.
     */
    public static ArrayList<PlaceSummary> getNearbyListNew(){

        ArrayList<PlaceSummary> categories=new ArrayList<>();
        categories.add(new PlaceSummary("Restaurants", R.drawable.restaurants));
        categories.add(new PlaceSummary("Parks", R.drawable.parks));
        categories.add(new PlaceSummary("Coffee", R.drawable.coffee));
        categories.add(new PlaceSummary("Art", R.drawable.art));
        categories.add(new PlaceSummary("Gym", R.drawable.gym));
        categories.add(new PlaceSummary("Pharmacy", R.drawable.pharmacy));
        categories.add(new PlaceSummary("Music Night", R.drawable.music_night));
        categories.add(new PlaceSummary("Groceries", R.drawable.groceries));
        categories.add(new PlaceSummary("ATM", R.drawable.atm));
        return categories;
    }


}
