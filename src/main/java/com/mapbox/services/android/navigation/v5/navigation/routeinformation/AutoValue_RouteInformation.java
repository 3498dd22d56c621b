/*
 * Immutable value class behind RouteInformation: three final references are set once in the
 * constructor. equals, hashCode and toString are all computed from those same three fields.
 */
package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import android.location.Location;

import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

/**
 * Value holder built by RouteInformation.create.
 */
final class AutoValue_RouteInformation extends RouteInformation {

  /**
   * Never reassigned, but the objects they point to are shared with the caller of create.
   */
  private final DirectionsRoute route;
  private final Location location;
  private final RouteProgress routeProgress;

  /**
   * Package-private, so code in other packages goes through RouteInformation.create; no argument
   * is checked.
   */
  AutoValue_RouteInformation(
      DirectionsRoute route,
      Location location,
      RouteProgress routeProgress) {
    this.route = route;
    this.location = location;
    this.routeProgress = routeProgress;
  }

  @Override
  public Location location() {
    return location;
  }

  @Override
  public DirectionsRoute route() {
    return route;
  }

  @Override
  public RouteProgress routeProgress() {
    return routeProgress;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any RouteInformation with equal accessor values, not only to another
    // AutoValue_RouteInformation. A null field matches only a null.
    if (o instanceof RouteInformation) {
      RouteInformation that = (RouteInformation) o;
      return ((this.route == null) ? (that.route() == null) : this.route.equals(that.route()))
           && ((this.location == null)
               ? (that.location() == null) : this.location.equals(that.location()))
           && ((this.routeProgress == null)
               ? (that.routeProgress() == null) : this.routeProgress.equals(that.routeProgress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is multiplied in before the next is xored, so field order changes the hash. Int
    // overflow wraps, and a null field adds 0.
    int h = 1;
    // Example: with all three fields null, every xor adds 0, so the result is 1000003 multiplied
    // three times, wrapped to an int.
    h *= 1000003;
    h ^= (route == null) ? 0 : this.route.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (routeProgress == null) ? 0 : this.routeProgress.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // All-null fields print as RouteInformation{route=null, location=null, routeProgress=null};
    // any other field prints through its own toString.
    return "RouteInformation{"
         + "route=" + route + ", "
         + "location=" + location + ", "
         + "routeProgress=" + routeProgress
        + "}";
  }

}
