// Stand-in for the Mapbox Maps SDK OfflineRegionDefinition: what an offline region covers.
package com.mapbox.mapboxsdk.offline;

public interface OfflineRegionDefinition {
}
