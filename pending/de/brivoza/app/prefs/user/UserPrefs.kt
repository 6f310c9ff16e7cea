/*
 * Keeps the signed-in user's account, token, payout and display settings in one private
 * SharedPreferences file named user_prefs, exposed through the UserPrefs singleton. Plain values
 * are Kotlin delegated properties, so each read or write of such a property goes through its
 * delegate's getValue or setValue, using the shared prefs instance and the key written beside it.
 * Balance, rating, likes, coin rates and currency are instead held as observable holder objects
 * that callers use directly. The top-level string constants repeat the key names.
 */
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
     * Created once, on first access to UserPrefs, since Kotlin objects initialize lazily. Every
     * delegate and holder below receives this same instance, so they all read and write the same
     * file.
     */
    val prefs: SharedPreferences = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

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
    /**
     * Unlike its neighbours, UserPref gets no key here, so whatever key or keys it uses are chosen
     * inside that class.
     */
    var user: User? by UserPref(prefs)
    var avatar: String? by NullableStringPref(prefs, "USER_AVATAR")
    var isProvider: Boolean by BoolPref(prefs, "USER_IS_PROVIDER")
    var isAvatarProposed: Boolean by BoolPref(prefs, "USER_IS_AVATAR_PROPOSED")
    var cityId: String? by NullableStringPref(prefs, "USER_CITY_ID")
    var locale: String? by NullableStringPref(prefs, "USER_LOCALE")
    /**
     * The only BoolPref given a third argument, true; the other flags pass just prefs and a key.
     */
    var handleNotifications: Boolean by BoolPref(prefs, "HANDLE_NOTIFICATIONS", true)
    /**
     * Declared var, so assigning a new holder here replaces the object other code reaches through
     * UserPrefs, but it writes nothing to the USER_BALANCE key by itself. The same holds for
     * currency.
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
     * Removes every key in user_prefs, which covers all the properties above and not only the
     * login tokens. apply() updates the in-memory map at once and writes to disk in the
     * background, so reads right after clear() already see the cleared state.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}


/**
 * The delegates above take their own string literals, so renaming a constant here does not change
 * what UserPrefs reads or writes. USER_ABOUT, USER_ACTIVE, USER_BIRTHDAY, USER_CONFIRMED and
 * USER_NAME have no matching property in UserPrefs.
 */
const val USER_ABOUT = "USER_ABOUT"
const val USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN"
const val USER_ACCESS_TOKEN_EXPIRES_IN = "USER_ACCESS_TOKEN_EXPIRES_IN"
const val USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP = "USER_ACCESS_TOKEN_RECEIVED_TIMESTAMP"
const val USER_ACTIVE = "USER_ACTIVE"
const val USER_AVATAR = "USER_AVATAR"
const val USER_BALANCE = "USER_BALANCE"
const val USER_BIRTHDAY = "USER_BIRTHDAY"
const val USER_CITY_ID = "USER_CITY_ID"
const val USER_CONFIRMED = "USER_CONFIRMED"
const val USER_CURRENCY = "USER_CURRENCY"
const val USER_CURRENCY_SET = "USER_CURRENCY_SET"
const val USER_EMAIL = "USER_EMAIL"
const val USER_FACEBOOK_ID = "USER_FACEBOOK_ID"
const val USER_FIREBASE_ID = "USER_FIREBASE_ID"
const val USER_FIREBASE_TOKEN = "USER_FIREBASE_TOKEN"
const val USER_GOOGLE_ID = "USER_GOOGLE_ID"
const val USER_IS_AVATAR_PROPOSED = "USER_IS_AVATAR_PROPOSED"
const val USER_IS_PROVIDER = "USER_IS_PROVIDER"
const val USER_LIKES = "USER_LIKES"
const val USER_LOCALE = "USER_LOCALE"
const val USER_LOGGED_IN = "USER_LOGGED_IN"
const val USER_NAME = "USER_NAME"
const val USER_REFRESH_TOKEN = "USER_REFRESH_TOKEN"
const val COIN_RATES = "COIN_RATES"

const val PAYPAL_COUNTRY = "PAYPAL_COUNTRY"
const val PAYPAL_EMAIL = "PAYPAL_EMAIL"
const val PAYPAL_NAME = "PAYPAL_NAME"
const val BANK_TRANSFER_COUNTRY = "BANK_TRANSFER_COUNTRY"
const val BANK_TRANSFER_IBAN = "BANK_TRANSFER_IBAN"
const val BANK_TRANSFER_CARD_HOLDER = "BANK_TRANSFER_CARD_HOLDER"
const val BANK_TRANSFER_SWIFT_OR_BIC_NUMBER = "BANK_TRANSFER_SWIFT_OR_BIC_NUMBER"

/**
 * These four match, character for character, the keys UserPrefs passes for pushToken,
 * consumedTokensSet, handleNotifications and facebookLikes.
 */
const val PUSH_TOKEN = "PUSH_TOKEN"
const val CONSUMED_TOKENS = "CONSUMED_TOKENS"
const val HANDLE_NOTIFICATIONS = "HANDLE_NOTIFICATIONS"
const val FACEBOOK_LIKES = "FACEBOOK_LIKES"
