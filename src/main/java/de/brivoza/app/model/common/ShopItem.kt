/*
 * Describes a purchasable shop entry with a localized name, a position, prices in a map keyed by
 * string, a coin count, a bonus and a SKU.
 */
package de.brivoza.app.model.common

import de.brivoza.app.model.common.cities.Localized

data class ShopItem(
	val name: Localized,
	val pos: Int,
	val price: Map<String, Float>,
	val coins: Int,
	val bonus: Int,
	val sku: String
)
