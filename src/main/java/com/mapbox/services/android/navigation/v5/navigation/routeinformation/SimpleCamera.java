/*
 * Camera with fixed tilt and zoom whose overview is the decoded geometry of a route. overview
 * fills routeCoordinates through buildRouteCoordinatesFromRouteData, setupRouteCoordinates and
 * generateRouteCoordinates, in that order. initialRoute remembers which route filled the list.
 * Both fields live in the instance across calls.
 */
package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleCamera extends Camera {

  /**
   * Starts empty, so the first overview call fills it; overview checks only whether it is empty.
   */
  private List<Point> routeCoordinates = new ArrayList<>();
  private DirectionsRoute initialRoute;

  @Override
  public double tilt(RouteInformation routeInformation) {
    // Same value for every RouteInformation, null included; zoom below works the same way.
    return 50.0d;
  }

  @Override
  public double zoom(RouteInformation routeInformation) {
    return 15.0d;
  }

  @Override
  public List<Point> overview(RouteInformation routeInformation) {
    // Points are rebuilt only while the cached list is empty. A non-empty cache is returned even
    // for a different RouteInformation.
    boolean noCoordinates = routeCoordinates == null || routeCoordinates.isEmpty();
    if (noCoordinates) {
      buildRouteCoordinatesFromRouteData(routeInformation);
    }
    return routeCoordinates;
  }

  private void buildRouteCoordinatesFromRouteData(RouteInformation routeInformation) {
    // The DirectionsRoute from route() is used before the one reached through routeProgress().
    if (routeInformation.route() != null) {
      setupRouteCoordinates(routeInformation.route());
    } else if (routeInformation.routeProgress() != null) {
      setupRouteCoordinates(routeInformation.routeProgress().directionsRoute());
    }
  }

  private void setupRouteCoordinates(DirectionsRoute route) {
    // The same DirectionsRoute as last time keeps the current list.
    if (route.equals(initialRoute)) {
      return;
    }
    initialRoute = route;
    routeCoordinates = generateRouteCoordinates(route);
  }

  private List<Point> generateRouteCoordinates(DirectionsRoute route) {
    if (route == null) {
      return Collections.emptyList();
    }

    // Precision 6 divides each decoded integer by 1e6, so 37774900 becomes 37.7749.
    String polyline = route.geometry();
    return LineString.fromPolyline(polyline, Constants.PRECISION_6).coordinates();
  }
}
