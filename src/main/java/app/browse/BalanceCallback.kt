/*
 * Formats a Double balance update into an observable text field on one of two view models. The
 * view model is chosen by kind.
 */
package app.browse

import events.Callback
import app.base.FragmentViewModel
import app.profile2.ProfileViewModel
import de.brivoza.app.R
import app.util.ResourceUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class BalanceCallback(

        private val target: FragmentViewModel<*>,
        private val kind: Int

) : Callback<Double> {

    override fun update(newValue: Double) {

        // kind 0 expects a ChatViewModel and any other value a ProfileViewModel; a mismatched
        // target throws ClassCastException.
        when (kind) {

            // Grouping commas become spaces, e.g. 1234567.891 gives 1,234,567.89 and then 1 234
            // 567.89.
            0 -> (target as ChatViewModel).statusText.set(
                    (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat)
                            .apply { applyPattern("#,###.##") }
                            .format(newValue as Double)
                            .replace(',', ' ')
            )
            else -> {
                (target as ProfileViewModel).balanceText.set(ResourceUtils
                        .quantityString(R.plurals.profile_coins_uppercase, (newValue as Double).toInt())
                        .format(DecimalFormat("##.##").format(newValue))
                )
            }
        }
    }
}
