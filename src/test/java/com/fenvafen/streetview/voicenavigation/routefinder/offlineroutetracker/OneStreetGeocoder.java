package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A Geocoder that finds one street in one town for every point. */
@Implements(Geocoder.class)
public class OneStreetGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 Test Street");
        address.setLocality("Testham");
        address.setLatitude(lat);
        address.setLongitude(lng);
        List<Address> found = new ArrayList<>();
        found.add(address);
        return found;
    }
}
