// Stand-in for Firebase Realtime Database's DatabaseReference: a path into FirebaseDatabase's
// in-memory tree. setValue stores plain values and beans (their getters and public fields, named
// as Firebase names them) as a tree; push() makes a new child key that sorts after
// the earlier ones; removeEventListener stops a listener added at the same path.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private static long lastPushTime;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Keys are not checked here for '.', '#', '$', '[' or ']', which Firebase rejects with a
        // DatabaseException.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public DatabaseReference push() {
        long time;
        synchronized (DatabaseReference.class) {
            time = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            lastPushTime = time;
        }
        // Keys here are a dash and 13 decimal digits of the time, bumped by 1 ms on a clash, where
        // Firebase makes 20-character keys of a timestamp and random characters.
        return child(String.format("-%013d", time));
    }

    public void setValue(Object value) {
        database.set(path, toTree(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        // A Map or List is walked here as a bean through its getters, such as isEmpty, not stored
        // entry by entry as in Firebase, and @Exclude and @PropertyName are not honoured.
        Map<String, Object> tree = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || m.getParameterCount() != 0
                    || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
            try {
                put(tree, propertyName(name.substring(prefix)), m.invoke(value));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                put(tree, propertyName(f.getName()), f.get(value));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void put(Map<String, Object> tree, String key, Object value) {
        Object child = toTree(value);
        if (child != null) tree.put(key, child);
    }

    /** Firebase's property name: the leading capitals of a getter's, setter's or field's name lowered. */
    static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
