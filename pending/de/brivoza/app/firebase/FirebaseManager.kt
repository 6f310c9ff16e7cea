/*
 * Central access point to one Firebase Auth and Realtime Database instance: it builds database
 * references from path constants and ids, tracks whether the client is connected, and relays
 * changes of that state to registered observers. The connection path runs from
 * initConnectionListener, which attaches connectionListener to the connected reference, through
 * onDataChange, which updates connected and notifies connectionObservable, to observers added with
 * registerConnectionObserver. Several reference getters check their ids first and throw a plain
 * Exception when one is missing, so callers must know the user's id before asking for user-scoped
 * paths.
 */
package de.brivoza.app.firebase

import android.text.TextUtils

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import de.brivoza.app.firebase.loader.ChatListLoader
import de.brivoza.app.firebase.loader.UserProfileSettingsListener
import de.brivoza.app.firebase.loader.UserReviewLoader
import app.user.UserPrefs.INSTANCE as UserPrefs
import de.brivoza.app.util.extension.boolean
import de.brivoza.app.util.observers.SyncedObservable
import de.brivoza.app.util.observers.SyncedObserver

object FirebaseManager {
    val auth = FirebaseAuth.getInstance()
    val db = FirebaseDatabase.getInstance()
    /**
     * Each of these getters builds a new reference from db on every access instead of caching one.
     */
    val connectionRef: DatabaseReference
        get() = db.getReference(REF_CONNECTED)
    val shopRef: DatabaseReference
        get() = db.getReference(REF_STORE)
    val currenciesRef: DatabaseReference
        get() = db.getReference(REF_CURRENCIES)
    val countriesRef: DatabaseReference
        get() = db.getReference(REF_COUNTRIES)
    val coinRatesRef: DatabaseReference
        get() = db.getReference(REF_SETTINGS_COIN_RATE)
    val facebookLikesRef: DatabaseReference
        get() = db.getReference(REF_SETTINGS_FACEBOOK_LIKES)

    /**
     * Starts false, so an observer registered with updateOnRegister before the first callback
     * receives false.
     */
    var connected = false
    private val connectionObservable = SyncedObservable<SyncedObserver<Boolean>, Boolean>()
    // Notifies observers only when the connection state actually changes
    val connectionListener = object : ValueEventListener {
        // Cancellation is ignored, so connected keeps its last value.
        override fun onCancelled(p0: DatabaseError?) {}
        // Example: with connected false, a snapshot reading true sets the flag and notifies
        // observers once with true; a second true snapshot changes nothing.
        override fun onDataChange(snapshot: DataSnapshot) {
            val connected = snapshot.boolean()
            if (FirebaseManager.connected != connected) {
                FirebaseManager.connected = connected
                connectionObservable.notifyObservers(connected)
            }
        }
    }

    /**
     * updateOnRegister hands the current flag to this observer alone right away; without it the
     * observer waits for the next change.
     */
    fun registerConnectionObserver(observer: SyncedObserver<Boolean>, updateOnRegister: Boolean = false) {
        connectionObservable.registerObserver(observer)
        if (updateOnRegister)
            observer.update(connected)
    }

    fun unregisterConnectionObserver(observer: SyncedObserver<Boolean>) {
        connectionObservable.unregisterObserver(observer)
    }

    /**
     * Initialises the chat list, profile settings and review loaders, in that order.
     */
    fun initUserListeners() {
        ChatListLoader.init()
        UserProfileSettingsListener.init()
        UserReviewLoader.init()
    }

    fun initConnectionListener() {
        val connectionRef = FirebaseManager.connectionRef
        // Removing first means repeated calls leave connectionListener attached only once, rather
        // than running onDataChange several times per change.
        connectionRef.removeEventListener(connectionListener)
        connectionRef.addValueEventListener(connectionListener)
    }

    /**
     * push() on the root generates a unique key on the client without writing any data; only the
     * nullable key string is returned.
     */
    fun key() = db.reference.push().key

