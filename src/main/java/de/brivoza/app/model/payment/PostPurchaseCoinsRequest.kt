/*
 * Holds the package name, item id and purchase token of a coin purchase.
 */
package de.brivoza.app.model.payment

data class PostPurchaseCoinsRequest(val packageName: String, val itemId: String, val purchaseToken: String)
