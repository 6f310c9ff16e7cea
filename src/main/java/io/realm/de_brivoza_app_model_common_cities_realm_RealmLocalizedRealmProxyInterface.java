/*
 * Read and write accessors for a text stored under three language keys.
 */
package io.realm;

public interface de_brivoza_app_model_common_cities_realm_RealmLocalizedRealmProxyInterface {
    public String realmGet$en();
    public void realmSet$en(String value);
    public String realmGet$ru();
    public void realmSet$ru(String value);
    public String realmGet$ge();
    public void realmSet$ge(String value);
}
