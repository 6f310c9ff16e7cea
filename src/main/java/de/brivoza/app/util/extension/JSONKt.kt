package de.brivoza.app.util.extension

import org.json.JSONException
import org.json.JSONObject

/**
 * A JSONObject read key by key: json[key] gives an Entry whose readers fall back to a default, so
 * a missing key never throws. parse gives null for text that is no JSON object.
 */
class JSONKt : JSONObject {

    constructor(map: Map<*, *>) : super(map)

    constructor(json: String) : super(json)

    /**
     * Replaces JSONObject.get: the value is read through the Entry, never thrown for.
     */
    override operator fun get(name: String): Entry = Entry(this, name)

    class Entry(val json: JSONObject, val key: String) {

        fun long(default: Long): Long = json.optLong(key, default)

        fun nullableString(): String? = if (json.isNull(key)) null else json.optString(key)

        fun asString(): String = json.optString(key, "")
    }

    companion object {

        fun parse(json: String?): JSONKt? {
            if (json == null) return null
            return try {
                JSONKt(json)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
