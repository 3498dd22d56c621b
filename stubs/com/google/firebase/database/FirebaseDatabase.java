// Stand-in for Firebase Realtime Database (the backend cannot be had here): one in-memory tree of
// maps and leaves (String, Number, Boolean), its starting content read from database.json beside
// this file. Writes replace the subtree at their path; every listener whose path is on the written
// path (above or below it) hears its new snapshot, posted to the main thread as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("database.json")) {
            if (in != null) {
                root.putAll(toTree(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            }
        } catch (Exception e) {
            throw new IllegalStateException("database.json cannot be read", e);
        }
    }

    /**
     * Works without FirebaseApp.initializeApp, whereas Firebase's getInstance throws
     * IllegalStateException when no default app exists.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = keys(path);
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        // Every listener on an overlapping path hears each write, even one that changes nothing,
        // whereas Firebase raises a value event only when the data at the listener's path changes.
        for (Object[] entry : listeners) {
            String at = (String) entry[0];
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                post(at, (ValueEventListener) entry[1]);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(path, listener);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    private void post(final String path, final ValueEventListener listener) {
        // The snapshot is read when the posted task runs, not at the write, so two quick writes
        // can give two callbacks that both see the later data; Firebase's snapshot holds the data
        // of its own event.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(path, get(path))));
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Object toTree(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, toTree(object.get(key)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toTree(JSONObject json) throws Exception {
        return (Map<String, Object>) toTree((Object) json);
    }
}
