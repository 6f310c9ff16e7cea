/*
 * Backs the profile edit screen with observable fields for avatar, name, about, city, country and
 * birthdate. restoreState fills these fields from a saved Bundle or, failing that, from the stored
 * user, and saveState writes them back along with each validator's flag. The selection methods
 * hand off to the activity through onUI, and the chosen values come back through onCountrySelected
 * and setCountry. saveChanges validates the fields and asks profileNotChanged whether anything
 * differs from UserPrefs.user. If something does, it uploads a new avatar when needed, sends the
 * edit request and ends the activity.
 */
package de.brivoza.app.ui.edit_profile

import androidx.databinding.ObservableField
import android.os.Bundle
import com.google.android.material.textfield.TextInputLayout
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import de.brivoza.app.R
import de.brivoza.app.api.user.EditUserRequest
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.firebase.photos.UploadManager
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.dialogs.DatePickerDialog
import de.brivoza.app.util.extension.lockOrientation
import de.brivoza.app.util.extension.unlockOrientation
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.validator.AboutValidator
import de.brivoza.app.util.validator.NameValidator
import de.brivoza.app.util.validator.NonNullValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditProfileViewModel(
        activity: EditProfileActivity
): BaseViewModel<EditProfileActivity>(activity) {
    // fields
    val avatar = ObservableField<String>("")
    /**
     * Read once when the model is built, so a later change in UserPrefs is not reflected here.
     */
    val isProvider = UserPrefs.isProvider
    val name = ObservableField<String>("")
    val about = ObservableField<String>("")
    val city = ObservableField<City?>()
    val country = ObservableField<Country?>()
    /**
     * Holds the date as dd.MM.yyyy text, which saveChanges and profileNotChanged parse back. It
     * stays null until restoreState sets it.
     */
    val birthdate = ObservableField<String>()
    // communication
    val progressAnimator = ObservableProgressAnimator(slideDuration = 200, progressInfo = ProgressInfo(false, false))
    val snackbar = ObservableSnackbar()
    @Suppress("UnnecessaryVariable")
    val scrollableText = View.OnTouchListener { v, e ->
        v.parent.requestDisallowInterceptTouchEvent(true)

        // Masking drops the pointer-index bits, so multi-touch variants of the action still match.
        when (e.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }

        // Returning false leaves the event to the view's own handling.
        false
    }

    init {
        // Every method below reads UserPrefs.user, so the screen refuses to start without one.
        if (UserPrefs.user == null) throw RuntimeException("User cannot be null in profile")
    }

    // functions
    fun takePhoto() = onUI { it.takePhoto() }

    fun selectCountry() = onUI { it.navigateToCountrySelectionForResult() }

    /**
     * The city is cleared only when the country id actually changes (for example from A to B).
     * Picking the same country again keeps the chosen city.
     */
    fun onCountrySelected(country: Country?) {
        if (country == null) return
        val countryId = country.countryId
        if (!TextUtils.equals(countryId, this.country.get()?.countryId)) {
            city.set(null)
        }
        this.country.set(country)
    }

    fun setCountry(city: City?) {
        if (city == null) return
        // Looks up the country of the given city asynchronously in the current locale and replaces
        // the country field once it arrives.
        countriesDbWrapper.getCountryInfoRx(city.countryId, LocaleHelper.getLocaleCode()) { country.set(it) }
    }

    /**
     * The picker opens only when the stored user has a birthday. It starts at that stored date,
     * not at the currently entered text.
     */
    fun selectBirthdate() = onUI {
        val user = UserPrefs.user ?: return@onUI
        val c = Calendar.getInstance()
        c.timeInMillis = user.birthday ?: return@onUI
        DatePickerDialog.show(it, c) { birthdate.set(it) }
    }

    fun selectCity() = onUI {
        val country: String? = country.get()?.countryId
        // When no country is chosen, null is passed, leaving the city list unfiltered by country.
        it.navigateToCitySelectionForResult(country)
    }

    fun saveChanges(
            aboutWrapper: TextInputLayout,
            nameWrapper: TextInputLayout,
            countryWrapper: TextInputLayout,
            cityWrapper: TextInputLayout,
            birthdayWrapper: TextInputLayout
    ) {
        // The && chain stops at the first invalid field, checking in the order name, city,
        // country, birthdate, about. Fields after a failure are not checked on that call.
        val validationsPassed = nameValidator.valid(nameWrapper)
                && cityValidator.valid(cityWrapper)
                && countryValidator.valid(countryWrapper)
                && birthdateValidator.valid(birthdayWrapper)
                && aboutValidator.valid(aboutWrapper)

        if (!validationsPassed) return

        hideKeyboard(contextRef.get())

        // Turns the text into epoch milliseconds at local midnight, so "05.03.1990" becomes the
        // start of that day in the default time zone.
        val birthday = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(birthdate.get()).time
        val av = avatar.get()

        // An unchanged profile ends the activity with false. Otherwise a non-empty avatar that
        // differs from the stored one is uploaded first, and the uploaded value is sent. In every
        // other case the avatar is sent as it is.
        profileNotChanged { if (it) onUI { it.endActivity(false) } else {
            if (!TextUtils.equals(av, UserPrefs.user?.avatar))
                if (av != null && !TextUtils.isEmpty(av)) UploadManager().uploadSinglePhoto(av,
                        onStart = { progressAnimator.showProgress() },
                        onSuccess = { avatar.set(it); runEditRequest(birthday, it) },
                        onFail = { progressAnimator.hideProgress(); snackbar.show(R.string.avatar_selection_error_upload) })
                else runEditRequest(birthday, av)
            else runEditRequest(birthday, av)
        } }
    }

    /**
     * Loads the stored city asynchronously so its id can be compared. Reports true only if all six
     * checks match, and a profile with no city selected always counts as changed.
     */
    fun profileNotChanged(notChanged: (Boolean) -> Unit) {
        countriesDbWrapper.getCityRx(UserPrefs.cityId ?: "") { city ->
            val usr = UserPrefs.user
            val birthday = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(birthdate.get()).time
            val unchanged = TextUtils.equals(avatar.get(), usr?.avatar)
                    && TextUtils.equals(name.get(), usr?.name ?: "")
                    && (usr?.birthday ?: -1L) == birthday
                    && this.city.get()?.cityId != null
                    && this.city.get()?.cityId == city.cityId
                    && TextUtils.equals(about.get(), usr?.about ?: "")

            notChanged(unchanged)
        }
    }

    @Suppress("UNUSED_CHANGED_VALUE")
    private fun runEditRequest(birthday: Long, avatar: String) {
        // Name and about are trimmed before sending. The callbacks are start, success and failure
        // in that order: start locks orientation, success stores the returned user and ends with
        // true, and failure shows a message, unlocks and hides the progress.
        EditUserRequest(PutUserRequest(
                name = name.get().trim(),
                avatar = avatar,
                cityId = city.get()?.cityId,
                birthday = birthday,
                locale = LocaleHelper.getLocaleCode(),
                about = about.get().trim()
        )).run(
                { onUI { it.lockOrientation() } },
                { UserPrefs.user = it.user; onUI { it.endActivity(true) } },
                {
                    // stringRes receives the no-internet text as the message to fall back on.
                    snackbar.show(it.stringRes(R.string.common_error_no_internet))
                    onUI { it.unlockOrientation() }
                    progressAnimator.hideProgress()
                }
        )
    }

    fun showPermissionsDeniedSnackbar() { snackbar.show(R.string.camera_permissions) }

    /**
     * A null bundle saves nothing. Validator flags are stored inverted (not yet validated becomes
     * true) and return as skipErrorCheck in restoreState.
     */
    fun saveState(bundle: Bundle?) {
        bundle?.let {
            it.putString(EXTRA_AVATAR, avatar.get())
            it.putString(EXTRA_NAME, name.get())
            it.putString(EXTRA_ABOUT, about.get())
            it.putParcelable(EXTRA_CITY, city.get())
            it.putParcelable(EXTRA_COUNTRY, country.get())
            it.putString(EXTRA_BIRTHDAY, birthdate.get())
            it.putBoolean(EXTRA_NAME_VALIDATOR, !nameValidator.validated)
            it.putBoolean(EXTRA_CITY_VALIDATOR, !cityValidator.validated)
            it.putBoolean(EXTRA_COUNTRY_VALIDATOR, !countryValidator.validated)
            it.putBoolean(EXTRA_BIRTHDAY_VALIDATOR, !birthdateValidator.validated)
            it.putBoolean(EXTRA_ABOUT_VALIDATOR, !aboutValidator.validated)
        }
    }

    /**
     * Each field prefers the bundle value and falls back to the stored user or an empty string.
     * getString with a default returns that default when the key is absent.
     */
    fun restoreState(bundle: Bundle?) {
        val user = UserPrefs.user

        val avatar = user?.avatar ?: ""
        setCountryAndCity(bundle)
        this.avatar.set(bundle?.getString(EXTRA_AVATAR, avatar) ?: avatar)

        val name = user?.name ?: ""
        this.name.set(bundle?.getString(EXTRA_NAME, name) ?: name)

        val about = user?.about ?: ""
        this.about.set(bundle?.getString(EXTRA_ABOUT, about) ?: about)

        // A missing birthday or -1 means no date, giving empty text.
        val birthdate = if (UserPrefs.user?.birthday ?: -1L != (-1).toLong()) SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(UserPrefs.user?.birthday) else ""
        this.birthdate.set(bundle?.getString(EXTRA_BIRTHDAY, birthdate) ?: birthdate)

        // getBoolean yields false for an absent key, so a fresh screen does not skip error checks.
        nameValidator.skipErrorCheck = bundle?.getBoolean(EXTRA_NAME_VALIDATOR) ?: false
        cityValidator.skipErrorCheck = bundle?.getBoolean(EXTRA_CITY_VALIDATOR) ?: false
        countryValidator.skipErrorCheck = bundle?.getBoolean(EXTRA_COUNTRY_VALIDATOR) ?: false
        birthdateValidator.skipErrorCheck = bundle?.getBoolean(EXTRA_BIRTHDAY_VALIDATOR) ?: false
        aboutValidator.skipErrorCheck = bundle?.getBoolean(EXTRA_ABOUT_VALIDATOR) ?: false
    }

    /**
     * The city comes from the bundle, else the stored city. The country is looked up from the
     * stored city's country but is replaced by a country saved in the bundle.
     */
    fun setCountryAndCity(bundle: Bundle?) {
        val user = UserPrefs.user
        countriesDbWrapper.getCityRx(user?.cityId ?: "") { defaultCity ->
            city.set(bundle?.getParcelable(EXTRA_CITY) ?: defaultCity)
            countriesDbWrapper.getCountryInfoRx(defaultCity.countryId, LocaleHelper.getLocaleCode()) { country.set (bundle?.getParcelable(EXTRA_COUNTRY) ?: it ) }
        }
    }

    // validators
    val countriesDbWrapper = CityAndCountryDbWrapper.getInstance()
    /**
     * These are declared after city, country and birthdate, so the fields they wrap already exist
     * when the validators are built.
     */
    val nameValidator       = NameValidator()
    val cityValidator       = NonNullValidator(city,        R.string.registration_error_select_city)
    val countryValidator    = NonNullValidator(country,     R.string.registration_error_select_country)
    val birthdateValidator  = NonNullValidator(birthdate,   R.string.registration_error_enter_birthdate)
    val aboutValidator      = AboutValidator()



    // companion
    companion object {
        // Bundle keys shared by saveState and restoreState. Renaming one without the other loses
        // that value on restore.
        const val EXTRA_AVATAR              = "EXTRA_AVATAR"
        const val EXTRA_NAME                = "EXTRA_NAME"
        const val EXTRA_ABOUT               = "EXTRA_ABOUT"
        const val EXTRA_CITY                = "EXTRA_CITY"
        const val EXTRA_COUNTRY             = "EXTRA_COUNTRY"
        const val EXTRA_BIRTHDAY            = "EXTRA_BIRTHDAY"

        const val EXTRA_NAME_VALIDATOR      = "EXTRA_NAME_VALIDATOR"
        const val EXTRA_CITY_VALIDATOR      = "EXTRA_CITY_VALIDATOR"
        const val EXTRA_COUNTRY_VALIDATOR   = "EXTRA_COUNTRY_VALIDATOR"
        const val EXTRA_BIRTHDAY_VALIDATOR  = "EXTRA_BIRTHDAY_VALIDATOR"
        const val EXTRA_ABOUT_VALIDATOR     = "EXTRA_ABOUT_VALIDATOR"
    }
}
