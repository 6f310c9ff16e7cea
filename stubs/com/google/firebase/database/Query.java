// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): listeners and the
// orderByChild / startAt / endAt / limitToLast queries on the in-memory tree of Repo.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final List<String> path;
    /** Child path the children are ordered by; null orders them by key. */
    final List<String> orderBy;
    final Double startAt;
    final Double endAt;
    /** 0 when there is no limit. */
    final int limitToLast;

    Query(List<String> path, List<String> orderBy, Double startAt, Double endAt, int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.INSTANCE.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Repo.INSTANCE.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Repo.INSTANCE.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Repo.INSTANCE.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Repo.INSTANCE.removeListener(this, listener);
    }

    /** The tree is all in memory, so every location is always synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String path) {
        return new Query(this.path, Repo.parsePath(new ArrayList<>(), path), startAt, endAt, limitToLast);
    }

    public Query startAt(double value) {
        return new Query(path, orderBy, value, endAt, limitToLast);
    }

    public Query endAt(double value) {
        return new Query(path, orderBy, startAt, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("limitToLast needs a limit above 0, not " + limit);
        return new Query(path, orderBy, startAt, endAt, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    boolean isDefault() {
        return orderBy == null && startAt == null && endAt == null && limitToLast == 0;
    }

    boolean sameParams(Query other) {
        return Objects.equals(orderBy, other.orderBy) && Objects.equals(startAt, other.startAt)
                && Objects.equals(endAt, other.endAt) && limitToLast == other.limitToLast;
    }

    /** What this query sees of the node at its location: the matching children in query order. */
    Object view(Object node) {
        if (isDefault() || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(Repo.castMap(node).entrySet());
        children.sort(Comparator.comparing((Map.Entry<String, Object> e) -> orderValue(e.getValue()), Query::compareValues)
                .thenComparing(Map.Entry::getKey, Repo.KEY_ORDER));
        children.removeIf(e -> (startAt != null && compareValues(orderValue(e.getValue()), startAt) < 0)
                || (endAt != null && compareValues(orderValue(e.getValue()), endAt) > 0));
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        return children.isEmpty() ? null : Repo.ordered(children);
    }

    /** The value a child is ordered by; without orderByChild every child has the same (no) value, so the key decides. */
    private Object orderValue(Object child) {
        return orderBy == null ? null : Repo.childNode(child, orderBy, 0);
    }

    boolean orderValueChanged(Object before, Object after) {
        return orderBy != null && compareValues(orderValue(before), orderValue(after)) != 0;
    }

    /** Value order: missing, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return ((Boolean) value) ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
