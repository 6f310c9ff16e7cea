/*
 * Backs a bank transfer form with four fields, each prefilled from UserPrefs and checked by its
 * own validator, plus a confirm action that posts a claim. bind attaches one shared callback to
 * all four fields, so any edit re-notifies form validity. unbind detaches that callback before the
 * base unbinds. Confirming saves the inputs and builds the request from the coin amount and the
 * field values. The three callbacks passed to ClaimRequest.run then handle orientation lock,
 * progress mode and the result.
 */
package de.brivoza.app.ui.claim_coins.payment.bank_transfer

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
import de.brivoza.app.util.validator.EmptyValidator
import de.brivoza.app.util.validator.IBANValidator
import de.brivoza.app.util.validator.SWIFTValidator

import java.util.concurrent.atomic.AtomicBoolean

class BankTransferViewModel(activity: BankTransferActivity) : BasePaymentViewModel<BankTransferActivity>(activity) {

    /**
     * Set while a claim request is in flight, so confirm clicks are ignored until one of the later
     * callbacks clears it.
     */
    val isRunning = AtomicBoolean()


    /**
     * Starts from the value last stored by saveInputs, so a returning user sees their previous
     * entries.
     */
    val iban = ObservableField(UserPrefs.bankTransferIBAN)

    val cardHolder = ObservableField(UserPrefs.bankTransferCardHolder)

    val swiftOrBIC = ObservableField(UserPrefs.bankTransferSWIFTOrBICNumber)

    val country = ObservableField(UserPrefs.bankTransferCountry)


    val ibanValidator = IBANValidator()

    val cardHolderValidator = EmptyValidator(R.string.bank_transfer_error_card_holder_empty)

    val swiftOrBICValidator = SWIFTValidator()

    val countryValidator = EmptyValidator(R.string.bank_transfer_error_country_empty)


    // 19 is the generated binding id of the formValid property
    val formChange: Observable.OnPropertyChangedCallback = ObservableOnChangeCallback(this) { _, _ ->
        notifyPropertyChanged(19)
    }


    override fun bind(context: BankTransferActivity) {
        super.bind(context)

        iban.addOnPropertyChangedCallback(formChange)
        cardHolder.addOnPropertyChangedCallback(formChange)
        swiftOrBIC.addOnPropertyChangedCallback(formChange)
        country.addOnPropertyChangedCallback(formChange)
    }

    override fun unbind() {
        iban.removeOnPropertyChangedCallback(formChange)
        cardHolder.removeOnPropertyChangedCallback(formChange)
        swiftOrBIC.removeOnPropertyChangedCallback(formChange)
        country.removeOnPropertyChangedCallback(formChange)

        super.unbind()
    }


    fun init() {}

    /**
     * Hands each skip flag to the matching validator, with the four flags in the same order as the
     * four fields.
     */
    fun restore(
        skipIBANValidation: Boolean,
        skipCardHolderValidation: Boolean,
        skipSwiftValidation: Boolean,
        skipCountryValidation: Boolean
    ) {
        ibanValidator.setSkipErrorCheck(skipIBANValidation)
        cardHolderValidator.setSkipErrorCheck(skipCardHolderValidation)
        swiftOrBICValidator.setSkipErrorCheck(skipSwiftValidation)
        countryValidator.setSkipErrorCheck(skipCountryValidation)
    }


    /**
     * Evaluated fresh on every read. Because && stops at the first false result, the later
     * validators are not run once one field fails.
     */
    @get:Bindable
    val isFormValid: Boolean
        get() = cardHolderValidator.validateSilent() && ibanValidator.validateSilent() &&
                swiftOrBICValidator.validateSilent() && countryValidator.validateSilent()


    fun onConfirmPaymentClick() {
        if (isRunning.get()) return

        // Saved before the request is sent, so the entries persist even if the request fails.
        saveInputs()

        isRunning.set(true)

        // The request amount is the coin count, not convertedAmount, so 500 coins is sent as
        // 500.0.
        val amount = amountCoins.get().toDouble()

        val request = PostClaimRequest.ofBankTransfer(
            amount, cardHolder.get(), country.get(), iban.get(), swiftOrBIC.get()
        )

        ClaimRequest(request).run(
            {
                onUI {
                    // Orientation stays locked while the request runs, and both later callbacks
                    // unlock it.
                    lockOrientation()
                    clearFocus(this)
                    hideKeyboard(this)
                }

                mode.progress()
            },
            {
                onUI { unlockOrientation() }

                mode.content()

                isRunning.set(false)
                onUI { setPaymentRequestSuccessfulAndFinish() }
            },
            {
                // The failure path returns the form to content mode and clears isRunning, so the
                // user can confirm again.
                onUI { unlockOrientation() }
                mode.content()

                isRunning.set(false)
                snackbar.show(it.stringRes(R.string.bank_transfer_error_unable_to_request_payment))
            }
        )
    }

    /**
     * Writes the current field values back to UserPrefs, which the field initializers read the
     * next time this view model is created.
     */
    fun saveInputs() {
        UserPrefs.bankTransferIBAN = iban.get()
        UserPrefs.bankTransferCardHolder = cardHolder.get()
        UserPrefs.bankTransferSWIFTOrBICNumber = swiftOrBIC.get()
        UserPrefs.bankTransferCountry = country.get()
    }
}
