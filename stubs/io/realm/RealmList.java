// Stand-in for Realm's io.realm.RealmList (Realm's native library does not load on the JVM): the
// list field of a Realm model, holding nested model objects or plain values. Realm (the in-memory
// store) copies it, and the model objects in it, when the owner is written.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
