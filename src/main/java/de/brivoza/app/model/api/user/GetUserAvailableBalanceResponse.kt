/*
 * Holds a single available balance amount for a user as a Double.
 */
package de.brivoza.app.model.api.user

data class GetUserAvailableBalanceResponse(val balance: Double)
