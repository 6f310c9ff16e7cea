package de.brivoza.app.prefs.user

import android.content.Context
import android.content.SharedPreferences

import de.brivoza.app.model.user.User
import de.brivoza.app.prefs.BoolPref
import de.brivoza.app.prefs.LongPref
import de.brivoza.app.prefs.NullableStringPref
import de.brivoza.app.prefs.ObservableCoinRatesPref
import de.brivoza.app.prefs.ObservableCurrencyPref
import de.brivoza.app.prefs.ObservableDoublePref
import de.brivoza.app.prefs.ObservableIntPref
import de.brivoza.app.prefs.ObservableLongPref
import de.brivoza.app.prefs.StringPref
import de.brivoza.app.prefs.StringSetPrefs
import de.brivoza.app.prefs.UserPref
import de.brivoza.app.util.extension.app

object UserPrefs {
    /**
     * Created on first access to UserPrefs, so app has to be usable by then. MODE_PRIVATE keeps
     * the file readable only by this app.
     */
    val prefs: SharedPreferences = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * The key strings are the names stored on disk. Renaming one leaves the existing value behind
     * under the old key.
     */
    var firebaseId: String? by NullableStringPref(prefs, "USER_FIREBASE_ID")
    var email: String? by NullableStringPref(prefs, "USER_EMAIL")
    var userLoggedIn: Boolean by BoolPref(prefs, "USER_LOGGED_IN")
    var accessToken: String? by NullableStringPref(prefs, "USER_ACCESS_TOKEN")
    var refreshToken: String? by NullableStringPref(prefs, "USER_REFRESH_TOKEN")
    var accessTokenExpiresIn: Long by LongPref(prefs, "USER_ACCESS_TOKEN_EXPIRES_IN")
    var accessTokenReceived: Long by LongPref(prefs, "USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP")
    var firebaseToken: String? by NullableStringPref(prefs, "USER_FIREBASE_TOKEN")
    var facebookId: String? by NullableStringPref(prefs, "USER_FACEBOOK_ID")
    var googleId: String? by NullableStringPref(prefs, "USER_GOOGLE_ID")
    var user: User? by UserPref(prefs)
    var avatar: String? by NullableStringPref(prefs, "USER_AVATAR")
    var isProvider: Boolean by BoolPref(prefs, "USER_IS_PROVIDER")
    var isAvatarProposed: Boolean by BoolPref(prefs, "USER_IS_AVATAR_PROPOSED")
    var cityId: String? by NullableStringPref(prefs, "USER_CITY_ID")
    var locale: String? by NullableStringPref(prefs, "USER_LOCALE")
    /**
     * Unlike the other flags, this one passes true as the third argument.
     */
    var handleNotifications: Boolean by BoolPref(prefs, "HANDLE_NOTIFICATIONS", true)
    /**
     * Unlike the other observable prefs, this is a var, so assigning a new object replaces what
     * earlier readers of the property hold.
     */
    var balance: ObservableDoublePref = ObservableDoublePref(prefs, "USER_BALANCE")
    val rating: ObservableLongPref = ObservableLongPref(prefs, "USER_LIKES")
    val facebookLikes: ObservableIntPref = ObservableIntPref(prefs, "FACEBOOK_LIKES")
    val coinRates: ObservableCoinRatesPref = ObservableCoinRatesPref(prefs, "COIN_RATES")
    var pushToken: String? by NullableStringPref(prefs, "PUSH_TOKEN")
    var paypalName: String by StringPref(prefs, "PAYPAL_NAME")
    var paypalEmail: String by StringPref(prefs, "PAYPAL_EMAIL")
    var paypalCountry: String by StringPref(prefs, "PAYPAL_COUNTRY")
    var bankTransferIBAN: String by StringPref(prefs, "BANK_TRANSFER_IBAN")
    var bankTransferCardHolder: String by StringPref(prefs, "BANK_TRANSFER_CARD_HOLDER")
    var bankTransferSWIFTOrBICNumber: String by StringPref(prefs, "BANK_TRANSFER_SWIFT_OR_BIC_NUMBER")
    var bankTransferCountry: String by StringPref(prefs, "BANK_TRANSFER_COUNTRY")
    var consumedTokensSet: Set<String> by StringSetPrefs(prefs, "CONSUMED_TOKENS")

    var currencyIsSet: Boolean by BoolPref(prefs, "USER_CURRENCY_SET")
    var currency: ObservableCurrencyPref = ObservableCurrencyPref(prefs, "USER_CURRENCY")

    /**
     * Removes every key in user_prefs, including payout details, consumed tokens and the currency
     * choice. apply() writes to disk in the background.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
