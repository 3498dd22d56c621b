// Stand-in for the Mapbox Maps SDK OfflineRegionError: the error a region download reports.
package com.mapbox.mapboxsdk.offline;

/**
 * Carries no reason or message, unlike the SDK class, which has getReason and getMessage.
 */
public class OfflineRegionError {
}
