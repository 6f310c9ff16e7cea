package io.realm;

import de.brivoza.app.realm.RealmString;

/**
 * Realm accessors for message extras. Each pair reads or writes one stored field, and imageUrls
 * holds linked RealmString objects.
 */
public interface RealmMessageExtrasRealmProxyInterface {
    public long realmGet$type();
    public void realmSet$type(long value);
    public long realmGet$status();
    public void realmSet$status(long value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public boolean realmGet$isPaid();
    public void realmSet$isPaid(boolean value);
    public RealmList<RealmString> realmGet$imageUrls();
    public void realmSet$imageUrls(RealmList<RealmString> value);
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
