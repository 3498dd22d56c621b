// Stand-in for the Mapbox Navigation SDK's RouteProgress (the SDK is not served): the route being
// navigated and the progress along its current leg.
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public abstract class RouteProgress {
  public abstract DirectionsRoute directionsRoute();

  public abstract RouteLegProgress currentLegProgress();
}
