/*
 * Backs a screen where the user enters a number of coins to claim and then picks a payment route.
 * The available balance is requested from the server and becomes the validator's upper limit. The
 * typed text is parsed to an Int and priced with coin rates that follow UserPrefs. The property
 * callbacks and the rates subscription are live only between bind and unbind.
 */
package de.brivoza.app.ui.claim_coins

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import android.text.TextUtils
import android.util.Log

import de.brivoza.app.BR
import de.brivoza.app.api.user.UserAvailableBalanceRequest
import de.brivoza.app.firebase.payment.CoinRates
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.validator.AmountValidator

class ClaimSelectionViewModel(activity: ClaimSelectionActivity) : BaseViewModel<ClaimSelectionActivity>(activity) {

    companion object {
        // Marks that the available balance has not been loaded yet
        val AVAILABLE_COINS_UNSET = Double.MIN_VALUE
    }

    val snackbar = ObservableSnackbar()
    val mode = ObservableProgressMode(1)

    val availableCoins = ObservableDouble(AVAILABLE_COINS_UNSET)
    /**
     * Once a real balance arrives, it becomes the validator's upper limit. The unset marker is
     * skipped so the range is never capped at it.
     */
    val availableCoinsChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val coins = availableCoins.get()
            if (coins != AVAILABLE_COINS_UNSET)
                amountValidator.setAmountRangeEnd(coins)
        }
    }

    /**
     * Parsed form of amount, or null whenever the text is not a whole number that fits in an Int.
     */
    val amountInt = ObservableField<Int?>()
    val amount = ObservableField<String>("")
    val amountChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            Log.d("__AMOUNT_CHANGE", "change")
            // amountInt is set before the notifications so the bound getters read the newly parsed
            // value.
            amountInt.set(getIntAmount())
            notifyPropertyChanged(BR.amountConvertible)
            notifyPropertyChanged(BR.validAmount)
            notifyPropertyChanged(BR.convertedAmount)
        }
    }

    val amountValidator = AmountValidator()

    val coinRates = ObservableField<CoinRates>(UserPrefs.coinRates.get())
    val coinRatesObserver = object : SyncedObserver<CoinRates>() {
        override fun update(t: CoinRates?) {
            coinRates.set(t)
        }
    }

    override fun bind(context: ClaimSelectionActivity) {
        super.bind(context)

        amount.addOnPropertyChangedCallback(amountChange)
        availableCoins.addOnPropertyChangedCallback(availableCoinsChange)
        UserPrefs.coinRates.subscribe(coinRatesObserver)
    }

    override fun unbind() {
        amount.removeOnPropertyChangedCallback(amountChange)
        availableCoins.removeOnPropertyChangedCallback(availableCoinsChange)
        UserPrefs.coinRates.unsubscribe(coinRatesObserver)

        super.unbind()
    }

    fun init() {
        requestAvailableBalance()
    }

    /**
     * A saved balance restores the validator's upper limit directly. The unset marker means no
     * balance was loaded, so it is requested again.
     */
    fun restore(availableCoins: Double, skipAmountValidation: Boolean) {
        this.availableCoins.set(availableCoins)
        amountValidator.setSkipErrorCheck(skipAmountValidation)

        if (availableCoins != AVAILABLE_COINS_UNSET)
            amountValidator.setAmountRangeEnd(availableCoins)
        else
            requestAvailableBalance()
    }

    @Bindable
    fun getConvertedAmount(): String = Converter.formatConvertedAmount(getDoubleConvertedAmount())

    @Bindable
    fun isAmountConvertible() = amountInt.get() != null

    @Bindable
    fun isValidAmount() = amountValidator.validateSilent()

    /**
     * Example: amountInt 50 and an EUR value of 0.02 give 1.0. An amount that does not parse
     * counts as 0.
     */
    fun getDoubleConvertedAmount(): Double = (amountInt.get() ?: 0).times(coinRates.get().get("EUR", 0.0))

    fun getIntAmount(): Int? =
            try {
                val value = amount.get()
                // The digits-only check rejects signs and decimals, so "-5" or "2.5" give null. A
                // digit string too long for Int, such as 99999999999, makes toInt throw, which is
                // caught as null.
                if (TextUtils.isDigitsOnly(value))
                    value.toInt()
                else
                    null
            } catch (exception: Exception) {
                null
            }

    fun requestAvailableBalance() {
        // On start, the orientation is locked and progress is shown. On success, the balance is
        // stored, which reaches the validator through availableCoinsChange, and content is shown.
        // On failure, the reloader is shown. The orientation is unlocked in both outcomes.
        UserAvailableBalanceRequest().run(
                { onUI { lockOrientation() }; mode.progress() },
                { (amount) ->
                    onUI { unlockOrientation() }
                    availableCoins.set(amount)
                    mode.content()
                },
                { onUI { unlockOrientation() }; mode.reloader() })
    }

    fun onPayPalClicked() {
        getPaymentInfoIfValid()?.let { (amountCoins, convertedAmount) ->
            onUI { navigateToPayPalPaymentForResult(amountCoins, convertedAmount) }
        }
    }

    fun onBankTransferClicked() {
        getPaymentInfoIfValid()?.let { (amountCoins, convertedAmount) ->
            onUI { navigateToBankTransferPaymentForResult(amountCoins, convertedAmount) }
        }
    }

    /**
     * Gives the coin count and the converted amount only when the validator passes, the text
     * parses and the conversion is above zero. For example, an EUR value of 0 yields null, so
     * neither payment button navigates.
     */
    fun getPaymentInfoIfValid(): Pair<Int, Double>? =
        if (amountValidator.valid())
            getIntAmount()?.let {
                val amountCoins = it
                val convertedAmount = getDoubleConvertedAmount()

                if (convertedAmount > 0)
                    Pair(amountCoins, convertedAmount)
                else
                    null
            }
        else
            null

}
