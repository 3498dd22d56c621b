package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import android.location.Location;

import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

/**
 * Value holder built by c.a. Field a backs c(), field b backs b() and field c backs d().
 */
final class a extends c {

  private final DirectionsRoute a;
  private final Location b;
  private final RouteProgress c;

  a(
      DirectionsRoute route,
      Location location,
      RouteProgress routeProgress) {
    this.a = route;
    this.b = location;
    this.c = routeProgress;
  }

  @Override
  public Location b() {
    return b;
  }

  @Override
  public DirectionsRoute c() {
    return a;
  }

  @Override
  public RouteProgress d() {
    return c;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any c with equal accessor values, not only to another a. A null field matches only
    // a null.
    if (o instanceof c) {
      c that = (c) o;
      return ((this.a == null) ? (that.c() == null) : this.a.equals(that.c()))
           && ((this.b == null) ? (that.b() == null) : this.b.equals(that.b()))
           && ((this.c == null) ? (that.d() == null) : this.c.equals(that.d()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is multiplied in before the next is xored, so field order changes the hash. Int
    // overflow wraps, and a null field adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (a == null) ? 0 : this.a.hashCode();
    h *= 1000003;
    h ^= (b == null) ? 0 : this.b.hashCode();
    h *= 1000003;
    h ^= (c == null) ? 0 : this.c.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RouteInformation{"
         + "route=" + a + ", "
         + "location=" + b + ", "
         + "routeProgress=" + c
        + "}";
  }

}
