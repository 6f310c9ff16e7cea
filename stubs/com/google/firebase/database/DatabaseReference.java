// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a
// location in the in-memory tree of Repo, with the writes the app and the backend stand-in make.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, null, null, 0);
    }

    /** The path may have several segments ("a/b/c"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(Repo.parsePath(path, pathString));
    }

    /** A new child location under a chronologically ordered, unique key; nothing is written. */
    public DatabaseReference push() {
        return child(Repo.INSTANCE.pushId());
    }

    /** The last segment of the path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes the value here, replacing what was there; null removes the location. */
    public Task<Void> setValue(Object value) {
        Repo.INSTANCE.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Writes each value at its key, which may be a path below this location, in one update. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(Repo.parsePath(path, entry.getKey()), entry.getValue());
        }
        Repo.INSTANCE.write(values);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
