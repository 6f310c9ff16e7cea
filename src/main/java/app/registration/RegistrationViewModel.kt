/*
 * Holds the registration form as observable fields bound to the layout, each with a validator, and
 * submits it. The register overload that takes layouts checks the fields in order and, only when
 * all pass, calls the argument-less register. That method parses the birth date and sends a
 * social-auth request when mode is 1, or a new-user request otherwise. loadingState follows the
 * new-user request, and results go to actions run through withFragment or withFragmentAndContext.
 * onChange is the language callback that re-notifies city and country, and release unregisters it.
 */
package app.registration

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api.PostUserApiRequest
import app.api.PutSocialAuthApiRequest
import app.base.FragmentViewModel
import app.cities.CityDatabase
import app.cities.picker.LambdaStringConsumerAlt
import app.state.ContactInfo
import app.locale.LanguageSettings
import app.registration.ui.RegistrationFragment
import app.user.UserPrefs
import app.util.CharLimit
import app.util.ResourceUtils
import events.Callback
import com.google.android.material.textfield.TextInputLayout
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.api.user.PostUserResponse
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.CCApp
import java.text.SimpleDateFormat
import java.util.Locale
import ui.validation.EmailValidator
import ui.validation.NameValidator
import ui.validation.ObservableFieldValidator
import ui.validation.ObservableValidator
import ui.validation.PasswordValidator

class RegistrationViewModel(fragment: RegistrationFragment) : FragmentViewModel<RegistrationFragment>(fragment) {
    @JvmField
    val email = ObservableField("")
    @JvmField
    val emailValidator = EmailValidator()

    @JvmField
    val name = ObservableField("")
    @JvmField
    val nameValidator = NameValidator()

    @JvmField
    val password = ObservableField("")
    @JvmField
    val passwordValidator = PasswordValidator()

    @JvmField
    val repeatPassword = ObservableField("")
    /**
     * Built on the password field, not on repeatPassword, with the confirm-password error as its
     * message.
     */
    @JvmField
    val repeatPasswordValidator = ObservableFieldValidator(password, R.string.registration_error_confirm_password)

    @JvmField
    val city = ObservableField<City>()
    @JvmField
    val country = ObservableField<Country>()
    @JvmField
    val birthDate = ObservableField<String>()

    /**
     * These three validators watch the city, country and birth date fields and carry the error
     * string shown when each fails.
     */
    @JvmField
    val cityValidator = ObservableValidator(city, R.string.registration_error_select_city)
    @JvmField
    val countryValidator = ObservableValidator(country, R.string.registration_error_select_country)
    @JvmField
    val birthDateValidator = ObservableValidator(birthDate, R.string.registration_error_enter_birthdate)

    @JvmField
    val handler = CharLimit(9)
    /**
     * register sets state 3 in the first callback of the new-user request and sets 1 again on both
     * success and error.
     */
    @JvmField
    val loadingState = ContactInfo(0, 1)
    val userRepository = CityDatabase.getInstance()

    @JvmField
    val mode = ObservableInt()
    /**
     * Both are filled in by the fragment from its arguments; the social path sends nothing while
     * either is empty.
     */
    var authProvider = ""
    var accessToken = ""
    /**
     * Ignores the string it receives and re-notifies city and country so bound views read them
     * again.
     */
    val onChange: (String) -> Unit = {
        city.notifyChange()
        country.notifyChange()
    }
    private val skipValidationObs = ObservableBoolean(false)

    fun register() {
        // Each value is trimmed, the password included, and a null field becomes an empty string.
        val emailFormatted = email.get()?.trim() ?: ""
        val nameFormatted = name.get()?.trim() ?: ""
        val passwordFormatted = password.get()?.trim() ?: ""
        val asProvider = UserPrefs.INSTANCE.isProvider()
        // With no city chosen, an empty city id is sent.
        val cityId = city.get()?.cityId ?: ""
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // birthDate must hold day, month and four-digit year separated by dots. It is sent as
        // epoch milliseconds of midnight in the default time zone, and a null or other format
        // throws before any request is made.
        val birthdate = formatter.parse(birthDate.get()).time

        // mode 1 registers through a social login provider
        if (mode.get() != 1) {
            // Of the three callbacks, the first marks loading. Success resets the state and runs
            // the success action. Failure resets it and shows the exception's message, resolved
            // against the default registration error.
            PostUserApiRequest(PostUserRequest(nameFormatted, emailFormatted, passwordFormatted, asProvider, cityId, birthdate, arrayOf(CCApp.getAppsFlyerUid()))).run({ loadingState.setState(3) }, { _: PostUserResponse ->
                loadingState.setState(1)
                this.withFragmentAndContext { f, c -> RegistrationSuccessAction.INSTANCE.invoke(f, c) }
            }, { exception ->
                loadingState.setState(1)
                val message = ResourceUtils.getString(exception.resolveMessage(R.string.registration_error_default))
                withFragment { ErrorDialogAction(message).invoke(it) }
            })
        } else {
            // The social path needs both the provider and the token; without either, register
            // returns with nothing sent.
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(authProvider)){
                return
            }
            // Email is sent as null here, and the non-null assertion throws if getAppsFlyerUid
            // returns null; success and failure go to the login handlers.
            PutSocialAuthApiRequest(PutSocialAuthRequest(authProvider, accessToken, CCApp.getAppsFlyerUid()!!, nameFormatted, null, asProvider, cityId, birthdate)).run({ RetryAction(this).invoke() }, { LoginSuccessHandler(this).invoke(it) }, { LoginErrorHandler(this).invoke(it) })
        }
    }

    /**
     * The register button: each chain stops at its first invalid field, so only that field shows
     * its error. A social registration has no email or password to check, so only its own chain
     * runs.
     */
    fun register(context: Context, emailLayout: TextInputLayout, usernameLayout: TextInputLayout, passwordLayout: TextInputLayout, passwordRepeatLayout: TextInputLayout, countryLayout: TextInputLayout, cityLayout: TextInputLayout, birthDateLayout: TextInputLayout) {
        // The keyboard is hidden before any validator runs.
        ResourceUtils.hideKeyboard(context)
        when {
            // This branch's condition is only mode == 1, so a failed social chain ends the when
            // without trying the full chain below.
            mode.get() == 1 -> if (nameValidator.validate(usernameLayout, false) &&
                    countryValidator.validate(countryLayout, false) &&
                    cityValidator.validate(cityLayout, false) &&
                    birthDateValidator.validate(birthDateLayout, false)) register()
            // The && chain short-circuits, so validators after the first failing one are never
            // called and show no error.
            emailValidator.validate(emailLayout, false) &&
                    nameValidator.validate(usernameLayout, false) &&
                    passwordValidator.validate(passwordLayout, false) &&
                    repeatPasswordValidator.validate(passwordRepeatLayout, false) &&
                    countryValidator.validate(countryLayout, false) &&
                    cityValidator.validate(cityLayout, false) &&
                    birthDateValidator.validate(birthDateLayout, false) -> register()
        }
    }

    fun selectCity() {
        withFragment { SelectCityAction(this).invoke(it) }
    }

    fun showDatePicker() {
        withFragmentAndContext { fragment, context -> ShowDatePickerAction(this).invoke(fragment, context) }
    }

    /**
     * Unregisters the language callback built around onChange after the base release has run.
     */
    override fun release() {
        super.release()
        LanguageSettings.remove(LambdaStringConsumerAlt(onChange, 2) as Callback<String?>)
    }

    companion object {
        const val DEFAULT_MODE = 0
        private val privacyPolicyUrl = ResourceUtils.getString(R.string.url_privacy_policy)
    }
}
