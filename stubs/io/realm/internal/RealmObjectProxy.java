// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not load on
// the JVM): the interface of Realm-generated managed proxies. The in-memory store keeps the plain
// model objects, so nothing implements it and the models' instanceof checks are false.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
