/*
 * Backs a settings screen through data binding: it exposes observable progress mode, snackbar,
 * selected currency and notification flag, and turns clicks into navigation or dialogs run on the
 * activity through onUI. The displayed currency mirrors UserPrefs.currency through an observer
 * subscribed at construction and removed in unbind, so unbind must run before the view model is
 * dropped. Logout and account deletion send a request with the stored push token and end in
 * CCApp's logout depending on the result.
 */
package de.brivoza.app.ui.preferences

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.text.TextUtils

import com.google.firebase.iid.FirebaseInstanceId

import de.brivoza.app.R
import de.brivoza.app.api.login.UnregisterTokenRequest
import de.brivoza.app.api.user.DeleteUserRequest
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.bindString
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.observers.SyncedObserver

class SettingsViewModel(activity: SettingsActivity) : BaseViewModel<SettingsActivity>(activity) {
    
    companion object {
        val PRIVACY_POLICY_URL = bindString(R.string.url_privacy_policy)
        val TERMS_URL = bindString(R.string.url_terms_of_use)
    }
    
    val mode = ObservableProgressMode()
    
    val snackbar = ObservableSnackbar()
    
    val currency = ObservableField<Currency>(UserPrefs.currency.get())
    
    /**
     * Receives changes to UserPrefs.currency, including the one made by onCurrencySelected, and
     * copies them into the bound field.
     */
    val currencyObserver = object : SyncedObserver<Currency>() {
        override fun update(currency: Currency) {
            this@SettingsViewModel.currency.set(currency)
        }
    }
    
    val handleNotifications = ObservableBoolean(UserPrefs.handleNotifications)
    
    val isProvider = UserPrefs.isProvider
    
    val version: String
        @Bindable get() = "v1.1.5"
    
    init {
        UserPrefs.currency.subscribe(currencyObserver)
    }
    
    /**
     * Unsubscribing here keeps UserPrefs.currency from holding and updating this view model after
     * unbinding.
     */
    override fun unbind() {
        UserPrefs.currency.unsubscribe(currencyObserver)
        super.unbind()
    }
    
    fun onRateClick() {
        onUI { showRatingDialog() }
    }
    
    fun onTermsClick() {
        onUI { navigateToPrivacyPolicyAndTerms(TERMS_URL, R.string.settings_terms) }
    }
    
    fun onPolicyClick() {
        onUI { navigateToPrivacyPolicyAndTerms(PRIVACY_POLICY_URL, R.string.settings_policy) }
    }
    
    fun onContactsClick() {
        onUI { navigateToContactUs() }
    }
    
    fun onHelpClick() {
        onUI {
            // Reads UserPrefs.isProvider at click time rather than the isProvider field captured
            // at construction.
            openHelpCenter(if (UserPrefs.isProvider) bindString(R.string.url_help_center_female)
            else bindString(R.string.url_help_center_male))
        }
    }
    
    fun onCurrencyClick() {
        onUI { navigateToCurrencySelection() }
    }
    
    fun onPushNotificationsClick(isChecked: Boolean) {
        // Writes only when the value changes, so a repeated toggle to the same state leaves prefs
        // and the bound flag untouched.
        if (UserPrefs.handleNotifications != isChecked) {
            UserPrefs.setHandleNotifications(isChecked)
            handleNotifications.set(isChecked)
        }
    }
    
    fun onDeleteUser() {
        onUI { showDeleteUserDialog() }
    }
    
    fun onLogoutUser() {
        onUI { showLogoutDialog() }
    }
    
    fun unregisterToken() {
        // Token falls back from prefs to the Firebase instance token, then to an empty string; an
        // empty token skips the request and logs out locally.
        val pushToken = UserPrefs.pushToken ?: FirebaseInstanceId.getInstance().token ?: ""
        if (TextUtils.isEmpty(pushToken)) {
            logout()
        } else {
            UnregisterTokenRequest(pushToken)
                    .run({ mode.progress() }, { logout() }) {
                        mode.content()
                        if (it.errorCode != 0L) logout()
                        else snackbar.show(R.string.common_error_no_internet)
                    }
        }
    }
    
    fun deleteUser() {
        val pushToken = UserPrefs.pushToken ?: FirebaseInstanceId.getInstance().token ?: ""
        // The second lambda shows a deletion info dialog whose callback logs out.
        DeleteUserRequest(pushToken).run({ mode.progress() }, {
            onUI { AlertInfoDialog.show(this, R.string.profile_delete_user, R.string.profile_delete_user_text, android.R.string.ok, android.R.string.cancel, { logout() }, 1) }
        }) {
            mode.content()
            when (it.errorCode) {
                // Code 1002 logs out; 1013 asks to contact support and navigates only when the
                // dialog callback gets true; any other code shows the cannot-logout snackbar.
                1002L -> logout()
                1013L -> onUI {
                    AlertInfoDialog.show(this,
                            R.string.settings_confirm_deletion,
                            R.string.settings_contact_support,
                            R.string.common_ok,
                            R.string.common_cancel,
                            { if (it) onUI { navigateToContactUs() } },
                            1
                    )
                }
                else -> snackbar.show(R.string.profile_error_cannot_logout)
            }
        }
    }
    
    fun onCurrencySelected(currency: Currency) {
        // The flag is set before the currency so observers notified by set already see it as
        // chosen.
        UserPrefs.setCurrencyIsSet(true)
        UserPrefs.currency.set(currency)
    }
    
    internal fun logout() = CCApp.app.logout()
}
