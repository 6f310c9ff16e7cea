package app.user;

import android.content.SharedPreferences;

import app.licenses.TaggedHolder;

import app.prefs.BooleanPreference;
import app.prefs.CurrencyPreference;
import app.prefs.NumberPreference;
import app.prefs.PaymentPreference;
import app.prefs.RatesPreference;
import app.prefs.SetHolder;
import app.prefs.ValueHolder;
import app.prefs.ValuePreference;

import app.support.AppUtils;

import kotlin.reflect.KProperty;

import de.brivoza.app.model.user.User;

import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UserPrefs {
    /**
     * Getters index this array by position: 0 firebaseId, 2 userLoggedIn, 10 user, 12 isProvider,
     * 16 handleNotifications, 17 pushToken. Reordering it breaks them.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(UserPrefs.class, "firebaseId", "getFirebaseId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "email", "getEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "userLoggedIn", "getUserLoggedIn()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessTokenExpiresIn", "getAccessTokenExpiresIn()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "accessTokenReceived", "getAccessTokenReceived()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "firebaseToken", "getFirebaseToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "facebookId", "getFacebookId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "googleId", "getGoogleId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "user", "getUser()Lde/brivoza/app/model/user/User;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "avatar", "getAvatar()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "isProvider", "isProvider()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "isAvatarProposed", "isAvatarProposed()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "cityId", "getCityId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "locale", "getLocale()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "handleNotifications", "getHandleNotifications()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "pushToken", "getPushToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalName", "getPaypalName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalEmail", "getPaypalEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "paypalCountry", "getPaypalCountry()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferIBAN", "getBankTransferIBAN()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferCardHolder", "getBankTransferCardHolder()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferSWIFTOrBICNumber", "getBankTransferSWIFTOrBICNumber()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "bankTransferCountry", "getBankTransferCountry()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "consumedTokensSet", "getConsumedTokensSet()Ljava/util/Set;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "currencyIsSet", "getCurrencyIsSet()Z", 0), new MutablePropertyReference1Impl(UserPrefs.class, "lastSyncedTime", "getLastSyncedTime()J", 0), new MutablePropertyReference1Impl(UserPrefs.class, "shownDialogCount", "getShownDialogCount()J", 0)};

    static {
        Objects.requireNonNull(Reflection.mutableProperty1((MutablePropertyReference1Impl) $$delegatedProperties[0]));
    }

    /**
     * Built before the static block below runs, while prefs is still unassigned.
     */
    public static final UserPrefs INSTANCE = new UserPrefs();
    public static final SharedPreferences prefs;

    public static final ValuePreference FIREBASE_ID;
    public static final BooleanPreference LOGGED_IN;
    public static final ValuePreference ACCESS_TOKEN;
    public static final ValuePreference REFRESH_TOKEN;
    public static final ValuePreference ACCESS_TOKEN_EXPIRES_IN;
    public static final ValuePreference ACCESS_TOKEN_RECEIVED;
    public static final ValuePreference FIREBASE_TOKEN;
    public static final TaggedHolder userPref;
    public static final ValuePreference AVATAR;
    public static final BooleanPreference IS_PROVIDER;
    public static final BooleanPreference AVATAR_PROPOSED;
    public static final ValuePreference CITY_ID;
    public static final ValuePreference LOCALE;
    public static final BooleanPreference HANDLE_NOTIFICATIONS;
    public static NumberPreference BALANCE;
    public static final NumberPreference LIKES;
    public static final NumberPreference FACEBOOK_LIKES;
    public static final RatesPreference COIN_RATES;
    public static final ValuePreference PUSH_TOKEN;

    public static final PaymentPreference PAYPAL_NAME;
    public static final PaymentPreference PAYPAL_EMAIL;
    public static final PaymentPreference PAYPAL_COUNTRY;
    public static final PaymentPreference BANK_TRANSFER_IBAN;
    public static final PaymentPreference BANK_TRANSFER_CARD_HOLDER;
    public static final PaymentPreference BANK_TRANSFER_SWIFT;
    public static final PaymentPreference BANK_TRANSFER_COUNTRY;

    public static final BooleanPreference CURRENCY_SET;
    public static CurrencyPreference CURRENCY;

    public static final ValuePreference LAST_SYNCED_TIME;
    public static final ValuePreference SHOWN_DIALOG_COUNT;

    static {
        // This runs when the class loads, so AppUtils.getApp() must already return the
        // application. Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = AppUtils.getApp().getSharedPreferences("user_prefs", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences\u2026s\", Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
        // The key strings are what gets persisted, so renaming one leaves earlier values unread.
        // Several of these keys are also read and written directly by getUser2 and setUser.
        FIREBASE_ID = new ValuePreference(prefs, "USER_FIREBASE_ID", null, 4);
        new ValueHolder(null);
        LOGGED_IN = new BooleanPreference(prefs, "USER_LOGGED_IN", false, 4);
        ACCESS_TOKEN = new ValuePreference(prefs, "USER_ACCESS_TOKEN", null, 4);
        REFRESH_TOKEN = new ValuePreference(prefs, "USER_REFRESH_TOKEN", null, 4);
        ACCESS_TOKEN_EXPIRES_IN = new ValuePreference(prefs, "USER_ACCESS_TOKEN_EXPIRES_IN", 0L, 4);
        ACCESS_TOKEN_RECEIVED = new ValuePreference(prefs, "USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP", 0L, 4);
        FIREBASE_TOKEN = new ValuePreference(prefs, "USER_FIREBASE_TOKEN", null, 4);
        new ValueHolder(null);
        new ValueHolder(null);
        userPref = new TaggedHolder(prefs);
        AVATAR = new ValuePreference(prefs, "USER_AVATAR", null, 4);
        IS_PROVIDER = new BooleanPreference(prefs, "USER_IS_PROVIDER", false, 4);
        AVATAR_PROPOSED = new BooleanPreference(prefs, "USER_IS_AVATAR_PROPOSED", false, 4);
        CITY_ID = new ValuePreference(prefs, "USER_CITY_ID", null, 4);
        LOCALE = new ValuePreference(prefs, "USER_LOCALE", null, 4);
        // This is the only preference defaulting to true, and the only one built with the
        // three-argument constructor.
        HANDLE_NOTIFICATIONS = new BooleanPreference(prefs, "HANDLE_NOTIFICATIONS", true);
        BALANCE = new NumberPreference(prefs, "USER_BALANCE", 0.0, 4);
        LIKES = new NumberPreference(prefs, "USER_LIKES", 0L, 4);
        FACEBOOK_LIKES = new NumberPreference(prefs, "FACEBOOK_LIKES", 0, 4);
        COIN_RATES = new RatesPreference(prefs, "COIN_RATES");
        PUSH_TOKEN = new ValuePreference(prefs, "PUSH_TOKEN", null, 4);
        PAYPAL_NAME = new PaymentPreference(prefs, "PAYPAL_NAME", null, 4);
        PAYPAL_EMAIL = new PaymentPreference(prefs, "PAYPAL_EMAIL", null, 4);
        PAYPAL_COUNTRY = new PaymentPreference(prefs, "PAYPAL_COUNTRY", null, 4);
        BANK_TRANSFER_IBAN = new PaymentPreference(prefs, "BANK_TRANSFER_IBAN", null, 4);
        BANK_TRANSFER_CARD_HOLDER = new PaymentPreference(prefs, "BANK_TRANSFER_CARD_HOLDER", null, 4);
        BANK_TRANSFER_SWIFT = new PaymentPreference(prefs, "BANK_TRANSFER_SWIFT_OR_BIC_NUMBER", null, 4);
        BANK_TRANSFER_COUNTRY = new PaymentPreference(prefs, "BANK_TRANSFER_COUNTRY", null, 4);
        HashSet<String> set = new HashSet<>();
        new SetHolder(set);
        CURRENCY_SET = new BooleanPreference(prefs, "USER_CURRENCY_SET", false, 4);
        CURRENCY = new CurrencyPreference(prefs, "USER_CURRENCY");
        // The stored key is USER_LAST_DIALOG_SYNCED_TIME. Keep that exact string to read existing
        // values.
        LAST_SYNCED_TIME = new ValuePreference(prefs, "USER_LAST_DIALOG_SYNCED_TIME", 0L, 4);
        SHOWN_DIALOG_COUNT = new ValuePreference(prefs, "USER_SHOWN_DIALOG_COUNT", 0L, 4);
    }

    // The user is kept field by field under the USER_* keys.
    public final User getUser2() {
        TaggedHolder holder = userPref;
        KProperty<Object> property = $$delegatedProperties[10];
        Objects.requireNonNull(holder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences store = (SharedPreferences) holder.store;
        User userFromPrefs = null;
        String id = store.getString("USER_FIREBASE_ID", null);
        if (id != null) {
            String email = store.getString("USER_EMAIL", null);
            String storedName = store.getString("USER_NAME", "");
            // The name in the result is never null: a missing or null name becomes an empty
            // string.
            String name = storedName == null ? "" : storedName;
            String avatar = store.getString("USER_AVATAR", null);
            String facebookId = store.getString("USER_FACEBOOK_ID", null);
            String googleId = store.getString("USER_GOOGLE_ID", null);
            // Balance is stored as a float, so precision is lost on the round trip: 0.1 reads back
            // as 0.10000000149011612.
            double balance = store.getFloat("USER_BALANCE", 0.0F);
            long likes = store.getLong("USER_LIKES", 0L);
            boolean active = store.getBoolean("USER_ACTIVE", false);
            boolean confirmed = store.getBoolean("USER_CONFIRMED", false);
            boolean provider = store.getBoolean("USER_IS_PROVIDER", false);
            // A missing city or locale reads as an empty string here, while CITY_ID and LOCALE
            // were built with null for the same keys.
            String cityId = store.getString("USER_CITY_ID", "");
            String about = store.getString("USER_ABOUT", null);
            // -1 marks "no birthday" and is passed on as -1, not null. A user saved with a null
            // birthday therefore reads back with -1.
            Long birthday = store.getLong("USER_BIRTHDAY", -1L);
            String locale = store.getString("USER_LOCALE", "");
            userFromPrefs = new User(id, name, email, avatar, facebookId, googleId, balance, likes, active, confirmed,
                    provider, cityId, birthday, locale, about);
        }
        return userFromPrefs;
    }

    /**
     * A null user leaves every stored field unchanged, so nothing is cleared.
     */
    public final void setUser(User user) {
        TaggedHolder userPreferences = userPref;
        KProperty<Object> property = $$delegatedProperties[10];
        Objects.requireNonNull(userPreferences);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        if (user != null) {
            // All fields go into one editor, so apply() updates them together in memory. The disk
            // write happens later.
            SharedPreferences.Editor editor = ((SharedPreferences) userPreferences.store).edit()
                    .putString("USER_FIREBASE_ID", user.getId()).putString("USER_NAME", user.getName())
                    .putString("USER_EMAIL", user.getEmail()).putString("USER_AVATAR", user.getAvatar())
                    .putFloat("USER_BALANCE", (float) user.getBalance()).putLong("USER_LIKES", user.getLikes())
                    .putBoolean("USER_ACTIVE", user.getActive()).putBoolean("USER_CONFIRMED", user.getConfirmed())
                    .putBoolean("USER_IS_PROVIDER", user.getProvider()).putString("USER_CITY_ID", user.getCityId())
                    .putString("USER_ABOUT", user.getAbout());
            Long birthday = user.getBirthday();
            // A null birthday is written as the -1 marker that getUser2 reads back.
            editor.putLong("USER_BIRTHDAY", birthday != null ? birthday.longValue() : -1L)
                    .putString("USER_LOCALE", user.getLocale()).apply();
            Objects.requireNonNull(INSTANCE);
            // BALANCE shares the USER_BALANCE key that was just written as a float. It is set
            // after apply, so its write comes last.
            BALANCE.setValue(user.getBalance());
        }
    }

    /**
     * Reads the same USER_FIREBASE_ID key that getUser2 uses to decide whether a user exists.
     */
    public final String getFirebaseId() {
        return (String) FIREBASE_ID.getValue($$delegatedProperties[0]);
    }

    public final boolean getHandleNotifications() {
        return (Boolean) HANDLE_NOTIFICATIONS.getValue($$delegatedProperties[16]);
    }

    public final String getPushToken() {
        return (String) PUSH_TOKEN.getValue($$delegatedProperties[17]);
    }

    public final boolean getUserLoggedIn() {
        return (Boolean) LOGGED_IN.getValue($$delegatedProperties[2]);
    }

    /**
     * Reads USER_IS_PROVIDER, which setUser overwrites with the user's provider flag.
     */
    public final boolean isProvider() {
        return (Boolean) IS_PROVIDER.getValue($$delegatedProperties[12]);
    }
}
