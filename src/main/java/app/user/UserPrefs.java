/*
 * Stores the signed-in user's account, token, payout and counter values in the private user_prefs
 * SharedPreferences file. A static initializer opens the file and binds each key to a typed
 * wrapper. The getters and setters pass through those wrappers along with the matching
 * $$delegatedProperties entry, while getUser2 and setUser read and write the whole user record key
 * by key. All state is static, so the first use of the class opens the file; if getApp or that
 * lookup throws, the class fails to initialize.
 */
package app.user;

import android.content.SharedPreferences;

import de.brivoza.app.prefs.UserPref;

import de.brivoza.app.prefs.BoolPref;
import app.prefs.CurrencyPreference;
import de.brivoza.app.prefs.LongPref;
import de.brivoza.app.prefs.NullableStringPref;
import app.prefs.RatesPreference;
import de.brivoza.app.prefs.ObservableDoublePref;
import de.brivoza.app.prefs.ObservableIntPref;
import de.brivoza.app.prefs.ObservableLongPref;
import de.brivoza.app.prefs.StringPref;
import de.brivoza.app.prefs.StringSetPrefs;

import de.brivoza.app.util.extension.AnyExtensionsKt;

import kotlin.reflect.KProperty;

import de.brivoza.app.model.user.User;

import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UserPrefs {
    /**
     * Holds 29 property references that the accessors pick by position, for example index 10 for
     * the user record and index 12 for isProvider, isWoman and setWoman. Adding or removing an
     * entry shifts every later index, so each hard-coded index below has to move with it.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(UserPrefs.class, "firebaseId", "getFirebaseId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "email", "getEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "userLoggedIn", "getUserLoggedIn()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessTokenExpiresIn", "getAccessTokenExpiresIn()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessTokenReceived", "getAccessTokenReceived()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "firebaseToken", "getFirebaseToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "facebookId", "getFacebookId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "googleId", "getGoogleId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "user", "getUser()Lde/brivoza/app/model/user/User;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "avatar", "getAvatar()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "isProvider", "isProvider()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "isAvatarProposed", "isAvatarProposed()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "cityId", "getCityId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "locale", "getLocale()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "handleNotifications", "getHandleNotifications()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "pushToken", "getPushToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalName", "getPaypalName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalEmail", "getPaypalEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalCountry", "getPaypalCountry()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferIBAN", "getBankTransferIBAN()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferCardHolder", "getBankTransferCardHolder()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferSWIFTOrBICNumber", "getBankTransferSWIFTOrBICNumber()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferCountry", "getBankTransferCountry()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "consumedTokensSet", "getConsumedTokensSet()Ljava/util/Set;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "currencyIsSet", "getCurrencyIsSet()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "lastSyncedTime", "getLastSyncedTime()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "shownDialogCount", "getShownDialogCount()J", 0)};

    static {
        // Only the first entry goes through Reflection.mutableProperty1; requireNonNull throws if
        // that returns null, which would fail class initialization.
        Objects.requireNonNull(Reflection.mutableProperty1((MutablePropertyReference1Impl) $$delegatedProperties[0]));
    }

    /**
     * Created before the static block below assigns prefs and the wrappers, so a constructor that
     * read them here would see null.
     */
    public static final UserPrefs INSTANCE = new UserPrefs();
    public static final SharedPreferences prefs;

    public static final NullableStringPref FIREBASE_ID;
    public static final BoolPref LOGGED_IN;
    public static final NullableStringPref ACCESS_TOKEN;
    public static final NullableStringPref REFRESH_TOKEN;
    public static final LongPref ACCESS_TOKEN_EXPIRES_IN;
    public static final LongPref ACCESS_TOKEN_RECEIVED;
    public static final NullableStringPref FIREBASE_TOKEN;
    /**
     * Gives getUser2 and setUser the store they read and write; unlike the other wrappers it is
     * built without a key.
     */
    public static final UserPref userPref;
    public static final NullableStringPref AVATAR;
    public static final BoolPref IS_PROVIDER;
    public static final BoolPref AVATAR_PROPOSED;
    public static final NullableStringPref CITY_ID;
    public static final NullableStringPref LOCALE;
    public static final BoolPref HANDLE_NOTIFICATIONS;
    /**
     * BALANCE and CURRENCY are not final, unlike the other wrappers.
     */
    public static ObservableDoublePref BALANCE;
    public static final ObservableLongPref LIKES;
    public static final ObservableIntPref FACEBOOK_LIKES;
    public static final RatesPreference COIN_RATES;
    public static final NullableStringPref PUSH_TOKEN;

    public static final StringPref PAYPAL_NAME;
    public static final StringPref PAYPAL_EMAIL;
    public static final StringPref PAYPAL_COUNTRY;
    public static final StringPref BANK_TRANSFER_IBAN;
    public static final StringPref BANK_TRANSFER_CARD_HOLDER;
    public static final StringPref BANK_TRANSFER_SWIFT;
    public static final StringPref BANK_TRANSFER_COUNTRY;

    public static final BoolPref CURRENCY_SET;
    public static CurrencyPreference CURRENCY;

    public static final LongPref LAST_SYNCED_TIME;
    public static final LongPref SHOWN_DIALOG_COUNT;

    static {
        // Mode 0 is Context.MODE_PRIVATE. Every wrapper below is built on this one instance, so
        // all keys live in the same file.
        SharedPreferences sharedPreferences = AnyExtensionsKt.getApp().getSharedPreferences("user_prefs", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences\u2026s\", Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
        // The key strings are what is kept on disk: renaming one leaves any value saved under the
        // old key behind.
        FIREBASE_ID = new NullableStringPref(prefs, "USER_FIREBASE_ID", null);
        // No field keeps this wrapper, nor the Facebook, Google and consumed-token ones below;
        // USER_EMAIL, USER_FACEBOOK_ID and USER_GOOGLE_ID are still read and written directly by
        // getUser2 and setUser.
        new NullableStringPref(prefs, "USER_EMAIL", null);
        LOGGED_IN = new BoolPref(prefs, "USER_LOGGED_IN", false);
        ACCESS_TOKEN = new NullableStringPref(prefs, "USER_ACCESS_TOKEN", null);
        REFRESH_TOKEN = new NullableStringPref(prefs, "USER_REFRESH_TOKEN", null);
        ACCESS_TOKEN_EXPIRES_IN = new LongPref(prefs, "USER_ACCESS_TOKEN_EXPIRES_IN", 0L);
        ACCESS_TOKEN_RECEIVED = new LongPref(prefs, "USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP", 0L);
        FIREBASE_TOKEN = new NullableStringPref(prefs, "USER_FIREBASE_TOKEN", null);
        new NullableStringPref(prefs, "USER_FACEBOOK_ID", null);
        new NullableStringPref(prefs, "USER_GOOGLE_ID", null);
        userPref = new UserPref(prefs);
        AVATAR = new NullableStringPref(prefs, "USER_AVATAR", null);
        IS_PROVIDER = new BoolPref(prefs, "USER_IS_PROVIDER", false);
        AVATAR_PROPOSED = new BoolPref(prefs, "USER_IS_AVATAR_PROPOSED", false);
        CITY_ID = new NullableStringPref(prefs, "USER_CITY_ID", null);
        LOCALE = new NullableStringPref(prefs, "USER_LOCALE", null);
        // Unlike the other BoolPref keys, this one gets true as its third argument.
        HANDLE_NOTIFICATIONS = new BoolPref(prefs, "HANDLE_NOTIFICATIONS", true);
        // setUser writes USER_BALANCE itself as a float and then also passes the balance to this
        // wrapper as a double.
        BALANCE = new ObservableDoublePref(prefs, "USER_BALANCE", 0.0);
        LIKES = new ObservableLongPref(prefs, "USER_LIKES", 0L);
        FACEBOOK_LIKES = new ObservableIntPref(prefs, "FACEBOOK_LIKES", 0);
        // COIN_RATES and CURRENCY are built from a key alone, with no third argument.
        COIN_RATES = new RatesPreference(prefs, "COIN_RATES");
        PUSH_TOKEN = new NullableStringPref(prefs, "PUSH_TOKEN", null);
        PAYPAL_NAME = new StringPref(prefs, "PAYPAL_NAME", "");
        PAYPAL_EMAIL = new StringPref(prefs, "PAYPAL_EMAIL", "");
        PAYPAL_COUNTRY = new StringPref(prefs, "PAYPAL_COUNTRY", "");
        BANK_TRANSFER_IBAN = new StringPref(prefs, "BANK_TRANSFER_IBAN", "");
        BANK_TRANSFER_CARD_HOLDER = new StringPref(prefs, "BANK_TRANSFER_CARD_HOLDER", "");
        BANK_TRANSFER_SWIFT = new StringPref(prefs, "BANK_TRANSFER_SWIFT_OR_BIC_NUMBER", "");
        BANK_TRANSFER_COUNTRY = new StringPref(prefs, "BANK_TRANSFER_COUNTRY", "");
        // An empty set is passed as the consumed-tokens starting value.
        HashSet<String> set = new HashSet<>();
        new StringSetPrefs(prefs, "CONSUMED_TOKENS", set);
        CURRENCY_SET = new BoolPref(prefs, "USER_CURRENCY_SET", false);
        CURRENCY = new CurrencyPreference(prefs, "USER_CURRENCY");
        // The key says dialog synced time while the field says last synced time; the key string is
        // the one that stays on disk.
        LAST_SYNCED_TIME = new LongPref(prefs, "USER_LAST_DIALOG_SYNCED_TIME", 0L);
        SHOWN_DIALOG_COUNT = new LongPref(prefs, "USER_SHOWN_DIALOG_COUNT", 0L);
    }

    // The user is kept field by field under the USER_* keys.
    public final User getUser2() {
        UserPref holder = userPref;
        KProperty<Object> property = $$delegatedProperties[10];
        Objects.requireNonNull(holder);
        // The property is only null-checked and plays no further part in reading the record.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences store = holder.getPrefs();
        User userFromPrefs = null;
        // USER_FIREBASE_ID decides whether a user exists: without it the method returns null even
        // if other USER_* keys are stored.
        String id = store.getString("USER_FIREBASE_ID", null);
        if (id != null) {
            String email = store.getString("USER_EMAIL", null);
            String storedName = store.getString("USER_NAME", "");
            // A stored null name becomes an empty string, so name is never null.
            String name = storedName == null ? "" : storedName;
            String avatar = store.getString("USER_AVATAR", null);
            String facebookId = store.getString("USER_FACEBOOK_ID", null);
            String googleId = store.getString("USER_GOOGLE_ID", null);
            // The balance is kept as a float and widened here, so it carries only float precision:
            // 0.1 saved by setUser reads back as 0.10000000149011612.
            double balance = store.getFloat("USER_BALANCE", 0.0F);
            long likes = store.getLong("USER_LIKES", 0L);
            boolean active = store.getBoolean("USER_ACTIVE", false);
            boolean confirmed = store.getBoolean("USER_CONFIRMED", false);
            boolean provider = store.getBoolean("USER_IS_PROVIDER", false);
            String cityId = store.getString("USER_CITY_ID", "");
            String about = store.getString("USER_ABOUT", null);
            // -1 stands for no birthday. The value is boxed, so the User always gets a non-null
            // Long, and a null birthday saved by setUser comes back as -1.
            Long birthday = store.getLong("USER_BIRTHDAY", -1L);
            String locale = store.getString("USER_LOCALE", "");
            // Arguments follow the User constructor order, not the read order: birthday and locale
            // come before about.
            userFromPrefs = new User(id, name, email, avatar, facebookId, googleId, balance, likes, active, confirmed,
                    provider, cityId, birthday, locale, about);
        }
        return userFromPrefs;
    }

    public final void setUser(User user) {
        UserPref userPreferences = userPref;
        KProperty<Object> property = $$delegatedProperties[10];
        Objects.requireNonNull(userPreferences);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // A null user changes nothing, so the stored record stays and getUser2 keeps returning it.
        if (user != null) {
            // All keys go into one editor and are saved by the single apply below, so the record
            // is replaced as a unit. Passing null to putString removes that key, so a user with a
            // null id erases USER_FIREBASE_ID and getUser2 then returns null.
            SharedPreferences.Editor editor = userPreferences.getPrefs().edit()
                    .putString("USER_FIREBASE_ID", user.getId()).putString("USER_NAME", user.getName())
                    .putString("USER_EMAIL", user.getEmail()).putString("USER_AVATAR", user.getAvatar())
                    .putString("USER_FACEBOOK_ID", user.getFacebookId()).putString("USER_GOOGLE_ID", user.getGoogleId())
                    .putFloat("USER_BALANCE", (float) user.getBalance()).putLong("USER_LIKES", user.getLikes())
                    .putBoolean("USER_ACTIVE", user.getActive()).putBoolean("USER_CONFIRMED", user.getConfirmed())
                    .putBoolean("USER_IS_PROVIDER", user.getProvider()).putString("USER_CITY_ID", user.getCityId())
                    .putString("USER_ABOUT", user.getAbout());
            Long birthday = user.getBirthday();
            // -1 marks a missing birthday, matching the default in getUser2. apply writes in the
            // background and reports no failure.
            editor.putLong("USER_BIRTHDAY", birthday != null ? birthday.longValue() : -1L)
                    .putString("USER_LOCALE", user.getLocale()).apply();
            Objects.requireNonNull(INSTANCE);
            // This runs after the edit is queued, and the wrapper receives the full double balance
            // without the float narrowing.
            BALANCE.set(user.getBalance());
        }
    }

    public final String getFirebaseId() {
        // Each accessor passes its own $$delegatedProperties entry, and the wrapper's value is
        // cast back from Object.
        return (String) FIREBASE_ID.getValue(this, $$delegatedProperties[0]);
    }

    public final boolean getHandleNotifications() {
        // Unboxed from Boolean, so a null from getValue would throw NullPointerException.
        return (Boolean) HANDLE_NOTIFICATIONS.getValue(this, $$delegatedProperties[16]);
    }

    public final String getPushToken() {
        return (String) PUSH_TOKEN.getValue(this, $$delegatedProperties[17]);
    }

    public final boolean getUserLoggedIn() {
        return (Boolean) LOGGED_IN.getValue(this, $$delegatedProperties[2]);
    }

    public final boolean isProvider() {
        return (Boolean) IS_PROVIDER.getValue(this, $$delegatedProperties[12]);
    }

    public final void setPaypalName(String paypalName) {
        // No getters for the payout fields exist here; the PAYPAL_* and BANK_TRANSFER_* fields can
        // be read directly.
        PAYPAL_NAME.setValue(this, $$delegatedProperties[18], paypalName);
    }

    public final void setPaypalEmail(String paypalEmail) {
        PAYPAL_EMAIL.setValue(this, $$delegatedProperties[19], paypalEmail);
    }

    public final void setPaypalCountry(String paypalCountry) {
        PAYPAL_COUNTRY.setValue(this, $$delegatedProperties[20], paypalCountry);
    }

    public final void setFirebaseId(String firebaseId) {
        FIREBASE_ID.setValue(this, $$delegatedProperties[0], firebaseId);
    }

    public final void setUserLoggedIn(boolean userLoggedIn) {
        LOGGED_IN.setValue(this, $$delegatedProperties[2], userLoggedIn);
    }

    public final String getAccessToken() {
        return (String) ACCESS_TOKEN.getValue(this, $$delegatedProperties[3]);
    }

    public final void setAccessToken(String accessToken) {
        ACCESS_TOKEN.setValue(this, $$delegatedProperties[3], accessToken);
    }

    public final String getRefreshToken() {
        return (String) REFRESH_TOKEN.getValue(this, $$delegatedProperties[4]);
    }

    public final void setRefreshToken(String refreshToken) {
        REFRESH_TOKEN.setValue(this, $$delegatedProperties[4], refreshToken);
    }

    public final long getAccessTokenExpiresIn() {
        // Unboxed from Long, like the boolean getters.
        return (Long) ACCESS_TOKEN_EXPIRES_IN.getValue(this, $$delegatedProperties[5]);
    }

    public final void setAccessTokenExpiresIn(long accessTokenExpiresIn) {
        ACCESS_TOKEN_EXPIRES_IN.setValue(this, $$delegatedProperties[5], accessTokenExpiresIn);
    }

    public final long getAccessTokenReceived() {
        return (Long) ACCESS_TOKEN_RECEIVED.getValue(this, $$delegatedProperties[6]);
    }

    public final void setAccessTokenReceived(long accessTokenReceived) {
        ACCESS_TOKEN_RECEIVED.setValue(this, $$delegatedProperties[6], accessTokenReceived);
    }

    public final void setFirebaseToken(String firebaseToken) {
        FIREBASE_TOKEN.setValue(this, $$delegatedProperties[7], firebaseToken);
    }

    /**
     * The user as Kotlin callers name it; the same as getUser2.
     */
    public final User getUser() {
        return getUser2();
    }

    public final String getAvatar() {
        return (String) AVATAR.getValue(this, $$delegatedProperties[11]);
    }

    public final void setAvatar(String avatar) {
        AVATAR.setValue(this, $$delegatedProperties[11], avatar);
    }

    public final boolean isAvatarProposed() {
        return (Boolean) AVATAR_PROPOSED.getValue(this, $$delegatedProperties[13]);
    }

    public final boolean getAvatarProposed() {
        // Alias of isAvatarProposed, reading index 13.
        return isAvatarProposed();
    }

    public final void setAvatarProposed(boolean avatarProposed) {
        AVATAR_PROPOSED.setValue(this, $$delegatedProperties[13], avatarProposed);
    }

    public final String getCityId() {
        return (String) CITY_ID.getValue(this, $$delegatedProperties[14]);
    }

    /**
     * The gender picked at the start: women are the providers.
     */
    public final boolean isWoman() {
        return isProvider();
    }

    public final void setWoman(boolean woman) {
        // Writes IS_PROVIDER at index 12, the same key isProvider reads, so isWoman and isProvider
        // always agree.
        IS_PROVIDER.setValue(this, $$delegatedProperties[12], woman);
    }

    public final boolean isUserLoggedIn() {
        // Alias of getUserLoggedIn.
        return getUserLoggedIn();
    }
}
