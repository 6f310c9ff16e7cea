// Stand-in for Realm's io.realm.annotations.PrimaryKey (Realm's native library does not load on the
// JVM): marks the field by which Realm (the in-memory store) keys a model class;
// insertOrUpdate and copyToRealmOrUpdate replace the stored object with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
