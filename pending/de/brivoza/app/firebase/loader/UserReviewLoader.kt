/*
 * Keeps an observable list of the user's pending reviews in step with Firebase. init attaches
 * valueListener to the pending-reviews ref for the stored firebaseId. On each data change, the
 * snapshot is converted off the main thread and the list contents are replaced on the main thread.
 * userId remembers which ref is attached, so removeListeners can detach it.
 */
package de.brivoza.app.firebase.loader

import android.annotation.SuppressLint

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.firebase.review.UserReview
import app.tasks.ReviewCallable
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import app.user.UserPrefs.INSTANCE as UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
object UserReviewLoader {
    /**
     * Stays empty until init finds a firebaseId. removeListeners uses it to tell whether a
     * listener was ever attached.
     */
    var userId: String = ""
    val list =
        ObservableChangeableArrayList<UserReview>()
    val valueListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError?) {
        }

        override fun onDataChange(s: DataSnapshot) {
            // ReviewCallable runs on an io thread, and its result is delivered on the main thread.
            // There list.update replaces the contents, so observers of list only see changes made
            // on the main thread.
            Observable.create<List<UserReview>> { e ->
                e.onNext(ReviewCallable(s, 27).call())
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { reviews ->
                    list.update(reviews)
                }
        }
    }

    fun init(){
        list.clear()
        // Runs before userId is overwritten, so it detaches the previous user's listener. If
        // firebaseId is null, userId keeps its old value and no listener is attached.
        removeListeners()
        UserPrefs.firebaseId?.also {
            userId = it
            FirebaseManager.getPendingReviewsRef(userId).addValueEventListener(valueListener)
        }
    }

    fun removeListeners() {
        if(userId.isNotEmpty()) {
            FirebaseManager.getPendingReviewsRef(userId).removeEventListener(valueListener)
        }
    }
}
