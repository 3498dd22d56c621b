// Stand-in for the Mapbox Maps SDK MarkerOptions: the position and title of a marker to add.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions setTitle(String title) {
        this.title = title;
        return this;
    }

    public Marker getMarker() {
        // A null position still yields a marker here, unlike the SDK, which throws
        // InvalidMarkerPositionException.
        return new Marker(position, title);
    }
}
