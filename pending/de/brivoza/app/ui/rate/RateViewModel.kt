package de.brivoza.app.ui.rate

import de.brivoza.app.R
import de.brivoza.app.api.session.LikeSessionRequest
import de.brivoza.app.model.api.session.PostLikeRequest
import de.brivoza.app.model.firebase.review.UserReview
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation
import java.util.concurrent.atomic.AtomicBoolean

class RateViewModel(fragment: RateDialogFragment, review: UserReview) : BaseFragmentViewModel<RateDialogFragment>(fragment) {

    /**
     * User Review for this dialog
     */
    val review = review

    /**
     * Determines whether a provider views this dialog or not
     */
    val isProvider = UserPrefs.isProvider

    /**
     * Binds the progress bar that can be visible when a network call is being made
     */
    val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(successful = false,
            isInProgress = false))

    /**
     * Atomic bool lock so simultaneous presses are not possible
     */
    private val pressBool = AtomicBoolean(false)

    /**
     * Method is called when an actual rating was given
     */
    fun onRated(isLiked: Boolean) {
        // ignore while a rating is already being sent
        if (pressBool.get()) {
            // The flag stays set until the request succeeds or fails, so presses made in between
            // are ignored.
            return
        }
        pressBool.set(true)

        // send the rating for the reviewed session
        val params = LikeSessionRequest(PostLikeRequest(review.sessionId, isLiked), review.providerId)
        // The callbacks run at start, on success and on error. Orientation is locked while the
        // request runs, and both outcomes unlock it, hide the progress and clear the flag.
        params.run({
            progressAnimator.showProgress()
            lockOrientation()

        }, {
            unlockOrientation()
            progressAnimator.hideProgress()
            pressBool.set(false)
            // Going through dismiss() sets isDismissing, so the activity is notified. The error
            // path below dismisses directly and skips that notification.
            dismiss()

        }, { exception -> // handle error
            unlockOrientation()
            progressAnimator.hideProgress()
            pressBool.set(false)
            onUI {
                // review_error_default is passed as the fallback message resource.
                it.showError(exception.stringRes(R.string.review_error_default))
                it.dismiss()
            }
        })
    }

    private fun lockOrientation() {
        onUI {
            it.lockOrientation()
        }
    }

    private fun unlockOrientation() {
        onUI {
            it.unlockOrientation()
        }
    }

    /**
     * Dismiss the dialog
     */
    private fun dismiss() {
        onUI {
            it.isDismissing = true
            it.dismiss()
        }
    }
}
