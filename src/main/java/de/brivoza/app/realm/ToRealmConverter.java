/*
 * Converts a value into the type written to Realm storage.
 */
package de.brivoza.app.realm;

public interface ToRealmConverter<FROM, TO> {
    TO toRealm(FROM from);
}
