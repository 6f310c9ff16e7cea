package de.brivoza.app.model.firebase.currencies;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;

import extensions.DataEntryExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyKt {

    /**
     * Builds a Currency from a data entry whose key is the currency code.
     */
    public static final Currency toCurrency(DataSnapshot entry) {
        Intrinsics.checkNotNullParameter(entry, "<this>");
        String key = entry.getKey();
        // A null key becomes an empty code. That code matches neither EUR nor USD, so it gets
        // order 2.
        if (key == null) { key = ""; }
        String code = key;
        String name = DataEntryExtensions.asString(DataEntryExtensions.child(entry, "name"), null, 1);
        double rateToEur = DataEntryExtensions.asDouble(DataEntryExtensions.child(entry, "rateToEur"), 0.0, 1);
        long rateUpdated = DataEntryExtensions.asLong(DataEntryExtensions.child(entry, "rateUpdated"), 0L, 1);
        String symbol = DataEntryExtensions.asString(DataEntryExtensions.child(entry, "symbol"), null, 1);
        int order;
        // EUR first, USD second, all other currencies after them
        if (Intrinsics.areEqual(code, "EUR")) {
            order = 0;
        } else if (Intrinsics.areEqual(code, "USD")){
            order = 1;
        } else {
            order = 2;
        }
        Log.d("__ORDER", "code: " + code + ", order: " + order);
        return new Currency(code, name, rateToEur, rateUpdated, symbol, order);
    }
}
