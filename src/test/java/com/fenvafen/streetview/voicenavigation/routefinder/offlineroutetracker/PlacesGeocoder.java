/*
 * Stands in for the platform Geocoder under Robolectric, so tests can geocode without a network.
 * All instances share one static table of named places. Tests fill the table with place() and
 * empty it with reset(), which Robolectric also runs as the resetter. A forward lookup returns the
 * entry whose name matches exactly. A reverse lookup returns every entry within 50 km of the given
 * point.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Test shadow: a Geocoder that finds the places a test names (name -> coordinates), and the
 * places within 50 km of a position (the Address place() returns can be given a city, country).
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    /**
     * Static, so places added before an activity is built are visible to the geocoder that
     * activity creates; adding a name twice replaces the earlier entry.
     */
    private static final Map<String, Address> PLACES = new HashMap<>();

    public static Address place(String name, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, name);
        PLACES.put(name, address);
        return address;
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        // Matching is exact and case-sensitive, so an unknown name yields an empty list rather
        // than null.
        if (PLACES.containsKey(name)) {
            found.add(PLACES.get(name));
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        float[] metres = new float[1];
        for (Address address : PLACES.values()) {
            Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), metres);
            // Distances are in metres, so the bound is 50 km; a fix at 51.5033, -0.1275 lies about
            // 13 m from a place at 51.5034, -0.1276 and returns it.
            if (metres[0] < 50_000) {
                found.add(address);
            }
        }
        return found;
    }
}
