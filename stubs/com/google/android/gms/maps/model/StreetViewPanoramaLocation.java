// Stand-in for Google Play services maps' StreetViewPanoramaLocation (Street View needs the Play
// services host): the position and id of the current panorama.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(LatLng position, String panoId) {
        this.position = position;
        this.panoId = panoId;
    }
}
