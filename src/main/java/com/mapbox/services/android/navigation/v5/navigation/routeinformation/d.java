package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d extends b {

  private List<Point> a = new ArrayList<>();
  private DirectionsRoute b;

  @Override
  public double b(c routeInformation) {
    return 50.0d;
  }

  @Override
  public double c(c routeInformation) {
    return 15.0d;
  }

  @Override
  public List<Point> a(c routeInformation) {
    // Points are rebuilt only while the cached list is empty. A non-empty cache is returned even
    // for a different c.
    boolean noCoordinates = a == null || a.isEmpty();
    if (noCoordinates) {
      d(routeInformation);
    }
    return a;
  }

  private void d(c routeInformation) {
    // The DirectionsRoute from c() is used before the one reached through d().
    if (routeInformation.c() != null) {
      f(routeInformation.c());
    } else if (routeInformation.d() != null) {
      f(routeInformation.d().directionsRoute());
    }
  }

  private void f(DirectionsRoute route) {
    // The same DirectionsRoute as last time keeps the current list.
    if (route.equals(b)) {
      return;
    }
    b = route;
    a = e(route);
  }

  private List<Point> e(DirectionsRoute route) {
    if (route == null) {
      return Collections.emptyList();
    }

    // Precision 6 divides each decoded integer by 1e6, so 37774900 becomes 37.7749.
    String polyline = route.geometry();
    return LineString.fromPolyline(polyline, 6).coordinates();
  }
}
