/*
 * View model for a registration form with an email mode and a social mode. The form fields are
 * observable fields, each paired with a validator. onRegisterClicked runs a chain of validators
 * and then calls register, which sends either a social auth request or a create-user request.
 * Network results update progressMode and reach the fragment through onUI or the snackbar. init or
 * restore must run first to set the mode and the social credentials and to register a language
 * observer, which unbind removes. City and country selection keep each other consistent.
 */
package de.brivoza.app.ui.registration

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.google.android.material.textfield.TextInputLayout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.api.login.SocialLoginRequest
import de.brivoza.app.api.user.CreateUserRequest
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.firebase.FireInstanceService
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.registration.fragment.RegistrationFragment
import de.brivoza.app.util.bindString
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.validator.EmailValidator
import de.brivoza.app.util.validator.MatchValidator
import de.brivoza.app.util.validator.NameValidator
import de.brivoza.app.util.validator.NonNullValidator
import de.brivoza.app.util.validator.PasswordValidator
import de.brivoza.app.util.dialogs.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Locale

class RegistrationViewModel(fragment: RegistrationFragment) : BaseFragmentViewModel<RegistrationFragment>(fragment) {

    companion object {
        /**
         * The mode is only ever compared with MODE_SOCIAL, so any value other than MODE_SOCIAL
         * takes the email path.
         */
        const val MODE_EMAIL = 0L
        const val MODE_SOCIAL = 1L

        /**
         * Resolved once, when the companion object is first initialized.
         */
        val PRIVACY_POLICY_URL = bindString(R.string.url_privacy_policy)
    }

    val email = ObservableField("")
    val emailValidator: EmailValidator = EmailValidator()

    val name = ObservableField("")
    val nameValidator: NameValidator = NameValidator()

    val password = ObservableField("")
    val passwordValidator: PasswordValidator = PasswordValidator()

    val passwordRepeat = ObservableField("")
    /**
     * Compares the repeated password with the live value of the password field, so it sees edits
     * made after construction.
     */
    val passwordRepeatValidator: MatchValidator = MatchValidator(password, R.string.registration_error_confirm_password)

    val city = ObservableField<City>()
    /**
     * Defaults to 0, which is MODE_EMAIL, until init or restore sets it.
     */
    val mode = ObservableLong()

    val country = ObservableField<Country>()

    val birthdate = ObservableField<String>()

    /**
     * These three validators check their fields for null, each with its own error message
     * resource.
     */
    val cityValidator: NonNullValidator<City> = NonNullValidator(city, R.string.registration_error_select_city)
    val countryValidator: NonNullValidator<Country> = NonNullValidator(country, R.string.registration_error_select_country)
    val birthdateValidator: NonNullValidator<String> = NonNullValidator(birthdate, R.string.registration_error_enter_birthdate)


    val snackbar = ObservableSnackbar()
    val progressMode = ObservableProgressMode()
    val countriesDbWrapper = CityAndCountryDbWrapper.getInstance()

    /**
     * Both stay empty unless init or restore supplies them, and register sends nothing in social
     * mode while either is empty.
     */
    var authProvider: String = ""
    var accessToken: String = ""

    val provider: ObservableBoolean = ObservableBoolean(false)

