/*
 * Unlike the live service, this server accepts any non-empty appid. It takes every reading from
 * the stored station, so only dt and the icon's day or night letter change between calls.
 */
package org.openweathermap;

// Server replacement for the OpenWeatherMap current weather API (data/2.5/weather): an HTTP
// server on 127.0.0.1 answering from the nearest of the stations in stations.json, and its
// weather icons (img/w/CODE.png) as plain placeholders: a solid circle coloured by the code.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class WeatherServer {
    /** The system properties WeatherClient and the weather screen read their base URLs from. */
    public static final String BASE_URL_PROPERTY = "weather.base.url";
    public static final String ICON_URL_PROPERTY = "weather.icon.url";
    /** Icon colours by code (01 clear, 02-04 clouds, 09-10 rain, 11 thunderstorm, 13 snow, 50 mist). */
    private static final Map<String, Color> ICON_COLORS = new HashMap<>();

    static {
        ICON_COLORS.put("01", new Color(0xFFD700));
        ICON_COLORS.put("02", new Color(0xFFE082));
        ICON_COLORS.put("03", new Color(0xB0BEC5));
        ICON_COLORS.put("04", new Color(0x78909C));
        ICON_COLORS.put("09", new Color(0x64B5F6));
        ICON_COLORS.put("10", new Color(0x1E88E5));
        ICON_COLORS.put("11", new Color(0x6A1B9A));
        ICON_COLORS.put("13", new Color(0xE1F5FE));
        ICON_COLORS.put("50", new Color(0xCFD8DC));
    }
    private static String baseUrl;

    /** Starts the server once (port 0) and points WeatherClient at it; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            JsonObject[] stations = new Gson().fromJson(new InputStreamReader(
                    WeatherServer.class.getResourceAsStream("stations.json"), StandardCharsets.UTF_8),
                    JsonObject[].class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/data/2.5/weather", exchange -> answer(exchange, stations));
            server.createContext("/img/w/", WeatherServer::icon);
            server.start();
            String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            baseUrl = root + "data/2.5/";
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
            System.setProperty(ICON_URL_PROPERTY, root + "img/w/");
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange, JsonObject[] stations) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
        }
        JsonObject body = new JsonObject();
        int status = 200;
        double lat = Double.NaN, lon = Double.NaN;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException ignored) {
        }
        if (query.get("appid") == null || query.get("appid").isEmpty()) {
            status = 401;
            body.addProperty("cod", 401);
            body.addProperty("message", "Invalid API key.");
        } else if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            status = 400;
            body.addProperty("cod", "400");
            body.addProperty("message", "Nothing to geocode");
        } else {
            body = weatherAt(lat, lon, stations);
        }
        send(exchange, status, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** img/w/CODE.png, CODE being two digits and d (day) or n (night, drawn darker). */
    private static void icon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/w/".length());
        Color color = name.matches("\\d\\d[dn]\\.png") ? ICON_COLORS.get(name.substring(0, 2)) : null;
        if (color == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(name.charAt(2) == 'n' ? color.darker() : color);
        g.fillOval(5, 5, 40, 40);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The nearest station's weather, its icon for day or night by local solar time at lon. */
    static JsonObject weatherAt(double lat, double lon, JsonObject[] stations) {
        // Every coordinate in range gets the nearest station's readings however far away that
        // station is, whereas the live service reports conditions for the place itself.
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject s : stations) {
            double d = distanceKm(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble());
            if (d < best) {
                best = d;
                nearest = s;
            }
        }
        long now = System.currentTimeMillis() / 1000;
        // Day or night comes from UTC time plus lon/15 hours, not from the place's sunrise and
        // sunset as in the live service: at 12:00 UTC and lon 90 this gives 18.0, so the icon ends
        // in n.
        double solarHour = ((now % 86400) / 3600.0 + lon / 15 + 24) % 24;
        JsonObject coord = new JsonObject(), main = new JsonObject(), wind = new JsonObject(),
                weather = new JsonObject(), sys = new JsonObject(), body = new JsonObject();
        coord.addProperty("lon", lon);
        coord.addProperty("lat", lat);
        weather.addProperty("description", nearest.get("description").getAsString());
        weather.addProperty("icon", nearest.get("icon").getAsString()
                + (solarHour >= 6 && solarHour < 18 ? "d" : "n"));
        JsonArray weathers = new JsonArray();
        weathers.add(weather);
        main.add("temp", nearest.get("temp"));
        main.add("humidity", nearest.get("humidity"));
        wind.add("speed", nearest.get("wind"));
        sys.add("country", nearest.get("country"));
        body.add("coord", coord);
        body.add("weather", weathers);
        body.add("main", main);
        body.add("wind", wind);
        body.add("sys", sys);
        body.addProperty("dt", now);
        body.add("name", nearest.get("name"));
        body.addProperty("cod", 200);
        return body;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2)
                * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
