/*
 * Hosts a payment screen whose subclass supplies the toolbar title and the view model, and carries
 * the coin amount and converted amount across the screen's life. On a fresh start both values come
 * from the launching intent. After recreation they come from the saved state, which
 * onSaveInstanceState fills from the view model's observables under the same keys.
 */
package de.brivoza.app.ui.claim_coins.payment

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes

import de.brivoza.app.mvvm.CoinToolbarViewModel
import de.brivoza.app.ui.base.ReviewsActivity

abstract class BasePaymentActivity : ReviewsActivity() {

    lateinit var toolbarViewModel: CoinToolbarViewModel


    private lateinit var viewModel: BasePaymentViewModel<*>

    @StringRes
    abstract fun getToolbarTitle(): Int

    abstract fun createViewModel(): BasePaymentViewModel<*>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the branch below, which hands the amounts to this view model.
        viewModel = createViewModel()

        toolbarViewModel = CoinToolbarViewModel(this, getToolbarTitle())
        toolbarViewModel.bind()

        if (savedInstanceState == null) {
            // Missing extras default to 0 coins and a 0.0 converted amount.
            val amountCoins = intent.getIntExtra(EXTRA_AMOUNT_COINS, 0)
            val convertedAmount = intent.getDoubleExtra(EXTRA_CONVERTED_AMOUNT, 0.0)
            viewModel.initBase(amountCoins, convertedAmount)

        } else {
            val amountCoins = savedInstanceState.getInt(EXTRA_AMOUNT_COINS)
            val convertedAmount = savedInstanceState.getDouble(EXTRA_CONVERTED_AMOUNT)
            viewModel.restoreBase(amountCoins, convertedAmount)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(EXTRA_AMOUNT_COINS, viewModel.amountCoins.get())
        outState.putDouble(EXTRA_CONVERTED_AMOUNT, viewModel.convertedAmount.get())
    }

    override fun onDestroy() {
        // Unbound before super.onDestroy, pairing the bind done in onCreate.
        toolbarViewModel.unbind()
        super.onDestroy()
    }


    fun setPaymentRequestSuccessfulAndFinish() {
        // RESULT_OK tells the launching screen that the payment request went through.
        setResult(Activity.RESULT_OK)
        finish()
    }


    companion object {
        /**
         * Used as keys both in the launch intent and in the saved-state bundle.
         */
        const val EXTRA_AMOUNT_COINS = "EXTRA_AMOUNT_COINS"
        const val EXTRA_CONVERTED_AMOUNT = "EXTRA_CONVERTED_AMOUNT"
    }
}
