/*
 * Read and write accessors for a pending offer: an int type, the id of the offer message, a double
 * amount and a long interval.
 */
package io.realm;

public interface de_brivoza_app_model_firebase_chat_realm_RealmPendingOfferRealmProxyInterface {
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$offerMessageId();
    public void realmSet$offerMessageId(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public long realmGet$interval();
    public void realmSet$interval(long value);
}
