/*
 * Maps a User onto a fixed set of SharedPreferences keys, one per field, and back again. It is a
 * property delegate: getValue and setValue are the operators that Kotlin's `by` calls. The stored
 * Firebase id decides whether any user exists.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

import de.brivoza.app.model.user.User
import app.user.UserPrefs

import kotlin.reflect.KProperty

const val USER_FIREBASE_ID = "USER_FIREBASE_ID"
const val USER_NAME = "USER_NAME"
const val USER_EMAIL = "USER_EMAIL"
const val USER_AVATAR = "USER_AVATAR"
const val USER_FACEBOOK_ID = "USER_FACEBOOK_ID"
const val USER_GOOGLE_ID = "USER_GOOGLE_ID"
const val USER_BALANCE = "USER_BALANCE"
const val USER_LIKES = "USER_LIKES"
const val USER_ACTIVE = "USER_ACTIVE"
const val USER_CONFIRMED = "USER_CONFIRMED"
const val USER_IS_PROVIDER = "USER_IS_PROVIDER"
const val USER_CITY_ID = "USER_CITY_ID"
const val USER_BIRTHDAY = "USER_BIRTHDAY"
const val USER_LOCALE = "USER_LOCALE"
const val USER_ABOUT = "USER_ABOUT"

/**
 * Reads and writes share the key constants above, so a key renamed in one place must be renamed in
 * both.
 */
class UserPref(val prefs: SharedPreferences){
    operator fun getValue(thisRef: Any?, property: KProperty<*>): User? {
        // This is the scope function, not Editor.apply(), and the returns inside it leave
        // getValue.
        prefs.apply {
            val firebaseId = getString(USER_FIREBASE_ID, null)
            if (firebaseId != null) {
                val email = getString(USER_EMAIL, null)
                val name = getString(USER_NAME, "")
                val avatar = getString(USER_AVATAR, null)
                val facebookId = getString(USER_FACEBOOK_ID, null)
                val googleId = getString(USER_GOOGLE_ID, null)
                // Balance is kept as Float and widened back, so a Double such as 0.1 returns at
                // float precision.
                val balance = getFloat(USER_BALANCE, 0f).toDouble()
                val likes = getLong(USER_LIKES, 0)
                val active = getBoolean(USER_ACTIVE, false)
                val confirmed = getBoolean(USER_CONFIRMED, false)
                val isProvider = getBoolean(USER_IS_PROVIDER, false)
                val cityId = getString(USER_CITY_ID, "")
                val about = getString(USER_ABOUT, null)
                // A missing birthday reads as -1L, the same marker setValue writes for null, so
                // this Long? always holds a number.
                val birthday: Long? = getLong(USER_BIRTHDAY, -1L)
                val locale = getString(USER_LOCALE, "")
                return User(firebaseId, name, email, avatar, facebookId, googleId, balance, likes, active,
                        confirmed, isProvider, cityId, birthday, locale, about)
            }
            // Without a stored Firebase id the result is null, even if other user keys are still
            // set.
            return null
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: User?) {
        // A null user writes nothing, so the fields stored earlier stay in place.
        if(value != null) {
            val user = value
            // putString with a null value removes that key on Android, so null fields such as
            // email or about read back as null; every field goes into one editor and is applied
            // together.
            prefs.edit()
                    .putString(USER_FIREBASE_ID, user.id)
                    .putString(USER_NAME, user.name)
                    .putString(USER_EMAIL, user.email)
                    .putString(USER_AVATAR, user.avatar)
                    .putString(USER_FACEBOOK_ID, user.facebookId)
                    .putString(USER_GOOGLE_ID, user.googleId)
                    .putFloat(USER_BALANCE, user.balance.toFloat())
                    .putLong(USER_LIKES, user.likes)
                    .putBoolean(USER_ACTIVE, user.active)
                    .putBoolean(USER_CONFIRMED, user.confirmed)
                    .putBoolean(USER_IS_PROVIDER, user.provider)
                    .putString(USER_CITY_ID, user.cityId)
                    .putString(USER_ABOUT, user.about)
                    .putLong(USER_BIRTHDAY, user.birthday ?: -1L)
                    .putString(USER_LOCALE, user.locale)
            .apply()
            // Also hands the balance to UserPrefs.BALANCE after the editor has been applied.
            UserPrefs.BALANCE.set(user.balance)
        }
    }
}
