// Stand-in for the Mapbox Maps SDK SymbolLayer: draws icons at a source's points (renderer not to
// be had).
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
    }

    /**
     * Properties and source id are dropped, unlike the SDK layer.
     */
    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        return this;
    }
}