    @Bindable
    fun getTerms(): SpannableString {
        val terms = bindString(R.string.registration_terms_and_privacy)
        val spannableString = SpannableString(bindString(R.string.registration_terms_accept) + " " + terms)
        // The terms link ends before " &", the privacy link starts after "& "
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                // If the fragment reference is empty, the click does nothing.
                fragmentRef.get()?.openTerms()
            }
        }, spannableString.indexOf(terms), spannableString.indexOf(" &"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                fragmentRef.get()?.openPolicy()
            }
        }, spannableString.indexOf("& ") + 2, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString

    }

    /**
     * Pair each call with unbind, which removes the observer registered here.
     */
    fun init(type: Long, authProvider: String, accessToken: String) {
        this.authProvider = authProvider
        this.accessToken = accessToken
        mode.set(type)

        LocaleHelper.registerObserver(languageSyncedObserver)
    }

    /**
     * Does the same as init, and also puts back a previously chosen city and country.
     */
    fun restore(country: Country?, city: City?, type: Long, authProvider: String, accessToken: String) {
        // Each of the two is restored when present, so a restored city keeps its country.
        if (city != null) {
            this.city.set(city)
        }
        if (country != null) {
            this.country.set(country)
        }

        this.authProvider = authProvider
        this.accessToken = accessToken
        mode.set(type)

        LocaleHelper.registerObserver(languageSyncedObserver)
    }

    /**
     * Unregisters the observer that init or restore added.
     */
    override fun unbind() {
        super.unbind()

        LocaleHelper.unregisterObserver(languageSyncedObserver)
    }

    // Refreshes the displayed city and country when the app language changes
    val languageObserver: (String) -> Unit = {
        city.notifyChange()
        country.notifyChange()
    }
    /**
     * Must be declared after languageObserver, because Kotlin initializes properties in
     * declaration order and would otherwise wrap an uninitialized value.
     */
    private val languageSyncedObserver = SyncedObserver(languageObserver)

    /**
     * City choices are scoped to a country, so without a country the country dialog is shown
     * instead.
     */
    fun selectCity() {
        onUI {
            if (country.get() == null) {
                showCountryDialog()
            } else {
                navigateToCitySelectionForResult(country.get()?.countryId)
            }
        }
    }

    fun selectCountry() {
        onUI {
            navigateToCountrySelectionForResult()
        }
    }

    /**
     * Ignores null and re-selection of the same cityId. TextUtils.equals also treats an empty
     * current city as different. The country is only looked up when none is chosen yet, and it is
     * set asynchronously by the callback.
     */
    fun onCitySelected(city: City?) {
        if (city != null && !TextUtils.equals(this.city.get()?.cityId, city.cityId)) {
            this.city.set(city)

            if (country.get() == null && city.hasCountry()) {
                countriesDbWrapper.getCountryInfoRx(city.countryId, LocaleHelper.getLocaleCode(), { c ->
                    country.set(c)
                })
            }
        }

    }

    /**
     * Picking a different country clears the city, because the old city belongs to the old
     * country. Re-picking the same country keeps it.
     */
    fun onCountrySelected(country: Country?) {
        if (country != null) {

            if (!TextUtils.equals(country.countryId, this.country.get()?.countryId)) {
                city.set(null)
            }

            this.country.set(country)

        }
    }

    /**
     * The picked string is later parsed by register with the pattern dd.MM.yyyy, so the picker's
     * output must match it.
     */
    fun selectBirthdate() {
        onUI { context ->
            DatePickerDialog.show(context) {
                birthdate.set(it)
            }
        }
    }

    fun onRegisterClicked(context: Context, emailLayout: TextInputLayout, usernameLayout: TextInputLayout, passwordLayout: TextInputLayout, passwordRepeatLayout: TextInputLayout, countryLayout: TextInputLayout, cityLayout: TextInputLayout, birthdateLayout: TextInputLayout) {
        hideKeyboard(context)

        // Each chain stops at its first invalid field, so only that field's layout is checked and
        // flagged. In social mode only the social chain runs.
        when {
            // Social sign-up has no email or password fields, so those validators are skipped.
            mode.get() == MODE_SOCIAL -> if (nameValidator.valid(usernameLayout) &&
                    countryValidator.valid(countryLayout) &&
                    cityValidator.valid(cityLayout) &&
                    birthdateValidator.valid(birthdateLayout)) register()
            emailValidator.valid(emailLayout) && nameValidator.valid(usernameLayout) &&
                    passwordValidator.valid(passwordLayout) &&
                    passwordRepeatValidator.valid(passwordRepeatLayout) &&
                    countryValidator.valid(countryLayout) &&
                    cityValidator.valid(cityLayout) &&
                    birthdateValidator.valid(birthdateLayout) -> register()
        }
    }

    /**
     * Expects the validators to have passed. Text fields are trimmed, and a missing city is sent
     * as an empty id.
     */
    fun register() {
        val name = this@RegistrationViewModel.name.get().trim()
        val email = this@RegistrationViewModel.email.get().trim()
        val password = this@RegistrationViewModel.password.get().trim()
        val provider = UserPrefs.isProvider
        val cityId = city.get()?.cityId ?: ""
        // The pattern and default locale turn "05.03.1990" into 5 March 1990 at midnight in the
        // default time zone, and date.time gives that instant as epoch milliseconds.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val date = dateFormat.parse(birthdate.get())
        val birthday = date.time

        if (mode.get() == MODE_SOCIAL) {
            // Without both credentials no request is made and no progress or error is shown.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(authProvider)) {
                val putSocialAuthRequest =
                        PutSocialAuthRequest(authProvider, accessToken, CCApp.getAppsFlyerUID(), name, null, provider, cityId, birthday)
                initLoginRequest(putSocialAuthRequest)
            }
        } else {
            // The three callbacks are used as start, success and failure. Each path that leaves
            // the progress state calls progressMode.content.
            CreateUserRequest(PostUserRequest(name, email, password, provider, cityId, birthday, arrayOf(CCApp.getAppsFlyerUID()))).run(
                    {
                        progressMode.progress()
                    },
                    {
                        progressMode.content()
                        createUserDialogResult()
                    },
                    { e ->
                        progressMode.content()
                        // Uses the error's own message resource, falling back to the default
                        // registration error.
                        val error = bindString(e.stringRes(R.string.registration_error_default))
                        onUI { showRegistrationErrorDialog(error) }
                    })
        }
    }

    fun initLoginRequest(request: PutSocialAuthRequest) {
        SocialLoginRequest(request).run(
                {
                    progressMode.progress()
                },
                { response ->
                    FireInstanceService.refreshToken(0)
                    // On success progressMode is not switched back to content, because the screen
                    // navigates away.
                    navigateToMainScreen()
                },
                { e ->
                    snackbar.show(e.stringRes(R.string.login_error_default))
                    // Resets the progress state after showing the error, so the form is usable
                    // again.
                    progressMode.content()
                })
    }

    fun navigateToMainScreen() {
        onUI { navigateToMainScreen() }
    }

    /**
     * Called from the create-user success callback to show the confirmation dialog on the UI
     * thread.
     */
    fun createUserDialogResult() {
        onUI { _ -> showUserCreateDialog() }
    }
}
