/*
 * Realm-stored text in three languages (en, ge, ru) that toLocalized turns into a plain Localized.
 * Getters and setters go through the realmGet$/realmSet$ accessors, so a managed proxy subclass
 * can override them to read and write stored values, while in this class they touch only the
 * fields. The no-arg constructor passes mask 7 to the mask-based constructor, which replaces each
 * masked argument with "" and then delegates to the three-argument constructor.
 */
package de.brivoza.app.model.common.cities.realm;

import de.brivoza.app.model.common.cities.Localized;

import io.realm.internal.RealmObjectProxy;

import io.realm.de_brivoza_app_model_common_cities_realm_RealmLocalizedRealmProxyInterface;
import io.realm.RealmObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RealmLocalized extends RealmObject implements de_brivoza_app_model_common_cities_realm_RealmLocalizedRealmProxyInterface {
    private String en;
    private String ge;
    private String ru;

    // region Getter /Setter

    public final String getEn() {
        // Routed through realmGet$en so a managed proxy returns the stored value rather than this
        // field.
        return realmGet$en();
    }

    public final void setEn(String str) {
        realmSet$en(str);
    }

    public final String getGe() {
        return realmGet$ge();
    }

    public final void setGe(String str) {
        realmSet$ge(str);
    }

    public final String getRu() {
        return realmGet$ru();
    }

    public final void setRu(String str) {
        realmSet$ru(str);
    }


    // endregion

    // region Realm

    @Override
    public String realmGet$en() {
        // These accessors read and write only the fields here; a managed proxy subclass overrides
        // them.
        return this.en;
    }

    @Override
    public String realmGet$ge() {
        return this.ge;
    }

    @Override
    public String realmGet$ru() {
        return this.ru;
    }

    public void realmSet$en(String value) {
        this.en = value;
    }

    public void realmSet$ge(String value) {
        this.ge = value;
    }

    public void realmSet$ru(String value) {
        this.ru = value;
    }
    // endregion

    // region Mappers

    public final Localized toLocalized() {
        // Reads through the accessors, so a managed instance yields its stored strings; the result
        // is a new Localized built with new.
        return new Localized(
                realmGet$en(),
                realmGet$ge(),
                realmGet$ru());
    }

    // endregion

    public RealmLocalized(String en, String ge, String ru) {
        // A managed proxy sets up its object context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$en(en);
        realmSet$ge(ge);
        realmSet$ru(ru);
    }

    // Each set bit in i replaces the matching argument with an empty string
    public RealmLocalized(String str, String str2, String str3, int i, DefaultConstructorMarker syntheticMarker) {
        // Bit 1 stands for en, 2 for ge and 4 for ru; for example, mask 5 (binary 101) empties en
        // and ru and keeps ge.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmLocalized() {
        // 7 is binary 111, so all three strings start as "" rather than null.
        this(null, null, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
