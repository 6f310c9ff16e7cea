/*
 * Builds a ShopItem from a Firebase DataSnapshot. Each child under "price" becomes a map entry
 * keyed by its child key. The name is read as Localized, and pos, coins, bonus and skuAndroid come
 * from their children through AppUtils helpers.
 */
package de.brivoza.app.model.common;

import de.brivoza.app.model.common.cities.LocalizedKt;

import androidx.collection.ArrayMap;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import app.support.AppUtils;

public final class ShopItemKt {
    public static final ShopItem toShopItem(final DataSnapshot $this$toShopItem) {
        ArrayMap<String, Float> prices = new ArrayMap<>();
        for (DataSnapshot priceResult : AppUtils.Companion.getChild($this$toShopItem, "price").getChildren()) {
            final String key = priceResult.getKey();
            // The price is read as a float; a null value is stored as 0f, so every price child
            // yields an entry.
            final Float price = (Float) priceResult.getValue(JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(float.class)));
            prices.put(key, price == null ? 0f : price);
        }
        // getIntValue falls back to 0 for pos, coins and bonus, and the SKU falls back to "".
        return new ShopItem(
                LocalizedKt.toLocalized(AppUtils.Companion.getChild($this$toShopItem, "name")),
                AppUtils.Companion.getIntValue(AppUtils.Companion.getChild($this$toShopItem, "pos"), 0),
                prices,
                AppUtils.Companion.getIntValue(AppUtils.Companion.getChild($this$toShopItem, "coins"), 0),
                AppUtils.Companion.getIntValue(AppUtils.Companion.getChild($this$toShopItem, "bonus"), 0),
                AppUtils.Companion.getStringOr(AppUtils.Companion.getChild($this$toShopItem, "skuAndroid"), "")
        );
    }
}
