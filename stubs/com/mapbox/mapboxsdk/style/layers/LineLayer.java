// Stand-in for the Mapbox Maps SDK LineLayer: draws a source's lines (renderer not to be had).
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId);
    }

    /**
     * Properties and source id are dropped; the SDK layer keeps and draws with them.
     */
    public LineLayer withProperties(PropertyValue<?>... properties) {
        return this;
    }
}
