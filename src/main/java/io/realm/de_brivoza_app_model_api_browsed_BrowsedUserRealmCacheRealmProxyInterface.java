/*
 * Read and write accessors for a cached browsed user: an int sort position plus id, name, avatar,
 * description, rating, a long birthday, and city and country ids.
 */
package io.realm;

public interface de_brivoza_app_model_api_browsed_BrowsedUserRealmCacheRealmProxyInterface {
    public int realmGet$sort();
    public void realmSet$sort(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public float realmGet$rating();
    public void realmSet$rating(float value);
    public long realmGet$birthday();
    public void realmSet$birthday(long value);
    public String realmGet$cityId();
    public void realmSet$cityId(String value);
    public String realmGet$countryId();
    public void realmSet$countryId(String value);
}
