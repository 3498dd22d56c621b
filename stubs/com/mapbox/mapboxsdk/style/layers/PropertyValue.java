// Stand-in for the Mapbox Maps SDK PropertyValue: a style property, which no renderer here applies.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
}
