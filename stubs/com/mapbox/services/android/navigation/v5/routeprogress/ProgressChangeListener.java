// Stand-in for the Mapbox Navigation SDK's ProgressChangeListener (the SDK is not served).
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

public interface ProgressChangeListener {
  void onProgressChange(Location location, RouteProgress routeProgress);
}