    /**
     * Both callbacks are attached to the sign-in task and run when it completes, not during this
     * call.
     */
    fun authWithCustomToken(token: String, onSuccess: (AuthResult) -> Unit, onFailure: (Exception) -> Unit) {
        auth.signInWithCustomToken(token)
                .addOnSuccessListener(onSuccess)
                .addOnFailureListener(onFailure)
    }

    /**
     * Example: userId "u1" and userIdWithWhom "u2" give
     * "userActivities/u1/viewProfile/u2/lastViewedTime".
     */
    fun getUserViewProfileRef(userId: String?, userIdWithWhom: String) =
            db.getReference("$REF_VIEW_PROFILE$userId/viewProfile/$userIdWithWhom/lastViewedTime")

    /**
     * chatId is checked before userId, so when both are empty the chat message is thrown; the path
     * ends with a slash, as in "userChats/u1/c1/unreadMessages/".
     */
    fun getUnreadMessagesChatRef(userId: String?, chatId: String?) = run {
        if (TextUtils.isEmpty(chatId))
            throw Exception("ChatId is not set")
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_CHATS$userId/$chatId/unreadMessages/")
    }

    /**
     * The suffix constant starts with a slash, so "u1" gives "usersPublic/u1/balance"; rating,
     * avatar and active are joined the same way.
     */
    fun getUserBalanceRef(userId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_PUBLIC$userId$REF_USER_BALANCE")
    }

    fun getUserRatingRef(userId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_PUBLIC$userId$REF_USER_RATING")
    }

    fun getUserAvatarRef(userId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_PUBLIC$userId$REF_USER_AVATAR")
    }

    fun getUserActiveRef(userId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_PUBLIC$userId$REF_USER_ACTIVE")
    }

    /**
     * Defaults to the id stored in UserPrefs; only null is rejected here, so an empty id yields
     * "userChats/".
     */
    fun getUserChatsRef(userId: String? = UserPrefs.firebaseId): Query = run {
        if (userId == null)
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_USER_CHATS$userId")
    }

    /**
     * Parameters come as chatId then userId, but the path puts userId first, as in
     * "userMessages/u1/c1".
     */
    fun getMessagesRef(chatId: String?, userId: String?): Query = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        if (TextUtils.isEmpty(chatId))
            throw Exception("User's chatId is not set")
        db.getReference("$REF_USER_CHAT_MESSAGES$userId/$chatId")
    }

    /**
     * Overload with no checks that returns a DatabaseReference, not a Query, for a single chat
     * entry.
     */
    fun getUserChatsRef(userId: String, chatId: String) =
            db.getReference("$REF_USER_CHATS$userId/$chatId")

    /**
     * Example: "userChats/u1/c1/userTyping/u2" for user u1, partner u2 and chat c1.
     */
    fun getUserTypingRef(userId: String?, userIdWithWhom: String, chatId: String) =
            db.getReference("$REF_USER_CHATS$userId/$chatId/userTyping/$userIdWithWhom")

    /**
     * Example: "pendingReviews/u1/p1" for user u1 and provider p1.
     */
    fun getPendingReviewsRef(userId: String?, providerId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        if (TextUtils.isEmpty(providerId))
            throw Exception("Provider's firebaseId is not set")
        db.getReference("$REF_PENDING_REVIEWS$userId/$providerId")
    }

    /**
     * Parent node holding every provider entry of this user.
     */
    fun getPendingReviewsRef(userId: String?) = run {
        if (TextUtils.isEmpty(userId))
            throw Exception("User's firebaseId is not set")
        db.getReference("$REF_PENDING_REVIEWS$userId")
    }

    /**
     * locale is appended without checks, so "de" gives "citiesLocale/de".
     */
    fun getCitiesLocaleRef(locale: String?) =
            db.getReference("$REF_CITIES_LOCALE$locale")
}
