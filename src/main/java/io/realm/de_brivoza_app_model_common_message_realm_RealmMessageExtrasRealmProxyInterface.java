/*
 * Declares one realmGet$ and one realmSet$ method per stored field, and the two in each pair share
 * a name and value type, so a field is added, renamed or retyped by changing both together. Most
 * fields are plain values; imageUrls is the one list.
 */
package io.realm;

import app.model.StringValue;

/**
 * Realm accessors for message extras. Each pair reads or writes one stored field, and imageUrls
 * holds linked RealmString objects.
 */
public interface de_brivoza_app_model_common_message_realm_RealmMessageExtrasRealmProxyInterface {
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    /**
     * amount is a double here, while status, interval, purchasingStatus and duration are whole
     * numbers of int or long width.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public boolean realmGet$isPaid();
    public void realmSet$isPaid(boolean value);
    /**
     * Each image URL is wrapped in a StringValue element of a RealmList rather than stored as a
     * bare string.
     */
    public RealmList<StringValue> realmGet$imageUrls();
    public void realmSet$imageUrls(RealmList<StringValue> value);
    public long realmGet$interval();
    public void realmSet$interval(long value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public long realmGet$purchasingStatus();
    public void realmSet$purchasingStatus(long value);
    public boolean realmGet$isLiked();
    public void realmSet$isLiked(boolean value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
}
