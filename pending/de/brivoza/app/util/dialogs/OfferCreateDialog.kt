/*
 * Shows a dialog where the user picks a coin price and a duration in days, and hands the result to
 * onSend as a SessionOffer. The companion's show builds the model, fills in the name, image and
 * provider flag, and wires the buttons once the dialog appears. Price and duration are stored as
 * slider positions counted from their minimums. The getters add the minimum back, and change
 * callbacks refresh the bound texts.
 */
package de.brivoza.app.util.dialogs

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import de.brivoza.app.BR
import de.brivoza.app.R
import de.brivoza.app.databinding.DialogOfferCreateBinding
import de.brivoza.app.model.api.session.SessionOffer
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.bindInt
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.extension.ObservableOnChangeCallback

/**
 * Dialog with offer inputs.
 */
class OfferCreateDialog private constructor() : BaseObservable() {

    companion object {

        /**
         * Milliseconds per duration step: 1000 × 60 × 60 × 24 = 86,400,000, so each chosen day
         * adds that many milliseconds to the offer.
         */
        var OFFER_DURATION_UNIT = 1000L * 60 * 60 * 24 // 1 day

        val MIN_OFFER_COINS = R.integer.min_offer_coins.bindInt()
        val MAX_OFFER_COINS = R.integer.max_offer_coins.bindInt()
        val DEFAULT_OFFER_COINS = R.integer.default_offer_coins.bindInt()

        val MIN_OFFER_TIME = R.integer.min_offer_time.bindInt()
        val MAX_OFFER_TIME = R.integer.max_offer_time.bindInt()
        val DEFAULT_OFFER_TIME = R.integer.default_offer_time.bindInt()

        fun show(context: Context,
                 title: String?,
                 url: String?,
                 isProvider: Boolean,
                 onSend: (SessionOffer) -> Unit,
                 onCancel: () -> Unit): OfferCreateDialog {

            val offerDialog = OfferCreateDialog()

            val binding = DialogOfferCreateBinding.inflate(LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .create()

            // The button listeners are attached once the dialog is shown, and both buttons run
            // their callback before dismissing the dialog.
            dialog.setOnShowListener {
                binding.btnStartChat.setOnClickListener {
                    onSend.invoke(offerDialog.getOffer())
                    dialog.dismiss()
                }

                binding.btnClose.setOnClickListener {
                    onCancel.invoke()
                    dialog.dismiss()
                }
            }

            // The model is filled before executePendingBindings, so the layout already shows these
            // values when the dialog opens.
            binding.model = offerDialog
            binding.model.imageUrl.set(url)
            binding.model.userName.set(title)
            binding.model.isProvider.set(isProvider)
            binding.executePendingBindings()

            dialog.show()

            return offerDialog
        }
    }

    // Slider positions, offset by the minimum values
    val price = ObservableField(DEFAULT_OFFER_COINS - MIN_OFFER_COINS)
    val userName = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val isProvider = ObservableBoolean(false)

    val duration = ObservableField(DEFAULT_OFFER_TIME - MIN_OFFER_TIME)

    /**
     * Derived text is not recomputed on its own: these callbacks tell the binding to re-read
     * formattedDuration, or formattedAmount and convertedPrice, whenever the matching position
     * changes.
     */
    init {
        duration.addOnPropertyChangedCallback(ObservableOnChangeCallback { _, _ ->
            notifyPropertyChanged(BR.formattedDuration)
        })

        price.addOnPropertyChangedCallback(ObservableOnChangeCallback { _, _ ->
            notifyPropertyChanged(BR.formattedAmount)
            notifyPropertyChanged(BR.convertedPrice)
        })
    }

    @get:Bindable
    val convertedPrice: String get() {
        return R.string.gallery_template_converted_price.bindString().format(
                bindPlural(R.plurals.profile_coins, getPriceAdjusted()),
                Converter.formatConvertedAmount(getDoubleConvertedAmount()))
    }

    @get:Bindable
    val formattedAmount: String
        get() = bindPlural(R.plurals.profile_coins, getPriceAdjusted())

    @get:Bindable
    val formattedDuration: String
        get() = bindPlural(R.plurals.common_duration_in_days, getDurationAdjusted())

    fun getDoubleConvertedAmount(): Double {
        // Multiplies the coin count by the rate stored under "EUR", with 0.0 passed as the
        // default; for example, 50 coins at a rate of 0.1 give 5.0.
        return getPriceAdjusted() * UserPrefs.getCoinRates().get().get("EUR", 0.0)
    }

    fun getPriceAdjusted(): Int {
        // Turns the slider position back into coins: with a minimum of 10, position 40 returns 50.
        // It throws if the field holds null.
        return price.get()!! + MIN_OFFER_COINS
    }

    fun getDurationAdjusted(): Int {
        return duration.get()!! + MIN_OFFER_TIME
    }

    fun getDurationValue(): Long {
        // For example, an adjusted duration of 3 gives 3 × 86,400,000 = 259,200,000 ms.
        return getDurationAdjusted() * OFFER_DURATION_UNIT
    }

    /**
     * Creates and returns a [SessionOffer] object that holds all the
     * entered data.
     */
    fun getOffer(): SessionOffer {
        return SessionOffer(getPriceAdjusted(), getDurationValue())
    }
}
