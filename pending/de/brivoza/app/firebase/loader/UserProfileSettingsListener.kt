/*
 * Mirrors the user's balance, rating and active flag, plus the shared coin rates and Facebook like
 * count, from Firebase Realtime Database into UserPrefs. Each ValueEventListener writes its
 * snapshot into one UserPrefs value. UI observers subscribe to those values through the register
 * methods rather than to Firebase directly. init must run before any data flows, and
 * removeListeners detaches every listener again.
 */
package de.brivoza.app.firebase.loader

import android.util.Log

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.firebase.payment.toCoinRates
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.extension.boolean
import de.brivoza.app.util.extension.double
import de.brivoza.app.util.extension.int
import de.brivoza.app.util.extension.long
import de.brivoza.app.util.observers.SyncedObserver

object UserProfileSettingsListener {
    /**
     * Each listener converts a non-null snapshot with a typed extension and stores it. A null
     * snapshot or a cancellation is ignored, so the stored value stays as it was.
     */
    private val balanceListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError?) {}

        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                UserPrefs.balance.set(it.double())
            }
        }
    }
    private val ratingListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError?) {}

        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                UserPrefs.rating.set(it.long())
            }
        }
    }
    private val facebookListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError?) {}

        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                UserPrefs.facebookLikes.set(it.int())
            }
        }
    }
    private val isActiveListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError?) {}

        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                // Passes true to boolean(), and block() runs only when the value read is false.
                // Nothing in this listener re-enables the app when the value turns true again.
                val isActive = it.boolean(true)
                if (!isActive) CCApp.app.block()
            }
        }
    }

    private val coinRatesListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError?) {}

        // Unlike the other listeners, this one takes a non-null snapshot and stores whatever
        // toCoinRates builds from it.
        override fun onDataChange(snapshot: DataSnapshot) {
            val rates = snapshot.toCoinRates()
            Log.d("__RATES", rates.toString())
            UserPrefs.coinRates.set(rates)
        }

    }

    /**
     * Subscribes first and then pushes the current stored value, so the observer has data at once
     * instead of waiting for the next Firebase change.
     */
    fun registerBalanceObserver(balanceObserver: SyncedObserver<Double>) {
        UserPrefs.balance.subscribe(balanceObserver)
        balanceObserver.update(UserPrefs.balance.get())
    }

    /**
     * Does the same subscribe-then-push step for three values. Pair it with unregisterObservers,
     * passing the same observer instances.
     */
    fun registerObservers(
        balanceObserver: SyncedObserver<Double>,
        ratingObserver: SyncedObserver<Long>,
        facebookLikesObserver: SyncedObserver<Int>
    ) {
        UserPrefs.balance.subscribe(balanceObserver)
        balanceObserver.update(UserPrefs.balance.get())
        UserPrefs.rating.subscribe(ratingObserver)
        ratingObserver.update(UserPrefs.rating.get())
        UserPrefs.facebookLikes.subscribe(facebookLikesObserver)
        facebookLikesObserver.update(UserPrefs.facebookLikes.get())
    }

    fun unregisterBalanceObserver(balanceObserver: SyncedObserver<Double>) {
        UserPrefs.balance.unsubscribe(balanceObserver)
    }

    fun unregisterObservers(
        balanceObserver: SyncedObserver<Double>,
        ratingObserver: SyncedObserver<Long>,
        facebookLikesObserver: SyncedObserver<Int>
    ) {
        UserPrefs.balance.unsubscribe(balanceObserver)
        UserPrefs.rating.unsubscribe(ratingObserver)
        UserPrefs.facebookLikes.unsubscribe(facebookLikesObserver)
    }

    fun init() {
        // Detaches earlier registrations first, so calling init again does not leave a second copy
        // of each listener on the same refs.
        removeListeners()
        // With no firebaseId, the per-user refs are built from an empty string.
        val userId = UserPrefs.firebaseId ?: ""
        FirebaseManager.coinRatesRef.addValueEventListener(coinRatesListener)
        FirebaseManager.facebookLikesRef.addValueEventListener(facebookListener)
        FirebaseManager.getUserBalanceRef(userId).addValueEventListener(balanceListener)
        FirebaseManager.getUserRatingRef(userId).addValueEventListener(ratingListener)
        FirebaseManager.getUserActiveRef(userId).addValueEventListener(isActiveListener)
        Log.d("<<TAG", FirebaseManager.getUserActiveRef(userId).toString())
    }

    fun removeListeners() {
        // The refs are rebuilt from the current firebaseId. The per-user listeners therefore come
        // off the refs init used only if the id has not changed since then.
        val userId = UserPrefs.firebaseId ?: ""
        FirebaseManager.coinRatesRef.removeEventListener(coinRatesListener)
        FirebaseManager.facebookLikesRef.removeEventListener(facebookListener)
        FirebaseManager.getUserBalanceRef(userId).removeEventListener(balanceListener)
        FirebaseManager.getUserRatingRef(userId).removeEventListener(ratingListener)
        FirebaseManager.getUserActiveRef(userId).removeEventListener(isActiveListener)
    }
}
