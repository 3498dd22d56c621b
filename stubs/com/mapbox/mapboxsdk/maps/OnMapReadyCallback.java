// Stand-in for the Mapbox Maps SDK callback that hands over the MapboxMap once the MapView is ready.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
