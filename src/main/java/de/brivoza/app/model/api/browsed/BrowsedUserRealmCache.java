/*
 * A Realm-stored cache row for a browsed user, with Companion mappers that convert to and from
 * BrowsedUser. Public getters and setters go through the realmGet$/realmSet$ accessors, so a Realm
 * proxy subclass can override those and read or write stored data, while the base class only
 * touches its own fields. The constructors chain: the no-arg one passes mask 511 to the
 * default-filling constructor, which substitutes "" or 0 and then delegates to the full
 * constructor. The integer sort is the primary key.
 */
package de.brivoza.app.model.api.browsed;

import io.realm.internal.RealmObjectProxy;

import io.realm.de_brivoza_app_model_api_browsed_BrowsedUserRealmCacheRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BrowsedUserRealmCache extends RealmObject implements de_brivoza_app_model_api_browsed_BrowsedUserRealmCacheRealmProxyInterface {

    /**
     * Shared Companion instance; the static mappers below forward to it.
     */
    public static final Companion Companion = new Companion(null);
    private String id;
    private String name;
    private long birthday;
    private String avatar;
    private float rating;
    private String cityId;
    private String countryId;
    private String desc;
    /**
     * Primary key. toRealm always sets it to 0, so copies made by toRealm all carry the same key
     * until setSort gives each a distinct value.
     */
    @PrimaryKey
    private int sort;

    // region Mappers

    public static final class Companion {

        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument only tells this constructor apart from the private one and
         * is ignored.
         */
        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        /**
         * Copies the eight user fields unchanged, nulls included. Mask 256 sets only bit 8, so the
         * default-filling constructor replaces just the sort argument with 0.
         */
        public final BrowsedUserRealmCache toRealm(BrowsedUser browsedUser) {
            return new BrowsedUserRealmCache(
                    browsedUser.getId(),
                    browsedUser.getName(),
                    browsedUser.getBirthday(),
                    browsedUser.getAvatar(),
                    browsedUser.getRating(),
                    browsedUser.getCityId(),
                    browsedUser.getCountryId(),
                    browsedUser.getDesc(), 0, 256, null);
        }

        /**
         * The sort key is not carried over. The ninth argument is always null and the type is
         * always BrowsedUser.TYPE_USER, whatever was cached.
         */
        public final BrowsedUser fromRealm(BrowsedUserRealmCache browsedUserRealm) {
            return new BrowsedUser(
                    browsedUserRealm.getId(),
                    browsedUserRealm.getName(),
                    browsedUserRealm.getBirthday(),
                    browsedUserRealm.getAvatar(),
                    browsedUserRealm.getRating(),
                    browsedUserRealm.getCityId(),
                    browsedUserRealm.getCountryId(),
                    browsedUserRealm.getDesc(),
                    null,
                    BrowsedUser.TYPE_USER);
        }
    }

    /**
     * The mappers as static members of this class too, as Kotlin callers name them.
     */
    public static BrowsedUserRealmCache toRealm(BrowsedUser browsedUser) {
        return Companion.toRealm(browsedUser);
    }

    public static BrowsedUser fromRealm(BrowsedUserRealmCache browsedUserRealm) {
        return Companion.fromRealm(browsedUserRealm);
    }

    // endregion


    // region Getter /Setter

    public final String getId() {
        // Every getter and setter calls the realm accessor instead of the field, so on a managed
        // proxy the override reads and writes the stored row.
        return realmGet$id();
    }

    public final void setId(String str) {
        realmSet$id(str);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String str) {
        realmSet$name(str);
    }

    public final long getBirthday() {
        return realmGet$birthday();
    }

    public final void setBirthday(long j) {
        realmSet$birthday(j);
    }

    public final String getAvatar() {
        return realmGet$avatar();
    }

    public final void setAvatar(String str) {
        realmSet$avatar(str);
    }

    public final float getRating() {
        return realmGet$rating();
    }

    public final void setRating(float f) {
        realmSet$rating(f);
    }

    public final String getCityId() {
        return realmGet$cityId();
    }

    public final void setCityId(String str) {
        realmSet$cityId(str);
    }

    public final String getCountryId() {
        return realmGet$countryId();
    }

    public final void setCountryId(String str) {
        realmSet$countryId(str);
    }

    public final String getDesc() {
        return realmGet$desc();
    }

    public final void setDesc(String str) {
        realmSet$desc(str);
    }

    public final int getSort() {
        return realmGet$sort();
    }

    public final void setSort(int i) {
        realmSet$sort(i);
    }

    // endregion

    // region Realm

    @Override
    public String realmGet$id() {
        // In this base class the accessors touch only the plain fields; a managed proxy replaces
        // them.
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public long realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public float realmGet$rating() {
        return this.rating;
    }

    @Override
    public String realmGet$cityId() {
        return this.cityId;
    }

    @Override
    public String realmGet$countryId() {
        return this.countryId;
    }

    @Override
    public String realmGet$desc() {
        return this.desc;
    }

    @Override
    public int realmGet$sort() {
        return this.sort;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public void realmSet$birthday(long value) {
        this.birthday = value;
    }

    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    public void realmSet$rating(float value) {
        this.rating = value;
    }

    public void realmSet$cityId(String value) {
        this.cityId = value;
    }

    public void realmSet$countryId(String value) {
        this.countryId = value;
    }

    public void realmSet$desc(String value) {
        this.desc = value;
    }

    public void realmSet$sort(int value) {
        this.sort = value;
    }
    // endregion

    public BrowsedUserRealmCache(String id, String name, long birthday, String avatar, float rating, String cityId, String countryId, String desc, int sort) {
        // A managed proxy sets up its object context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$name(name);
        realmSet$birthday(birthday);
        realmSet$avatar(avatar);
        realmSet$rating(rating);
        realmSet$cityId(cityId);
        realmSet$countryId(countryId);
        realmSet$desc(desc);
        realmSet$sort(sort);
    }

    // Each set bit in i2 replaces the matching argument with its default value
    public BrowsedUserRealmCache(String str, String str2, long j, String str3, float f, String str4, String str5, String str6, int i, int i2, DefaultConstructorMarker syntheticMarker) {
        // Mask bits in argument order: 1 id, 2 name, 4 birthday, 8 avatar, 16 rating, 32 cityId,
        // 64 countryId, 128 desc, 256 sort. For example, 256 is binary 100000000, so only sort
        // falls back to 0 and the other arguments pass through.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? 0 : j, (i2 & 8) != 0 ? "" : str3, (i2 & 16) != 0 ? 0.0f : f, (i2 & 32) != 0 ? "" : str4, (i2 & 64) != 0 ? "" : str5, (i2 & 128) != 0 ? "" : str6, (i2 & 256) != 0 ? 0 : i);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public BrowsedUserRealmCache() {
        // 511 has all nine bits set, so a no-arg instance starts with empty strings and zero
        // numbers instead of nulls.
        this(null, null, 0, null, 0.0f, null, null, null, 0, 511, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
