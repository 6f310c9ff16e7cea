/*
 * Watches the review list from UserReviewLoader and the Firebase connection, and on each change
 * asks the activity to show the first listed review, or null when the list is empty. The
 * constructor registers both observers and runs one check; unbind removes them and swaps in an
 * empty list.
 */
package de.brivoza.app.ui.base

import androidx.databinding.ObservableList

import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.firebase.loader.UserReviewLoader
import de.brivoza.app.model.firebase.review.UserReview
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.util.adapter.SimpleListChangedCallback
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.isOnline

class UserReviewsViewModel(activity: ReviewsActivity) : BaseViewModel<ReviewsActivity>(activity) {

    // Members
    var userReviews: ObservableChangeableArrayList<UserReview> = ObservableChangeableArrayList()
    val reviewsChanged: SimpleListChangedCallback<UserReview> = object : SimpleListChangedCallback<UserReview>(){
        override fun onChanged(sender: ObservableList<UserReview>) {
            onListChanged()
        }
    }

    val connectionObserver: SyncedObserver<Boolean> = object : SyncedObserver<Boolean>() {
        override fun update(obj: Boolean?) { onListChanged() }
    }

    init{
        // The loader's list replaces the initial empty one, so its changes reach reviewsChanged.
        userReviews = UserReviewLoader.getList()
        userReviews.addOnListChangedCallback(reviewsChanged)

        FirebaseManager.registerConnectionObserver(connectionObserver)

        onListChanged()
    }

    override fun unbind() {

        userReviews.removeOnListChangedCallback(reviewsChanged)
        userReviews = ObservableChangeableArrayList()

        FirebaseManager.unregisterConnectionObserver(connectionObserver)

        super.unbind()
    }

    fun onListChanged(){
        // Both the device network and the Firebase connection must be up, or no dialog change is
        // requested; the connection observer runs this again on its next update.
        if(!isOnline() || !FirebaseManager.connected) return

        onUI{ showRateDialog( if(userReviews.isEmpty()) null else userReviews[0], userReviews ) }
    }

}
