// Stand-in for Google Play services maps' StreetViewPanorama (Street View needs the Play services
// host and its renderer). It has no imagery: it reports a panorama at any position it is given,
// except 0,0 (open sea, the app's "no place"), where it reports none (null), as the service does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private OnStreetViewPanoramaChangeListener changeListener;
    private StreetViewPanoramaLocation location;

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    /** Moves to the panorama at position (radius in metres) and tells the change listener. */
    public void setPosition(LatLng position, int radius) {
        location = position.latitude == 0.0 && position.longitude == 0.0 ? null
                : new StreetViewPanoramaLocation(position, position.latitude + "," + position.longitude);
        if (changeListener != null) changeListener.onStreetViewPanoramaChange(location);
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }
}
