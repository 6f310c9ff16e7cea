// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an
// immutable node of the in-memory tree at one location, read as the app reads it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    /** A node of Repo's tree; a query's result keeps the query's child order. */
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    /** The snapshot at a relative path (one or more segments); it does not exist when nothing is there. */
    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, Repo.childNode(node, childRef.path, ref.path.size()));
    }

    /** The direct children in order: by key, or in the query's order for a query's result. */
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof Map)) return Collections.emptyList();
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : Repo.castMap(node).entrySet()) {
            children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
        }
        return children;
    }

    /** The value converted to the class: String, Boolean or a number type (primitive or wrapper); Object gives the node as stored. */
    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.convert(node, valueType);
    }
}
