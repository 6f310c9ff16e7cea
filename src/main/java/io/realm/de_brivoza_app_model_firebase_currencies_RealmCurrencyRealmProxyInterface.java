/*
 * Read and write accessors for a stored currency: code, name, symbol, its double rate to euro, a
 * long rateUpdated value and an int order.
 */
package io.realm;

public interface de_brivoza_app_model_firebase_currencies_RealmCurrencyRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public double realmGet$rateToEur();
    public void realmSet$rateToEur(double value);
    public long realmGet$rateUpdated();
    public void realmSet$rateUpdated(long value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
