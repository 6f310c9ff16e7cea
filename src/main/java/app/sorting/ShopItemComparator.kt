package app.sorting

import de.brivoza.app.model.common.ShopItem

/**
 * Orders the shop's items by their pos, ascending: items with pos 3, 1, 2 are listed as 1, 2, 3.
 */
object ShopItemComparator : Comparator<ShopItem> {
    override fun compare(lhs: ShopItem, rhs: ShopItem) = lhs.pos - rhs.pos
}
