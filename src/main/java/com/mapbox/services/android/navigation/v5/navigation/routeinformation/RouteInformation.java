/*
 * AutoValue value type that bundles a route, a location and a route progress. create is its only
 * factory, and AutoValue_RouteInformation supplies the fields, equality, hashing and text form.
 */
package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import android.location.Location;

import com.google.auto.value.AutoValue;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

@AutoValue
public abstract class RouteInformation {

  /**
   * Always returns an AutoValue_RouteInformation. Null arguments are stored as given and come back
   * from the accessors.
   */
  public static RouteInformation create(DirectionsRoute route, Location location,
                                        RouteProgress routeProgress) {
    return new AutoValue_RouteInformation(route, location, routeProgress);
  }

  public abstract Location location();

  public abstract DirectionsRoute route();

  public abstract RouteProgress routeProgress();
}
