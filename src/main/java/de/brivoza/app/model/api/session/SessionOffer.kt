/*
 * Offer amount defaults to 0.0, and interval stays null unless given.
 */
package de.brivoza.app.model.api.session

data class SessionOffer(val amount: Double = 0.0, val interval: Long? = null)
