// Stand-in for the Mapbox Navigation SDK's NavigationRoute (the SDK is not served): builds the
// route request with the real MapboxDirections client and hands getRoute on to it. The base URL
// is the "mapbox.directions.base.url" setting, default the client's own.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.Point;

import retrofit2.Callback;

public final class NavigationRoute {
  private final MapboxDirections mapboxDirections;

  private NavigationRoute(MapboxDirections mapboxDirections) {
    this.mapboxDirections = mapboxDirections;
  }

  public static Builder builder(Context context) {
    return new Builder();
  }

  public void getRoute(Callback<DirectionsResponse> callback) {
    mapboxDirections.enqueueCall(callback);
  }

  public static final class Builder {
    /**
     * Unlike the Mapbox builder, this one does not ask for voice or banner instructions, so the
     * routes it fetches carry neither.
     */
    private final MapboxDirections.Builder directionsBuilder = MapboxDirections.builder()
        .baseUrl(System.getProperty("mapbox.directions.base.url", Constants.BASE_API_URL))
        .profile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC)
        .overview(DirectionsCriteria.OVERVIEW_FULL)
        .steps(true);

    public Builder accessToken(String accessToken) {
      directionsBuilder.accessToken(accessToken);
      return this;
    }

    public Builder origin(Point origin) {
      directionsBuilder.origin(origin);
      return this;
    }

    public Builder destination(Point destination) {
      directionsBuilder.destination(destination);
      return this;
    }

    public Builder alternatives(Boolean alternatives) {
      directionsBuilder.alternatives(alternatives);
      return this;
    }

    public NavigationRoute build() {
      return new NavigationRoute(directionsBuilder.build());
    }
  }
}
