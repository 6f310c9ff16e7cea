/*
 * Holds the observable title and balance text for a data-bound toolbar. bind registers an observer
 * that formats each balance update into the balance field, and unbind removes it, so the two calls
 * should be paired to avoid leaving the observer registered.
 */
package de.brivoza.app.mvvm

import android.content.Context
import androidx.databinding.ObservableField
import androidx.annotation.StringRes

import de.brivoza.app.firebase.loader.UserProfileSettingsListener
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.shop.ShopActivity
import de.brivoza.app.ui.statistics.StatisticsActivity
import de.brivoza.app.util.bindString
import de.brivoza.app.util.observers.SyncedObserver

open class ToolbarViewModel(title: String) {

    constructor(@StringRes title: Int) : this(title.bindString())

    val balance = ObservableField<String>()
    val title = ObservableField<String>(title)
    /**
     * Read once at construction, so a later change to the preference does not affect an existing
     * model.
     */
    private val isProvider = UserPrefs.isProvider
    val balanceObserver = object : SyncedObserver<Double>() {
        override fun update(it: Double) {
            balance.set(Converter.formatBalance(it))
        }
    }

    fun isProvider() = isProvider

    open fun bind() {
        UserProfileSettingsListener.registerBalanceObserver(balanceObserver)
    }

    open fun unbind() {
        UserProfileSettingsListener.unregisterBalanceObserver(balanceObserver)
    }

    open fun onBackPressed() {}

    fun onCoinsClick(context: Context) {
        context.startActivity(if (isProvider) StatisticsActivity.getIntent(context) else ShopActivity.getIntent(context))
    }
}
