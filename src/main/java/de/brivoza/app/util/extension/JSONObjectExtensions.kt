/*
 * Lets a JSONObject take entries with index syntax, so obj["k"] = v calls put.
 */
package de.brivoza.app.util.extension

import org.json.JSONObject

operator fun JSONObject.set(key: String, value: Any) {
	put(key, value)
}
