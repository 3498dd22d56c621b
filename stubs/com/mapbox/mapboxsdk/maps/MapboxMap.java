// Stand-in for the Mapbox Maps SDK MapboxMap (native renderer): keeps the style, markers and
// camera the app sets so they can be read back; a style "loads" on the next main-loop turn.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Style.OnStyleLoaded> styleWaiting = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().build();
    private Style style;
    private Style loading;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setStyle(String url) {
        setStyle(url, null);
    }

    public void setStyle(String url, Style.OnStyleLoaded callback) {
        final Style next = new Style(url);
        loading = next;
        style = null;
        if (callback != null) {
            styleWaiting.add(callback);
        }
        handler.post(() -> {
            if (loading != next) {
                return;
            }
            style = next;
            loading = null;
            List<Style.OnStyleLoaded> ready = new ArrayList<>(styleWaiting);
            styleWaiting.clear();
            for (Style.OnStyleLoaded onStyleLoaded : ready) {
                onStyleLoaded.onStyleLoaded(next);
            }
        });
    }

    /** The style once it has loaded, else null. */
    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null) {
            callback.onStyleLoaded(style);
        } else {
            styleWaiting.add(callback);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The duration is ignored and the camera jumps at once, unlike the SDK, which animates over
     * the given time.
     */
    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Width and height of the map view in pixels. */
    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }
}
