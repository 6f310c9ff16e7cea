/*
 * ViewModel for a claim screen that turns typed amount text into an Int, prices it in EUR from
 * cached coin rates, and caps the amount validator at the whole part of the available balance
 * fetched from the server. Text and balance changes flow through property-change callbacks into
 * `amount` and `amountInputState`, and `release` detaches those callbacks and the rate
 * subscription.
 */
package app.jalvivel.ui

import android.text.TextUtils
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import app.api.user.GetUserAvailableBalanceRequest
import app.base.ContextViewModel
import app.util.CharLimit
import events.Callback as PrefListener
import app.rates.ExchangeRates
import app.state.ContactInfo as ObservableState
import app.user.UserPrefs
import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity
import ui.validation.ClaimAmountValidator

class ClaimSelectionViewModel(activity: ClaimSelectionActivity):
		ContextViewModel<ClaimSelectionActivity>(activity) {
	// region init
	// uiState
	@JvmField
	val loadState = ObservableState(1)  // success 1, error 2, loading 3
	@JvmField
	val amountFormatter = CharLimit(9)
	@JvmField
	val balance = ObservableDouble(Double.MIN_VALUE)
	@JvmField
	val balanceChangedCallback = object : Observable.OnPropertyChangedCallback() {
		override fun onPropertyChanged(p0: Observable?, p1: Int) {
			val mBalance = balance.get()
			if (mBalance == Double.MIN_VALUE) return
			// Rounds down so the maximum never exceeds the balance; 12.3 gives a maximum of 12.
			val mMaxBalanceInt = kotlin.math.floor(mBalance).toInt()
			amountInputState.max = mMaxBalanceInt
		}
	}
	// user input state
	val amount = ObservableField<Int?>()
	@JvmField
	val amountText = ObservableField("")
	@JvmField
	val amountTextChangedCallback = object : Observable.OnPropertyChangedCallback() {
		override fun onPropertyChanged(p0: Observable?, p1: Int) {
			Log.d("__AMOUNT_CHANGE", "change")
			// Non-digit or overflowing text sets `amount` to null, which `getEurValue` treats as
			// 0.
			amount.set(parseAmount())
			// binding property ids
			notifyPropertyChanged(2)
			notifyPropertyChanged(69)
			notifyPropertyChanged(12)
		}
	}
	// amount
	@JvmField
	val amountInputState = ClaimAmountValidator()
	// exchange rate
	@JvmField
	val exchangeRate = ObservableField(UserPrefs.COIN_RATES.get())
	@JvmField
	val exchangeRateListener = PrefListener<ExchangeRates> {
		exchangeRate.set(it)
		notifyPropertyChanged(69)
	}

	// endregion init

	// region validation

	fun getValidatedAmount(): Pair<Int, Double>? {
		// Returns null when no layout is bound, since validation needs it.
		if (amountInputState.layoutRef.get()?.let { amountInputState.validate(it, false) } != true) return null
		val amount = parseAmount() ?: return null
		val eurValue = getEurValue()
		// Rejects a zero amount or a zero EUR rate; amount 5 at rate 0.2 gives (5, 1.0).
		if (eurValue <= 0.0) return null
		return Pair(amount, eurValue)
	}

	// endregion validation

	// region helpers

	fun getEurValue(): Double {
		val mAmount = amount.get() ?: 0
		val mRates = exchangeRate.get() ?: ExchangeRates()
		// 0.0 is passed as the fallback EUR rate.
		return mAmount.toDouble() * mRates.getRateOrDefault("EUR", 0.0)
	}

	fun parseAmount(): Int? {
		val mText = amountText.get() ?: ""
		// `isDigitsOnly` accepts an empty string, so "" reaches `toIntOrNull` and yields null;
		// "007" yields 7.
		return if (TextUtils.isDigitsOnly(mText)) {
			mText.toIntOrNull()
		} else null
	}

	// region api calls
	fun requestClaim() {
		// Success stores the balance, which fires `balanceChangedCallback` and updates the
		// validator's maximum.
		GetUserAvailableBalanceRequest().run(
			{
				// on before
				withContext { }
				loadState.set(3)
			},
			{ (availableBalance) ->
				// on success
				withContext { }
				balance.set(availableBalance)
				loadState.set(1)
			},
			{
				// on error
				withContext { }
				loadState.set(2)
			}
		)
	}

	// endregion api calls

	// endregion helpers

	// lifecycle
	override fun release() {
		amountText.removeOnPropertyChangedCallback(amountTextChangedCallback)
		balance.removeOnPropertyChangedCallback(balanceChangedCallback)
		// Stops rate updates from reaching this ViewModel after release.
		UserPrefs.COIN_RATES.unsubscribe(exchangeRateListener)
		super.release()
	}
}
