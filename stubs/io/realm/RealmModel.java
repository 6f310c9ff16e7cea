// Stand-in for Realm's io.realm.RealmModel (Realm's native library does not load on the JVM):
// the marker interface of every class the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
