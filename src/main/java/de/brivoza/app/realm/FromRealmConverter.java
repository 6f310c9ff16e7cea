/*
 * Converts a value read from Realm storage into another type.
 */
package de.brivoza.app.realm;

public interface FromRealmConverter<FROM, TO> {
    TO fromRealm(FROM from);
}
