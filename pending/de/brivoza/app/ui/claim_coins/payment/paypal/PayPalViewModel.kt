/*
 * Backs a PayPal payout form in the claim-coins flow. Name, email and country fields start from
 * the PayPal details stored in UserPrefs, and each has its own validator. While the view model is
 * bound, every field change fires a property-change notification. On confirm, the inputs are saved
 * back to UserPrefs and a PayPal claim with the current coin amount is sent. The screen shows
 * progress until the request succeeds or fails.
 */
package de.brivoza.app.ui.claim_coins.payment.paypal

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.brivoza.app.R
import de.brivoza.app.api.payment.ClaimRequest
import de.brivoza.app.model.payment.PostClaimRequest
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.claim_coins.payment.BasePaymentViewModel
import de.brivoza.app.util.clearFocus
import de.brivoza.app.util.extension.ObservableOnChangeCallback
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.validator.EmailValidator
import de.brivoza.app.util.validator.EmptyValidator

import java.util.concurrent.atomic.AtomicBoolean

class PayPalViewModel(activity: PayPalActivity) : BasePaymentViewModel<PayPalActivity>(activity) {
    /**
     * Set just before the claim is sent and cleared in both result callbacks, so taps made while a
     * request is in flight are ignored.
     */
    val isRunning = AtomicBoolean()

    /**
     * Prefilled with whatever saveInputs stored on the last confirm.
     */
    val name: ObservableField<String> = ObservableField(UserPrefs.paypalName)
    val email: ObservableField<String> = ObservableField(UserPrefs.paypalEmail)
    val country: ObservableField<String> = ObservableField(UserPrefs.paypalCountry)

    val nameValidator: EmptyValidator = EmptyValidator(R.string.paypal_error_name_empty)
    val emailValidator: EmailValidator = EmailValidator()
    val countryValidator: EmptyValidator = EmptyValidator(R.string.paypal_error_country_empty)

    // Any input change re-evaluates the bound form validity
    val formChange: Observable.OnPropertyChangedCallback = ObservableOnChangeCallback(this) { _, _ ->
        notifyPropertyChanged(19)
    }

    fun init() {}

    fun restore(skipNameValidation: Boolean, skipEmailValidation: Boolean, skipCountryValidation: Boolean) {
        nameValidator.setSkipErrorCheck(skipNameValidation)
        emailValidator.setSkipErrorCheck(skipEmailValidation)
        countryValidator.setSkipErrorCheck(skipCountryValidation)
    }

    /**
     * Callbacks are attached after super.bind and detached before super.unbind. Removal only works
     * because the same formChange instance is passed to both.
     */
    override fun bind(context: PayPalActivity) {
        super.bind(context)

        name.addOnPropertyChangedCallback(formChange)
        email.addOnPropertyChangedCallback(formChange)
        country.addOnPropertyChangedCallback(formChange)
    }

    override fun unbind() {
        name.removeOnPropertyChangedCallback(formChange)
        email.removeOnPropertyChangedCallback(formChange)
        country.removeOnPropertyChangedCallback(formChange)

        super.unbind()
    }

    /**
     * The && chain stops at the first failure. For example, an empty name returns false without
     * running the email or country validators.
     */
    @Bindable
    fun isFormValid(): Boolean {
        return nameValidator.validateSilent()
                && emailValidator.validateSilent()
                && countryValidator.validateSilent()
    }

    fun onConfirmPaymentClick() {
        if (isRunning.get()) return

        // Inputs are persisted before the request, so they are kept even if the claim fails.
        saveInputs()

        isRunning.set(true)

        val postClaim = PostClaimRequest.ofPayPal(
                amountCoins.get(),
                name.get(),
                email.get(),
                country.get()
        )

        // The first callback runs when the request starts: it locks rotation, clears focus, hides
        // the keyboard and switches to progress. The second (success) and third (failure) both
        // restore orientation, content mode and isRunning.
        ClaimRequest(postClaim).run({
            onUI {
                it.lockOrientation()
                it.clearFocus()
                it.hideKeyboard()
            }
            mode.progress()
        }, {
            onUI { it.unlockOrientation() }
            mode.content()
            isRunning.set(false)

            onUI { it.setPaymentRequestSuccessfulAndFinish() }
        }, {
            onUI { it.unlockOrientation() }
            mode.content()
            isRunning.set(false)

            // On failure the activity stays open with the inputs intact, so the user can confirm
            // again.
            snackbar.show(it.stringRes(R.string.paypal_error_unable_to_request_payment))
        })
    }

    fun saveInputs() {
        UserPrefs.paypalName = name.get()
        UserPrefs.paypalEmail = email.get()
        UserPrefs.paypalCountry = country.get()
    }
}
