/*
 * Wraps a string as a Realm object and converts it both ways.
 */
package de.brivoza.app.realm

import io.realm.RealmObject

open class RealmString : RealmObject, FromRealmConverter<RealmString, String>, ToRealmConverter<String, RealmString>{

    var value: String = ""

    /**
     * Realm needs a no-argument constructor; it stores an empty string.
     */
    constructor() : this("")

    constructor(value: String) {
        this.value = value
    }

    override fun fromRealm(from: RealmString) = from.value

    override fun toRealm(from: String) = RealmString(from)

}
