// Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load on the JVM):
// the base class of the app's Realm models. The models keep their values in their own fields;
// Realm (the in-memory store) copies them on write.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
