/*
 * Backs the feedback screen, which sends a paid gift, a complaint about a user or a contact
 * message, chosen by mode 0, 1 or 2. The price field holds an offset above the minimum gift, and
 * priceAdjusted adds the minimum back before it is sent or shown. apply builds the request for the
 * mode and runs it with shared start and error handlers. On success, endFeedback hands the mode,
 * profileMode and any gift message key to the activity.
 */
package de.brivoza.app.ui.feedback

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.api.ApiException
import de.brivoza.app.api.feedback.ComplaintRequest
import de.brivoza.app.api.feedback.SendGiftRequest
import de.brivoza.app.model.api.feedback.PostComplainRequest
import de.brivoza.app.model.api.feedback.PostGiftRequest
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.util.bindInt
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation

class FeedbackViewModel(activity: FeedbackActivity,
                        val mode: Long, val userId: String) :
        BaseViewModel<FeedbackActivity>(activity) {

    /* Visibility */

    val priceVisibility = if (mode == 0L) View.VISIBLE else View.GONE

    /* Bindable Elements */

    val text = ObservableField<String>("")
    /**
     * Only read by endFeedback, which passes it unchanged to endActivity.
     */
    var profileMode = -1L


    /* Price */

    val price = ObservableInt(DEFAULT_PRICE)

    fun isGift() = mode == 0L
    fun isContact() = mode == 2L

    // Determines price with the minimum offset added back
    fun priceAdjusted() = price.get() + MIN_GIFT_COINS

    fun formatPrice(price: Int) = bindPlural(R.plurals.profile_coins, priceAdjusted())

    /* Text hint */

    val hint = bindString(when (mode) {
        2L -> R.string.feedback_contact_text_hint
        1L -> R.string.feedback_complaint_hint
        else -> R.string.feedback_text_hint
    })

    /* Progress Animator */

    val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))

    /* Snackbar */

    val snackbar = ObservableSnackbar()

    /* Apply */

    fun apply() {
        // The trailing Unit makes the lambda's type () -> Unit instead of whatever onUI returns.
        val onStart = {
            progressAnimator.showProgress()
            onUI {
                it.hideKeyboard()
                it.lockOrientation()
            }
            Unit
        }
        val onError: (ApiException) -> Unit = { e ->
            snackbar.show(e.stringRes(R.string.common_error_no_internet))
            onUI {
                if (e.errorCode == 4014L)
                    it.navigateToShop()
                it.unlockOrientation()
            }
            progressAnimator.hideProgress()
        }
        // Null or whitespace-only input becomes an empty string; gifts accept it, but complaints
        // and contact messages stop on blank text.
        val text = this.text.get()?.trim() ?: ""
        when (mode) {
            0L -> {
                // With a minimum of 10 and price holding 15, the gift is sent for 25 coins.
                val request = PostGiftRequest(receiverId = userId, price =  priceAdjusted(), text = text)
                // The request's messageId is passed on, so only gifts close the screen with a
                // message key.
                SendGiftRequest(request).run(onStart, { endFeedback(request.messageId) }, onError)
            }
            1L -> {
                if (text.isBlank()) {
                    snackbar.show(R.string.feedback_error_empty_complaint)
                    return
                }
                val request = PostComplainRequest(offenderId = userId, text = text)
                ComplaintRequest(request).run(onStart, { endFeedback() }, onError)
            }
            2L -> {
                if (text.isBlank()) {
                    snackbar.show(R.string.feedback_error_empty_message)
                    return
                }
                // Contact messages reuse the complaint request, with "contactUs" as the first
                // positional argument and an empty second one.
                val request = PostComplainRequest("contactUs", "", text)
                ComplaintRequest(request).run(onStart, { endFeedback() }, onError)
            }
        }
    }

    /**
     * Runs on the UI thread; complaints and contact messages pass a null key.
     */
    private fun endFeedback(giftMessageKey: String? = null) = onUI {
        it.endActivity(mode, profileMode, giftMessageKey)
    }

    companion object {
        val MIN_GIFT_COINS =  bindInt(R.integer.min_gift_coins)
        val MAX_GIFT_COINS =  bindInt(R.integer.max_gift_coins)
        /**
         * Stored as an offset: a default of 20 with a minimum of 10 gives 10, and priceAdjusted
         * turns it back into 20.
         */
        val DEFAULT_PRICE = bindInt(R.integer.default_gift_coins) - MIN_GIFT_COINS
    }
}
