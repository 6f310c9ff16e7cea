/*
 * Holds the coin amount and its converted value as data-binding observables for payment screens,
 * along with a progress mode and a snackbar.
 */
package de.brivoza.app.ui.claim_coins.payment

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableInt

import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar

open class BasePaymentViewModel<T : BasePaymentActivity>(activity: T) : BaseViewModel<T>(activity) {

    val mode = ObservableProgressMode(1)

    val snackbar = ObservableSnackbar()


    val amountCoins = ObservableInt()

    val convertedAmount = ObservableDouble()


    fun initBase(amountCoins: Int, convertedAmount: Double) {
        this.amountCoins.set(amountCoins)
        this.convertedAmount.set(convertedAmount)
    }

    /**
     * Sets the same two fields as initBase, but the activity calls this one only when rebuilding
     * from saved state.
     */
    fun restoreBase(amountCoins: Int, convertedAmount: Double) {
        this.amountCoins.set(amountCoins)
        this.convertedAmount.set(convertedAmount)
    }
}
