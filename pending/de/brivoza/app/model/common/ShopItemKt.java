package de.brivoza.app.model.common;

import de.brivoza.app.model.common.cities.LocalizedKt;

import androidx.collection.ArrayMap;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Reflection;

import app.support.AppUtils;

public final class ShopItemKt {
    public static final ShopItem toShopItem(final DataSnapshot $this$toShopItem) {
        ArrayMap<String, Float> prices = new ArrayMap<>();
        // Each child of "price" becomes one map entry under that child's key. If keys repeat, the
        // later entry replaces the earlier one.
        for (DataSnapshot priceResult : AppUtils.getChild($this$toShopItem, "price").getChildren()) {
            final String key = priceResult.getKey();
            final Float price = priceResult.getValue(AppUtils.getValueAs(Reflection.getOrCreateKotlinClass(float.class)));
            // A null price is stored as 0f, so the map never holds null values.
            prices.put(key, price == null ? 0f : price);
        }
        // pos, coins and bonus fall back to 0 when unreadable, while skuAndroid falls back to
        // null.
        return new ShopItem(
                LocalizedKt.toLocalized(AppUtils.getChild($this$toShopItem, "name")),
                AppUtils.getIntOrDefault(AppUtils.getChild($this$toShopItem, "pos"), 0, 1),
                prices,
                AppUtils.getIntOrDefault(AppUtils.getChild($this$toShopItem, "coins"), 0, 1),
                AppUtils.getIntOrDefault(AppUtils.getChild($this$toShopItem, "bonus"), 0, 1),
                AppUtils.getStringOrDefault(AppUtils.getChild($this$toShopItem, "skuAndroid"), null, 1)
        );
    }
}
