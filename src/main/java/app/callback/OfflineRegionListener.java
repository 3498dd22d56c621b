/*
 * Two callbacks, each taking a Mapbox OfflineRegion: one for deletion, one for details.
 */
package app.callback;

import com.mapbox.mapboxsdk.offline.OfflineRegion;

public interface OfflineRegionListener {
    void deleteThisRegion(OfflineRegion offlineRegion);

    void getDetailsForRegion(OfflineRegion offlineRegion);
}
