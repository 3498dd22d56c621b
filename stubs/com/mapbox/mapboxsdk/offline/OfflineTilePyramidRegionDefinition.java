// Stand-in for the Mapbox Maps SDK OfflineTilePyramidRegionDefinition: style, bounds and zoom
// range of an offline region, and the number of map tiles they cover.
package com.mapbox.mapboxsdk.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/**
 * Unlike the SDK class, this stub has no getters for the style URL or pixel ratio, so those values
 * leave only through the parcel.
 */
public class OfflineTilePyramidRegionDefinition implements OfflineRegionDefinition, Parcelable {
    public static final Creator<OfflineTilePyramidRegionDefinition> CREATOR =
            new Creator<OfflineTilePyramidRegionDefinition>() {
                public OfflineTilePyramidRegionDefinition createFromParcel(Parcel in) {
                    return new OfflineTilePyramidRegionDefinition(in.readString(),
                            LatLngBounds.CREATOR.createFromParcel(in), in.readDouble(), in.readDouble(), in.readFloat());
                }

                public OfflineTilePyramidRegionDefinition[] newArray(int size) {
                    return new OfflineTilePyramidRegionDefinition[size];
                }
            };

    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom,
                                              double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    /** Tiles (Web Mercator, 512 px) covering the bounds at one zoom level. */
    long tileCount(int zoom) {
        double n = Math.pow(2, zoom);
        long x = tile((bounds.getLonEast() + 180) / 360 * n, n) - tile((bounds.getLonWest() + 180) / 360 * n, n) + 1;
        long y = tile(mercator(bounds.getLatSouth()) * n, n) - tile(mercator(bounds.getLatNorth()) * n, n) + 1;
        return x * y;
    }

    private static long tile(double value, double n) {
        return (long) Math.max(0, Math.min(n - 1, Math.floor(value)));
    }

    private static double mercator(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(styleURL);
        bounds.writeToParcel(out, flags);
        out.writeDouble(minZoom);
        out.writeDouble(maxZoom);
        out.writeFloat(pixelRatio);
    }
}
