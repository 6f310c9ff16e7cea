/*
 * Holds the bindable state of the profile screen and turns the stored user and live profile values
 * into display strings. init fills the name, avatar, provider flag and city from UserPrefs, then
 * registers three SyncedObserver instances with UserProfileSettingsListener. Their update
 * callbacks format balance, rating and likes into ObservableFields. unbind removes the same three
 * observers, and refreshAfterEdit re-reads the stored user after an edit. Click handlers either
 * open info dialogs chosen by the provider flag, build a view intent, or delegate navigation
 * through onUI.
 */
package de.brivoza.app.ui.main.profile

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.net.Uri

import de.brivoza.app.R
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.firebase.loader.UserProfileSettingsListener
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.drawable.SharingDrawable
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver

import java.text.DecimalFormat

class ProfileViewModel(context: ProfileFragment) : BaseFragmentViewModel<ProfileFragment>(context) {

    companion object {
        const val FACEBOOK_GROUP_URL =
                "https://www.facebook.com/example-group"
        const val INVITE_FRIEND_URL = "https://www.app.example"
        const val THOUSAND = 1000
        const val MILLION = 1000000
    }

    val snackbar = ObservableSnackbar()
    val mode = ObservableProgressMode()

    val balance = ObservableField<String>()
    /**
     * Each of the three observers writes its formatted value into the field declared just above
     * it, so the binding layer only ever sees finished strings.
     */
    val balanceObserver = object : SyncedObserver<Double>() {
        override fun update(it: Double) {
            balance.set(formattedBalance(it))
        }
    }

    val rating = ObservableField<String>()
    val ratingObserver = object : SyncedObserver<Long>() {
        override fun update(it: Long) {
            rating.set(formattedRating(it))
        }
    }

    val facebookLikes = ObservableField<String>()
    val facebookLikesObserver = object : SyncedObserver<Int>() {
        override fun update(it: Int) {
            facebookLikes.set(formattedLikes(it))
        }
    }

    val city = ObservableField<String>()
    val name = ObservableField<String>()
    val avatar = ObservableField<String>()

    val isProvider = ObservableBoolean(false)
    val background = SharingDrawable()
    /**
     * Both templates are resolved once at construction and reused by formattedLikes for every
     * update.
     */
    val thousandTemplate: String = bindString(R.string.profile_thousand_template)
    val millionTemplate: String = bindString(R.string.profile_million_template)

    val countriesDbWrapper: CityAndCountryDbWrapper = CityAndCountryDbWrapper.getInstance()

    fun init() {
        // With no stored user, nothing is registered and every field keeps its current value.
        UserPrefs.getUser()?.let {
            UserProfileSettingsListener.registerObservers(
                    balanceObserver,
                    ratingObserver,
                    facebookLikesObserver
            )

            name.set(it.name)
            avatar.set(it.avatar)
            isProvider.set(it.provider)

            val cityId = it.cityId
            if (cityId != null) {
                // The city name is looked up by id for the current locale code, and the callback
                // sets city. Without a cityId, city keeps whatever it held.
                countriesDbWrapper.getCityNameRx(cityId, LocaleHelper.getLocaleCode()) { info ->
                    city.set(info.cityName)
                }
            }
        }
    }

    /**
     * Unregisters exactly the observer instances passed in init, so the listener stops writing
     * into this model's fields.
     */
    override fun unbind() {
        super.unbind()
        UserProfileSettingsListener.unregisterObservers(
                balanceObserver,
                ratingObserver,
                facebookLikesObserver
        )
    }

    /**
     * The plural form is chosen from the truncated integer, so a balance of 1.5 selects the form
     * for 1, while the full value is formatted for display.
     */
    private fun formattedBalance(balance: Double): String {
        return String.format(
                bindPlural(R.plurals.profile_coins_uppercase, balance.toInt()),
                Converter.formatDecimal(balance)
        )
    }

    private fun formattedRating(rating: Long): String {
        return String.format(
                bindPlural(R.plurals.profile_likes_uppercase, rating.toInt()),
                Converter.formatDecimal(rating)
        )
    }

    // Plain number below a thousand, otherwise shortened with the thousand or million template
    private fun formattedLikes(likes: Int): String {
        // Worked values: 999 gives "999". 1500 becomes 1.5, shown as "1.5" in the thousand
        // template. 2345678 becomes 2.345678, shown as "2.35" in the million template, with the
        // default locale's decimal separator.
        return when {
            likes < THOUSAND -> likes.toString()
            THOUSAND <= likes && (MILLION - 1) >= likes -> String.format(
                    thousandTemplate,
                    DecimalFormat("##.##").format(likes / THOUSAND.toDouble())
            )
            else -> String.format(
                    millionTemplate,
                    DecimalFormat("##.##").format(likes / MILLION.toDouble())
            )
        }
    }

    fun refreshAfterEdit() {
        val user = UserPrefs.getUser()
        // Unlike init, a missing user clears name and avatar to empty strings. The provider flag
        // is not refreshed here, and city only changes when a cityId exists.
        name.set(user?.name ?: "")
        avatar.set(user?.avatar ?: "")

        if (user != null) {
            val cityId = user.cityId
            if (cityId != null) {
                countriesDbWrapper.getCityNameRx(cityId, LocaleHelper.getLocaleCode()) { info ->
                    city.set(info.cityName)
                }
            }
        }
    }

    fun onInviteClick() = onUI { inviteFriends(INVITE_FRIEND_URL) }

    /**
     * Edit clicks only raise a change notification on this model.
     */
    fun onEditClick() = notifyChange()

    /**
     * A non-provider gets the first title and text pair, a provider the second. The dialog's
     * callback does nothing.
     */
    fun onBalanceHelpClick() = onUI { context ->
        val info = if (!isProvider.get()) {
            R.string.info_dialog_balance_man_title to R.string.info_dialog_balance_man_text
        } else {
            R.string.info_dialog_balance_woman_title to R.string.info_dialog_balance_woman_text
        }
        AlertInfoDialog.show(context, info.first, info.second, R.string.common_ok,
                R.string.common_cancel) {

        }
    }

    fun onRatingHelpClick() = onUI { context ->
        val info = if (!isProvider.get()) {
            R.string.info_dialog_rating_man_title to R.string.info_dialog_rating_man_text
        } else {
            R.string.info_dialog_rating_woman_title to R.string.info_dialog_rating_woman_text
        }
        AlertInfoDialog.show(context, info.first, info.second, R.string.common_ok,
                R.string.common_cancel) {

        }
    }

    fun openFacebookGroup(context: Context) {
        val pm = context.packageManager
        var uri = Uri.parse(FACEBOOK_GROUP_URL)

        // Open the page inside the Facebook app when it is installed and enabled
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // leaves the plain web URI in place. An installed but disabled app also keeps the web
            // URI.
            val applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0)

            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$FACEBOOK_GROUP_URL")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        // The chosen URI is opened with ACTION_VIEW inside onUI, so whichever handler claims it,
        // app or browser, shows the group.
        onUI {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    fun onStatisticsClicked() = onUI {
        navigateToStatistics()
    }

    fun buyCoinsClicked() = onUI {
        showShop()
    }

    fun onClaimClicked() = onUI {
        navigateToClaimForResult()
    }

    fun openPrefs() = onUI {
        showPrefs()
    }

}
