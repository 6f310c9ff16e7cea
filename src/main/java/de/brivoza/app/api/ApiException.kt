/*
 * Represents API failures as a Throwable that carries a numeric errorCode, a message and a raw
 * data string. parse fills one from a Retrofit error body, and stringRes maps codes to user-facing
 * string resources, falling back to a caller-supplied default. shouldRefreshToken and
 * isTokenInvalid steer ApiRequest's refresh-and-retry logic. resolveFatalErrors turns certain
 * codes into app-wide actions: a redirect to login that clears the stored chat and user prefs, or
 * app.block. The companion also holds helpers for logging Firebase database errors and for opening
 * the coin shop.
 */
package de.brivoza.app.api

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.StringRes
import android.util.Log
import android.widget.Toast

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query

import de.brivoza.app.R
import de.brivoza.app.prefs.chat.ChatPrefs
import app.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.main.MainActivity
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.util.bindString
import de.brivoza.app.util.extension.app
import de.brivoza.app.util.extension.JSONKt
import de.brivoza.app.util.extension.showMultithreaded

import retrofit2.Response

class ApiException : Throwable {

    /**
     * Long.MIN_VALUE means no code was received; parse keeps it when the body is missing,
     * unparsable or lacks errorCode, and stringRes then returns the default resource.
     */
    var errorCode: Long = Long.MIN_VALUE
    var errorMessage: String? = null
    var data: String? = null

    constructor() : super()

    /**
     * Passing errorMessage to super makes Throwable.message equal errorMessage.
     */
    constructor(errorCode: Long, errorMessage: String) : super(errorMessage) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    /**
     * The message comes from stringRes with common_error_server as the fallback; for example, 4014
     * gives the text bound from chat_error_not_enough_coins.
     */
    constructor(errorCode: Long) : this(errorCode, bindString(stringRes(errorCode, R.string.common_error_server)))

    /**
     * For 1012, ApiRequest refreshes and retries with no retry limit.
     */
    fun shouldRefreshToken(): Boolean = errorCode == 1012L

    /**
     * For 2002, ApiRequest refreshes at most once; if the error repeats, resolveFatalErrors logs
     * the user out.
     */
    val isTokenInvalid: Boolean get() = errorCode == 2002L

    companion object {

        /**
         * Only errors with code -3 are reported, as a printed stack trace plus a debug log that
         * includes the optional query and extra info; every other code is ignored.
         */
        fun assertFirebaseDatabaseAccessError(error: DatabaseError, query: Query? = null, extraInfo: String? = null) {
            if (error.code == -3) {
                var message = "FirebaseDatabaseError: database access error"
                if (query != null) message += " Query: $query"
                if (extraInfo != null) message += " Extra info: $extraInfo"

                error.toException().printStackTrace()

                Log.d("__FIREBASE_ERROR", "$message error: $error")
            }
        }

        @StringRes
        fun stringRes(errorCode: Long, @StringRes defaultRes: Int): Int {
            // Each code matches at most one branch; any unlisted code, including Long.MIN_VALUE,
            // returns defaultRes.
            return when {
                errorCode == 0L -> {
                    R.string.common_error_no_internet
                }
                errorCode == 1L -> {
                    R.string.registration_error_provider_avatar
                }
                errorCode == 4002L -> {
                    R.string.login_error_user_inactive
                }
                errorCode == 4003L -> {
                    R.string.login_error_user_unconfirmed
                }
                errorCode == 1004L -> {
                    R.string.login_error_username_required
                }
                errorCode == 1005L -> {
                    R.string.login_error_name_required
                }
                errorCode == 1000L -> {
                    R.string.registration_error_email_exists
                }
                errorCode == 1002L -> {
                    R.string.registration_error_invalid_data
                }
                errorCode == 5001L -> {
                    R.string.browsing_error_provider_not_found
                }
                errorCode == 4005L -> {
                    R.string.chat_error_session_already_exists
                }
                errorCode == 4007L -> {
                    R.string.chat_error_invalid_sessions_status
                }
                errorCode == 5000L -> {
                    R.string.browsing_error_user_not_found
                }
                errorCode == 4019L -> {
                    R.string.chat_error_user_was_deleted
                }
                errorCode == 4010L -> {
                    R.string.chat_offer_error_not_allowed
                }
                errorCode == 10000L -> {
                    R.string.common_error_server
                }
                errorCode == 4004L -> {
                    R.string.registration_error_banned
                }
                errorCode == 4008L -> {
                    R.string.chat_error_not_chat_member
                }
                errorCode == 4014L -> {
                    R.string.chat_error_not_enough_coins
                }
                errorCode == 4015L -> {
                    R.string.coins_shop_error_server
                }
                errorCode == 5002L -> {
                    R.string.review_error_no_pending_reviews
                }
                else -> {
                    defaultRes
                }
            }
        }

        fun redirectToLogin() {
            try {
                // CLEAR_TASK together with NEW_TASK replaces the whole back stack with
                // MainActivity.
                val intent = Intent(CCApp.app, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val pendingIntent = PendingIntent.getActivity(CCApp.app, 0, intent, 0)
                // The chat and user prefs are cleared before the intent is sent, so MainActivity
                // starts with no stored session.
                ChatPrefs.clear()
                UserPrefs.prefs.edit().clear().apply()
                pendingIntent.send()
                Toast.makeText(app, R.string.common_error_session_over, Toast.LENGTH_LONG).showMultithreaded()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }

        fun redirectToPurchaseCoinScreen() {
            // Providers get no redirect and no toast.
            if (!UserPrefs.INSTANCE.isProvider()) {
                try {
                    val intent = ShopActivity.createIntent(app)
                    PendingIntent.getActivity(app, 0, intent, 0).send()
                    Toast.makeText(app, R.string.chat_error_not_enough_coins, Toast.LENGTH_LONG).showMultithreaded()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Never throws: a null response, an empty body or a parse failure each return an exception
         * that still holds the defaults.
         */
        fun parse(response: Response<*>?): ApiException {
            val e = ApiException()
            try {
                if (response != null) {
                    val json = JSONKt.parse(response.errorBody()?.string())
                    if (json != null) {
                        // A missing errorCode falls back to Long.MIN_VALUE, the same value as the
                        // field's default.
                        e.errorCode = json["errorCode"].long(Long.MIN_VALUE)
                        e.errorMessage = json["errorMessage"].nullableString()
                        e.data = json["data"].nullableString()
                    }
                }
            } catch (e: Exception) {
                // Inside this catch, e is the caught Exception, which shadows the outer e; the
                // ApiException declared above is what gets returned.
                e.printStackTrace()
            }
            return e
        }
    }

    fun resolveFatalErrors() {
        try {
            // 2002 and 2000 force logout and 4000 calls app.block; the empty catch keeps a failing
            // action from stopping ApiRequest from emitting the error.
            if (errorCode == 2002L || errorCode == 2000L)
                redirectToLogin()
            else if (errorCode == 4000L)
                app.block()
        } catch (e: Exception) {
        }
    }

    @StringRes
    fun stringRes(@StringRes defaultRes: Int): Int {
        return stringRes(errorCode, defaultRes)
    }
}
