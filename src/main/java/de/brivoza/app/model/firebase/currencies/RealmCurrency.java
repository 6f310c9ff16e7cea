/*
 * Stores a currency locally in Realm: code, display name, rate to euro, rate update time, symbol
 * and a sort rank. toCurrency rebuilds the Currency domain object, passing the fields in the same
 * order CurrencyKt.toCurrency uses when it builds one from a Firebase snapshot. Access goes
 * through the realmGet$/realmSet$ pairs of the Realm proxy interface.
 */
package de.brivoza.app.model.firebase.currencies;

import io.realm.RealmObject;
import io.realm.de_brivoza_app_model_firebase_currencies_RealmCurrencyRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local currency
 */
public class RealmCurrency extends RealmObject
        implements de_brivoza_app_model_firebase_currencies_RealmCurrencyRealmProxyInterface {
    private String code;
    private String name;
    private double rateToEur;
    private long rateUpdated;
    private String symbol;
    /**
     * The sort rank is kept as given; CurrencyKt.toCurrency assigns 0 for EUR, 1 for USD and 2 for
     * all others, and nothing here enforces that range.
     */
    private int order;

    /**
     * Realm's required no-argument constructor leaves code, name and symbol empty and rate, update
     * time and order at zero, so a blank instance has the same rank as EUR.
     */
    public RealmCurrency() {
        this("", "", 0, 0, "", 0);
    }

    public RealmCurrency(String code, String name, double rateToEur, long rateUpdated,
                         String symbol, int order) {
        // Code, name and symbol must be non-null; the numbers are stored unchecked, so a negative
        // or NaN rate is kept as it is.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        realmSet$code(code);
        realmSet$name(name);
        realmSet$rateToEur(rateToEur);
        realmSet$rateUpdated(rateUpdated);
        realmSet$symbol(symbol);
        realmSet$order(order);
    }

    public final String getCode() {
        return realmGet$code();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final int getOrder() {
        return realmGet$order();
    }

    public final double getRateToEur() {
        return realmGet$rateToEur();
    }

    public final long getRateUpdated() {
        return realmGet$rateUpdated();
    }

    public final String getSymbol() {
        return realmGet$symbol();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public double realmGet$rateToEur() {
        return rateToEur;
    }

    @Override
    public long realmGet$rateUpdated() {
        return rateUpdated;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }


    @Override
    public void realmSet$code(String value) {
        code = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$order(int value) {
        order = value;
    }

    @Override
    public void realmSet$rateToEur(double value) {
        rateToEur = value;
    }

    @Override
    public void realmSet$rateUpdated(long value) {
        rateUpdated = value;
    }

    @Override
    public void realmSet$symbol(String value) {
        symbol = value;
    }

    /**
     * The three string setters repeat the constructor's null checks; the number setters do no
     * validation.
     */
    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$code(str);
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$name(str);
    }

    public final void setOrder(int value) {
        realmSet$order(value);
    }

    public final void setRateToEur(double value) {
        realmSet$rateToEur(value);
    }

    public final void setRateUpdated(long value) {
        realmSet$rateUpdated(value);
    }

    public final void setSymbol(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$symbol(str);
    }

    /**
     * Reads each field through realmGet$, which returns the same values as the public getters; on
     * a managed object these reads hit the database, so the object must still be valid when this
     * is called.
     */
    public final Currency toCurrency() {
        return new Currency(
                realmGet$code(),
                realmGet$name(),
                realmGet$rateToEur(),
                realmGet$rateUpdated(),
                realmGet$symbol(),
                realmGet$order()
        );
    }
}
