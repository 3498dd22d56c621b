// Stand-in for the Mapbox Maps SDK Style (native renderer): the style URL and the sources and
// layers the app adds to it; images are taken and not drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.LinkedHashMap;
import java.util.Map;

public class Style {
    private final String url;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();

    Style(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public void addLayer(Layer layer) {
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    /**
     * The image is dropped, unlike the SDK, which adds it to the style for symbol layers to draw.
     */
    public void addImage(String name, Bitmap image) {
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
