// Server replacement for the Mapbox Directions v5 API (GET directions/v5/{user}/{profile}/{coordinates}):
// an HTTP server on 127.0.0.1 that answers the route request MapboxDirections sends with a route
// computed from it (great-circle line between its two points, its length, a duration from a speed
// for the driving profiles, full polyline6 geometry, a leg and its steps), or an error answer.
// start() publishes its base URL in the system property that the directions clients read
// (BASE_URL_PROPERTY).
package com.mapbox.api.directions.v5;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.DirectionsWaypoint;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.api.directions.v5.models.StepManeuver;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DirectionsServer {
  public static final String BASE_URL_PROPERTY = "mapbox.directions.base.url";
  private static final double EARTH_RADIUS = 6371008.8;
  private static final String[] COMPASS = {"north", "northeast", "east", "southeast", "south",
      "southwest", "west", "northwest"};

  private final List<String> acceptedTokens;
  private HttpServer server;

  /** acceptedTokens: the access tokens the app's config holds; any other is refused. */
  public DirectionsServer(String... acceptedTokens) {
    this.acceptedTokens = Arrays.asList(acceptedTokens);
  }

  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/directions/v5/", this::handle);
    server.start();
    String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    System.setProperty(BASE_URL_PROPERTY, baseUrl);
    return baseUrl;
  }

  public void stop() {
    server.stop(0);
    System.clearProperty(BASE_URL_PROPERTY);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    String body;
    try {
      // path: /directions/v5/{user}/{profile}/{lng,lat;lng,lat}
      String[] parts = exchange.getRequestURI().getPath().split("/");
      Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
      if (!"GET".equals(exchange.getRequestMethod()) || parts.length != 6) {
        status = 404;
        body = error(null, "Not Found");
      } else if (!acceptedTokens.contains(query.get("access_token"))) {
        status = 401;
        body = error(null, "Not Authorized - Invalid Token");
      } else {
        body = route(parts[4], parts[5], query);
      }
    } catch (IllegalArgumentException e) {
      status = 422;
      body = error("InvalidInput", e.getMessage());
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String route(String profile, String coordinates, Map<String, String> query) {
    double speed = speedFor(profile);
    String[] pairs = coordinates.split(";");
    // Exactly two coordinates are allowed here, where the real API takes 2 to 25 and routes
    // through each.
    if (pairs.length != 2) {
      throw new IllegalArgumentException("Two coordinates are needed");
    }
    Point from = parseCoordinate(pairs[0]);
    Point to = parseCoordinate(pairs[1]);
    double meters = distance(from, to);
    // The line follows the great circle, not roads, and is always full polyline6 whatever
    // geometries and overview ask; the real API defaults to polyline at precision 5 and a
    // simplified overview.
    String geometry = LineString.fromLngLats(greatCircle(from, to, meters)).toPolyline(6);
    // Duration comes from a fixed speed, not road data: 10 km on driving is 10000 / (50 / 3.6) =
    // 720 s.
    double seconds = round(meters / speed);
    List<LegStep> legSteps = new ArrayList<>();
    // Only a depart and an arrive step are made, not the turn-by-turn steps of the real API.
    if ("true".equals(query.get("steps"))) {
      double bearing = bearing(from, to);
      legSteps.add(step(meters, seconds, geometry,
          maneuver(from, "depart", bearing, "Head " + COMPASS[(int) Math.round(bearing / 45) % 8])));
      legSteps.add(step(0, 0, LineString.fromLngLats(Arrays.asList(to, to)).toPolyline(6),
          maneuver(to, "arrive", bearing, "You have arrived at your destination")));
    }
    RouteLeg leg = RouteLeg.builder().distance(round(meters)).duration(seconds).summary("")
        .steps(legSteps).build();
    DirectionsRoute route = DirectionsRoute.builder().distance(round(meters)).duration(seconds)
        .weight(seconds).weightName("duration").geometry(geometry).legs(Arrays.asList(leg)).build();
    List<DirectionsWaypoint> answerWaypoints = new ArrayList<>();
    for (Point point : Arrays.asList(from, to)) {
      // Waypoints come back at the given coordinates with empty names, where the real API snaps
      // them to the road and names the street.
      answerWaypoints.add(DirectionsWaypoint.builder().name("")
          .rawLocation(new double[] {point.longitude(), point.latitude()}).build());
    }
    return DirectionsResponse.builder().code("Ok").routes(Arrays.asList(route))
        .waypoints(answerWaypoints).uuid(UUID.randomUUID().toString()).build().toJson();
  }

  /** Metres a second for each profile the app asks for. */
  private static double speedFor(String profile) {
    switch (profile) {
      case "driving-traffic": return 40 / 3.6;
      case "driving": return 50 / 3.6;
      // Walking and cycling fail here with 422 InvalidInput, where the real API serves them and
      // answers an unknown profile with code ProfileNotFound and status 404.
      default: throw new IllegalArgumentException("Profile not found: " + profile);
    }
  }

  private static Point parseCoordinate(String pair) {
    String[] lngLat = pair.split(",");
    double lng;
    double lat;
    try {
      lng = Double.parseDouble(lngLat[0]);
      lat = Double.parseDouble(lngLat[1]);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("Coordinate is invalid: " + pair);
    }
    if (lngLat.length != 2 || Math.abs(lng) > 180 || Math.abs(lat) > 90) {
      throw new IllegalArgumentException("Coordinate is invalid: " + pair);
    }
    return Point.fromLngLat(lng, lat);
  }

  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery != null) {
      for (String param : rawQuery.split("&")) {
        int eq = param.indexOf('=');
        if (eq > 0) {
          query.put(URLDecoder.decode(param.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(param.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return query;
  }

  private static LegStep step(double meters, double seconds, String geometry,
                              StepManeuver maneuver) {
    return LegStep.builder().distance(round(meters)).duration(seconds).weight(seconds)
        .geometry(geometry).name("").mode("driving").drivingSide("right").maneuver(maneuver).build();
  }

  private static StepManeuver maneuver(Point at, String type, double bearing, String instruction) {
    return StepManeuver.builder().rawLocation(new double[] {at.longitude(), at.latitude()})
        .type(type).bearingBefore("depart".equals(type) ? 0 : bearing)
        .bearingAfter("depart".equals(type) ? bearing : 0).instruction(instruction).build();
  }

  /** Points along the great circle from a to b, about one a kilometre, at most 256 segments. */
  private static List<Point> greatCircle(Point a, Point b, double meters) {
    int segments = (int) Math.max(1, Math.min(256, Math.ceil(meters / 1000)));
    double[] va = vector(a);
    double[] vb = vector(b);
    double angle = meters / EARTH_RADIUS;
    List<Point> points = new ArrayList<>();
    points.add(a);
    for (int i = 1; i < segments; i++) {
      double f = (double) i / segments;
      double wa = Math.sin((1 - f) * angle) / Math.sin(angle);
      double wb = Math.sin(f * angle) / Math.sin(angle);
      double x = wa * va[0] + wb * vb[0];
      double y = wa * va[1] + wb * vb[1];
      double z = wa * va[2] + wb * vb[2];
      points.add(Point.fromLngLat(Math.toDegrees(Math.atan2(y, x)),
          Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y)))));
    }
    points.add(b);
    return points;
  }

  private static double[] vector(Point p) {
    double lat = Math.toRadians(p.latitude());
    double lng = Math.toRadians(p.longitude());
    return new double[] {Math.cos(lat) * Math.cos(lng), Math.cos(lat) * Math.sin(lng), Math.sin(lat)};
  }

  /** Haversine length in metres. */
  static double distance(Point a, Point b) {
    double dLat = Math.toRadians(b.latitude() - a.latitude());
    double dLng = Math.toRadians(b.longitude() - a.longitude());
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude()))
        * Math.cos(Math.toRadians(b.latitude())) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
  }

  /** Initial bearing from a to b in degrees, 0..360. */
  private static double bearing(Point a, Point b) {
    double lat1 = Math.toRadians(a.latitude());
    double lat2 = Math.toRadians(b.latitude());
    double dLng = Math.toRadians(b.longitude() - a.longitude());
    double y = Math.sin(dLng) * Math.cos(lat2);
    double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
    return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
  }

  private static double round(double value) {
    return Math.round(value * 10) / 10.0;
  }

  private static String error(String code, String message) {
    Map<String, String> answer = new HashMap<>();
    if (code != null) {
      answer.put("code", code);
    }
    answer.put("message", message);
    return new com.google.gson.Gson().toJson(answer);
  }
}
