// Stand-in for the Mapbox Maps SDK UiSettings (native renderer): keeps the compass setting.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean compassEnabled = true;

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    /**
     * Only stores the flag; no compass is shown or hidden, unlike the SDK.
     */
    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }
}
