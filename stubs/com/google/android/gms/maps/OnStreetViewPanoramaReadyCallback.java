// Stand-in for Google Play services maps' Street View ready callback (Street View needs the Play
// services host and its renderer): told when the panorama of a StreetViewPanoramaFragment is ready.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
