// Stand-in for the Firebase Realtime Database client's core (its local tree, sync and event
// dispatch): one in-memory JSON-like tree shared by the whole process, with the listeners on it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Nodes are immutable: null (absent), String, Long, Double, Boolean, or an unmodifiable
 * map of child key to node (never empty). A write copies the nodes on its path, so a
 * snapshot handed to a listener never changes afterwards. Every method locks this object;
 * listener callbacks are posted to the main looper in write order.
 */
final class Repo {
    /** Key order: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIntKey(a);
        Integer ib = asIntKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    static final Repo INSTANCE = new Repo();

    private Object root;
    /** The client-side ".info" location: this client is always connected to its own tree. */
    private final Object info = node(Collections.singletonMap("connected", Boolean.TRUE));
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];

    private Repo() {
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean single;
        volatile boolean active = true;
        Object view;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean single) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.single = single;
        }
    }

    static Integer asIntKey(String key) {
        int n = key.length();
        if (n == 0 || n > 11) return null;
        int i = key.charAt(0) == '-' ? 1 : 0;
        if (i == n || (key.charAt(i) == '0' && n > i + 1) || (i == 1 && key.equals("-0"))) return null;
        for (int j = i; j < n; j++) {
            if (key.charAt(j) < '0' || key.charAt(j) > '9') return null;
        }
        long value = Long.parseLong(key);
        return value < Integer.MIN_VALUE || value > Integer.MAX_VALUE ? null : (int) value;
    }

    static List<String> parsePath(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) result.add(segment);
        }
        return Collections.unmodifiableList(result);
    }

    // ---- values ----

    /** Turns a value the app writes into a node: maps, lists, strings, numbers, booleans, null. */
    static Object node(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // JSON has one number type; whole numbers are stored, and read back, as Long
            if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
            return d;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = node(entry.getValue());
                if (child != null) children.put(String.valueOf(entry.getKey()), child);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = node(list.get(i));
                if (child != null) children.put(Integer.toString(i), child);
            }
        } else {
            // Anything but a map, list, string, number, boolean or null is refused here, while the
            // real client also stores an object of a custom class by mapping its public fields and
            // getters to children.
            throw new DatabaseException("Cannot store a " + value.getClass().getName() + " in the tree");
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    static Object childNode(Object node, List<String> path, int from) {
        for (int i = from; i < path.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(path.get(i)) : null;
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) children.put((String) entry.getKey(), entry.getValue());
        }
        String key = path.get(depth);
        Object child = put(children.get(key), path, depth + 1, value);
        if (child == null) children.remove(key);
        else children.put(key, child);
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    // ---- reads and writes ----

    synchronized Object read(List<String> path) {
        // Only .info/connected exists here, and it is always true; the real client also has
        // .info/serverTimeOffset and reports connected as false while it has no connection to the
        // server.
        if (!path.isEmpty() && path.get(0).equals(".info")) return childNode(info, path, 1);
        return childNode(root, path, 0);
    }

    /** Writes each value at its path (one write or a multi-path update), then raises the events once. */
    synchronized void write(Map<List<String>, Object> values) {
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            newRoot = put(newRoot, entry.getKey(), 0, node(entry.getValue()));
        }
        root = newRoot;
        List<Runnable> events = new ArrayList<>();
        for (Registration registration : registrations) {
            if (registration.single || !touches(registration.query.path, values.keySet())) continue;
            Object view = registration.query.view(read(registration.query.path));
            if (registration.valueListener != null) {
                if (!sameView(registration.view, view)) events.add(valueEvent(registration, view));
            } else {
                childEvents(registration, registration.view, view, events);
            }
            registration.view = view;
        }
        post(events);
    }

    private static boolean touches(List<String> listened, Iterable<List<String>> written) {
        for (List<String> path : written) {
            int n = Math.min(listened.size(), path.size());
            if (listened.subList(0, n).equals(path.subList(0, n))) return true;
        }
        return false;
    }

    synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            // same millisecond: count up, so ids made in one millisecond still sort in creation order
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    // ---- listeners ----

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(query, listener, null, single);
        registration.view = query.view(read(query.path));
        registrations.add(registration);
        post(Collections.singletonList(valueEvent(registration, registration.view)));
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, null, listener, false);
        registration.view = query.view(read(query.path));
        registrations.add(registration);
        List<Runnable> events = new ArrayList<>();
        childEvents(registration, null, registration.view, events);
        post(events);
    }

    /** Removes the listener from this query, or from every query at the location when removed through a reference. */
    synchronized void removeListener(Query query, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if ((registration.valueListener == listener || registration.childListener == listener)
                    && registration.query.path.equals(query.path)
                    && (query.isDefault() || query.sameParams(registration.query))) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    private synchronized void finishSingle(Registration registration) {
        registration.active = false;
        registrations.remove(registration);
    }

    private Runnable valueEvent(Registration registration, Object view) {
        DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), view);
        return () -> {
            if (!registration.active) return;
            if (registration.single) finishSingle(registration);
            registration.valueListener.onDataChange(snapshot);
        };
    }

    /** Child events between two views of a query, in this order: removed, added, moved, changed. */
    private void childEvents(Registration registration, Object oldView, Object newView, List<Runnable> events) {
        Map<String, Object> before = oldView instanceof Map ? castMap(oldView) : Collections.emptyMap();
        Map<String, Object> after = newView instanceof Map ? castMap(newView) : Collections.emptyMap();
        ChildEventListener listener = registration.childListener;
        DatabaseReference ref = registration.query.getRef();
        Map<String, String> previousBefore = previousKeys(before);
        Map<String, String> previousAfter = previousKeys(after);
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            if (!after.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                events.add(() -> {
                    if (registration.active) listener.onChildRemoved(snapshot);
                });
            }
        }
        for (Map.Entry<String, Object> entry : after.entrySet()) {
            if (!before.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                String previous = previousAfter.get(entry.getKey());
                events.add(() -> {
                    if (registration.active) listener.onChildAdded(snapshot, previous);
                });
            }
        }
        List<Runnable> changed = new ArrayList<>();
        for (Map.Entry<String, Object> entry : after.entrySet()) {
            String key = entry.getKey();
            if (!before.containsKey(key) || Objects.equals(before.get(key), entry.getValue())) continue;
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
            String previous = previousAfter.get(key);
            if (!Objects.equals(previous, previousBefore.get(key))
                    && registration.query.orderValueChanged(before.get(key), entry.getValue())) {
                events.add(() -> {
                    if (registration.active) listener.onChildMoved(snapshot, previous);
                });
            }
            changed.add(() -> {
                if (registration.active) listener.onChildChanged(snapshot, previous);
            });
        }
        events.addAll(changed);
    }

    private static Map<String, String> previousKeys(Map<String, Object> children) {
        Map<String, String> previous = new HashMap<>();
        String last = null;
        for (String key : children.keySet()) {
            previous.put(key, last);
            last = key;
        }
        return previous;
    }

    private static boolean sameView(Object a, Object b) {
        if (!Objects.equals(a, b)) return false;
        // a query's children may come in another order with the same content
        return !(a instanceof Map) || new ArrayList<>(castMap(a).keySet()).equals(new ArrayList<>(castMap(b).keySet()));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    static LinkedHashMap<String, Object> ordered(List<Map.Entry<String, Object>> entries) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) map.put(entry.getKey(), entry.getValue());
        return map;
    }

    private static void post(List<Runnable> events) {
        if (events.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable event : events) event.run();
        });
    }
}
