package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import com.mapbox.geojson.Point;

import java.util.List;

/**
 * Route coordinates and two distances in metres taken from a route information c.
 */
public abstract class b {

  public abstract List<Point> a(c routeInformation);

  public abstract double b(c routeInformation);

  public abstract double c(c routeInformation);
}
