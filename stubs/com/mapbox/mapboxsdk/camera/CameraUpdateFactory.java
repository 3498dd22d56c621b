// Stand-in for the Mapbox Maps SDK CameraUpdateFactory: camera updates to a position, or to the
// largest zoom at which bounds fit the map view less its padding (Web Mercator, 512 px tiles).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return mapboxMap -> cameraPosition;
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return mapboxMap -> {
            CameraPosition now = mapboxMap.getCameraPosition();
            double width = mapboxMap.getWidth() - 2.0 * padding;
            double height = mapboxMap.getHeight() - 2.0 * padding;
            double zoom = now.zoom;
            if (width > 0 && height > 0) {
                double x = (bounds.getLonEast() - bounds.getLonWest()) / 360.0;
                double y = Math.abs(mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth()));
                double fit = Math.min(width / (512.0 * Math.max(x, 1e-9)), height / (512.0 * Math.max(y, 1e-9)));
                zoom = Math.max(0.0, Math.min(25.5, Math.log(fit) / Math.log(2)));
            }
            return new CameraPosition.Builder().target(bounds.getCenter()).zoom(zoom)
                    .tilt(now.tilt).bearing(now.bearing).build();
        };
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
