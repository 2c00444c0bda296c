// Stand-in for Firebase Realtime Database (not served): a location plus ordering, range and
// limit parameters over the in-memory tree; listeners attach here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final Repo repo;
    final List<String> path;
    private final List<String> orderByChild;
    private final String startAt;
    private final String endAt;
    private final int limitToLast;

    Query(Repo repo, List<String> path) {
        this(repo, path, null, null, null, 0);
    }

    private Query(Repo repo, List<String> path, List<String> orderByChild, String startAt, String endAt, int limitToLast) {
        this.repo = repo;
        this.path = Collections.unmodifiableList(path);
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
    }

    /**
     * Accepts any child path without checks and only splits it on slashes, whereas the Firebase
     * client throws for "$key", "$value" or "$priority" and for paths holding characters such as
     * '.', '#' or '['.
     */
    public Query orderByChild(String childPath) {
        if (orderByChild != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        return new Query(repo, path, splitPath(childPath), startAt, endAt, limitToLast);
    }

    public Query startAt(String value) {
        if (startAt != null) throw new IllegalArgumentException("Can't call startAt() twice");
        return new Query(repo, path, orderByChild, value, endAt, limitToLast);
    }

    public Query endAt(String value) {
        if (endAt != null) throw new IllegalArgumentException("Can't call endAt() twice");
        return new Query(repo, path, orderByChild, startAt, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (limitToLast != 0) throw new IllegalArgumentException("Can't call limitToLast twice");
        return new Query(repo, path, orderByChild, startAt, endAt, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addChildListener(this, listener);
        return listener;
    }

    /** Detaches the listener from a registration made with an equal query (same path and parameters). */
    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(this, listener);
    }

    // ---- internal ----

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && Objects.equals(orderByChild, other.orderByChild)
                && Objects.equals(startAt, other.startAt) && Objects.equals(endAt, other.endAt)
                && limitToLast == other.limitToLast;
    }

    private boolean hasParams() {
        return orderByChild != null || startAt != null || endAt != null || limitToLast != 0;
    }

    /** Value seen by a value listener: the node, or the selected children in query order. */
    Object valueView(Object node) {
        if (!hasParams() || !(node instanceof Map)) return Values.copySorted(node);
        Map<String, Object> children = childView(node);
        return children.isEmpty() ? null : children;
    }

    /** Children seen by a child listener, in query order (copies). */
    Map<String, Object> childView(Object node) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (!(node instanceof Map)) return out;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), Values.copySorted(e.getValue())));
        }
        Collections.sort(entries, (a, b) -> {
            if (orderByChild != null) {
                int c = Values.compareValues(Values.get(a.getValue(), orderByChild), Values.get(b.getValue(), orderByChild));
                if (c != 0) return c;
            }
            return Values.compareKeys(a.getKey(), b.getKey());
        });
        List<Map.Entry<String, Object>> selected = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            if (startAt != null && compareToBound(e, startAt) < 0) continue;
            if (endAt != null && compareToBound(e, endAt) > 0) continue;
            selected.add(e);
        }
        int from = limitToLast != 0 ? Math.max(0, selected.size() - limitToLast) : 0;
        for (Map.Entry<String, Object> e : selected.subList(from, selected.size())) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private int compareToBound(Map.Entry<String, Object> entry, String bound) {
        if (orderByChild != null) {
            return Values.compareValues(Values.get(entry.getValue(), orderByChild), bound);
        }
        // Without orderByChild, this stub compares the bounds with child keys, whereas the
        // Firebase client orders by priority by default.
        return Values.compareKeys(entry.getKey(), bound);
    }

    static List<String> splitPath(String pathString) {
        List<String> segments = new ArrayList<>();
        for (String s : Arrays.asList(pathString.split("/"))) {
            if (!s.isEmpty()) segments.add(s);
        }
        return segments;
    }
}
