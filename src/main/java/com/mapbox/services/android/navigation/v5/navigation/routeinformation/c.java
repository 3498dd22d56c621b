package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import android.location.Location;

import com.google.auto.value.AutoValue;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

@AutoValue
public abstract class c {

  /**
   * Always returns an a. Null arguments are stored as given and come back from the accessors.
   */
  public static c a(DirectionsRoute route, Location location, RouteProgress routeProgress) {
    return new a(route, location, routeProgress);
  }

  public abstract Location b();

  public abstract DirectionsRoute c();

  public abstract RouteProgress d();
}
