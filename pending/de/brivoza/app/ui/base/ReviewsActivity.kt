/*
 * Shows a rate dialog for the user's pending reviews while the screen is started. A view model is
 * built in onStart and unbound in onStop. It watches the review list and the connection and asks
 * for showRateDialog, which reuses one tagged dialog. When the dialog is dismissed, the check runs
 * again.
 */
package de.brivoza.app.ui.base

import android.os.Bundle
import android.util.Log

import de.brivoza.app.model.firebase.review.UserReview
import de.brivoza.app.ui.rate.RateDialogFragment

open class ReviewsActivity : SecureActivity() {

    var userReviewsViewModel: UserReviewsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Its constructor registers the callbacks and runs a first check.
        userReviewsViewModel = UserReviewsViewModel(this)
    }

    override fun onStop() {
        super.onStop()
        userReviewsViewModel?.unbind()
        userReviewsViewModel = null
    }

    fun showRateDialog(review: UserReview?, list: List<UserReview>) {

        val rateDialogFragment: RateDialogFragment? = supportFragmentManager.findFragmentByTag("RateDialogFragment") as RateDialogFragment?

        if(rateDialogFragment?.dialog?.isShowing == true){

            Log.d("__RATE","already showing")

            val currentReview = rateDialogFragment.userReview

            // A dialog whose review is still listed stays open; otherwise it is replaced.
            if(currentReview !in list)
                rateDialogFragment.dismiss()
            else
                return
        }

        // Null, sent for an empty list, only clears a stale dialog.
        if(review != null) {
            val rateDialogFragmentNew = RateDialogFragment.newInstance(review)
            rateDialogFragmentNew.show(supportFragmentManager, "RateDialogFragment")
        }
    }

    fun onRateDialogDismissed() {
        Log.d("__RATE","dialog dismissed")
        userReviewsViewModel?.onListChanged()
    }

}
