/*
 * Value wrapper around a currency-to-rate ArrayMap whose equality, hash code and string form all
 * come from that map. The map passed in is kept by reference, so later changes by the caller alter
 * lookups, equality and the hash code.
 */
package app.rates;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeRates {
    /**
     * Returns the rate stored for [currency], or [defValue] if none is stored.
     */
    public final double getRateOrDefault(String currency, double defValue) {
        // A key stored with a null value counts as missing. For rates {EUR=1.1}, a call with "USD"
        // and 1.0 returns 1.0, and a call with "EUR" returns 1.1.
        Double rate = rates.getOrDefault(currency, null);
        return rate != null ? rate.doubleValue() : defValue;
    }
    public final androidx.collection.ArrayMap<String, Double> rates;

    public ExchangeRates(androidx.collection.ArrayMap<String, Double> rates) {
        this.rates = rates;
    }

    public ExchangeRates() {
        this(new androidx.collection.ArrayMap<>());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ExchangeRates) {
            return Intrinsics.areEqual(this.rates, ((ExchangeRates) other).rates);
        }
        // Here other is not an ExchangeRates, so the identity comparison returns false, also for
        // null.
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return this.rates.hashCode();
    }

    @Override
    public String toString() {
        String result = this.rates.toString();
        Intrinsics.checkNotNullExpressionValue(result, "rates.toString()");
        return result;
    }
}
