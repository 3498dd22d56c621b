// Stand-in for the Mapbox Maps SDK PropertyFactory: the layer properties the app sets.
package com.mapbox.mapboxsdk.style.layers;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    /**
     * Each factory here drops its value, unlike the SDK, whose PropertyValue keeps the property
     * name and value.
     */
    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<Integer> lineColor(int color) {
        return new PropertyValue<>();
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>();
    }

    public static PropertyValue<Float[]> iconOffset(Float[] value) {
        return new PropertyValue<>();
    }
}
