/*
 * Builds a Currency from one child of a Firebase Realtime Database snapshot. The key becomes the
 * currency code, and the name, rateToEur, rateUpdated and symbol children are read with
 * empty-string or zero defaults.
 */
package de.brivoza.app.model.firebase.currencies;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;

import app.support.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyKt {

    public static final Currency toCurrency(DataSnapshot entry) {
        Intrinsics.checkNotNullParameter(entry, "<this>");
        String key = entry.getKey();
        // A snapshot without a key, such as the database root, returns null here; that null
        // becomes an empty code.
        if (key == null) { key = ""; }
        String code = key;
        String name = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(entry, "name"), "");
        double rateToEur = AppUtils.Companion.getDouble(AppUtils.Companion.getChild(entry, "rateToEur"), 0.0);
        long rateUpdated = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(entry, "rateUpdated"), 0L);
        String symbol = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(entry, "symbol"), "");
        // For example, key "GBP" gets order 2, the same rank as every other code that is neither
        // EUR nor USD.
        int order;
        // EUR first, USD second, all other currencies after them
        if (Intrinsics.areEqual(code, "EUR")) {
            order = 0;
        } else if (Intrinsics.areEqual(code, "USD")){
            order = 1;
        } else {
            order = 2;
        }
        // Each conversion writes a debug log line with the code and the rank it received.
        Log.d("__ORDER", "code: " + code + ", order: " + order);
        return new Currency(code, name, rateToEur, rateUpdated, symbol, order);
    }
}
