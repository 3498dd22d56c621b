// Stand-in for the Mapbox Navigation SDK's RouteLegProgress (the SDK is not served).
package com.mapbox.services.android.navigation.v5.routeprogress;

public abstract class RouteLegProgress {
  public abstract float fractionTraveled();
}
