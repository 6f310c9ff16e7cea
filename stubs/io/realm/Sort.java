// Stand-in for Realm's io.realm.Sort (Realm's native library does not load on the JVM): the order
// of RealmQuery.sort and RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
