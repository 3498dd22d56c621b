/*
 * Abstract strategy that gives a navigation camera the points to frame and the tilt and zoom to
 * apply, each computed from one RouteInformation.
 */
package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import com.mapbox.geojson.Point;

import java.util.List;

/**
 * Route overview coordinates, camera tilt and zoom level taken from a RouteInformation.
 */
public abstract class Camera {

  public abstract List<Point> overview(RouteInformation routeInformation);

  public abstract double tilt(RouteInformation routeInformation);

  public abstract double zoom(RouteInformation routeInformation);
}
