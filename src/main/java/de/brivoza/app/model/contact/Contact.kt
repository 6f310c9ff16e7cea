/*
 * Immutable value holding a contact's name, description and image URL, compared field by field.
 */
package de.brivoza.app.model.contact

data class Contact (
        val name: String,
        val description: String,
        val imageUrl: String
)
