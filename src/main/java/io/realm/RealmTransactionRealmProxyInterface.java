/*
 * Accessor pairs for the stored fields of a transaction record: its id, the other user's name and
 * id, an int type, session and message ids, a long message type, a double amount and a long
 * created value. Each field is read through realmGet$ and written through realmSet$.
 */
package io.realm;

public interface RealmTransactionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$otherUserName();
    public void realmSet$otherUserName(String value);
    public String realmGet$otherUserId();
    public void realmSet$otherUserId(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public long realmGet$messageType();
    public void realmSet$messageType(long value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public long realmGet$created();
    public void realmSet$created(long value);
}
