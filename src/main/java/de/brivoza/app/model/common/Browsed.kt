/*
 * Holds one browsed entry: id, user name, message, image URL and a timestamp.
 */
package de.brivoza.app.model.common

data class Browsed(
	val id: String,
	val userName: String,
	val message: String,
	val imageUrl: String,
	val timestamp: Long
)
