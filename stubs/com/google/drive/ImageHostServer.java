package com.google.drive;

// Server replacement for the host of the catalog's images (uc?export=download&id=ID, an outside
// server): an HTTP server on 127.0.0.1 that answers each id with a plain placeholder of its own
// making, a PNG of one solid colour picked by the id (missing art, not fetched art), and a request
// without an id with 404.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class ImageHostServer {
    /** The system property ImageSaver reads the image host from. */
    public static final String BASE_URL_PROPERTY = "image.host.url";
    private static String baseUrl;

    /** Starts the server once (port 0) and points ImageSaver at it; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/uc", ImageHostServer::answer);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String id = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("id=")) id = pair.substring(3);
        }
        byte[] body;
        if (id.isEmpty()) {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(404, body.length);
        } else {
            // Any non-empty id, stored or not, gets a 200 with a 64 by 64 one-colour square, where
            // the real host serves only the bytes of a file it holds.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(id.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
