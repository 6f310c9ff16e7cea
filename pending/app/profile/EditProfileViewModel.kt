package app.profile

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableField
import api.run
import app.base.ContextViewModel
import app.cities.CityDatabase
import com.google.android.material.textfield.TextInputLayout
import app.util.CharLimit
import app.util.FlagPair
import de.brivoza.app.R
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.edit_profile.EditProfileActivity
import java.text.SimpleDateFormat
import java.util.Locale
import app.locale.LanguageSettings
import app.state.ObservableFlag
import app.user.UserPrefs
import requests.PutUserCall
import upload.AvatarUploader
import app.util.ResourceUtils
import ui.validation.CommentLengthValidator
import ui.validation.NameValidator
import ui.validation.ObservableValidator

/**
 * Edit-profile screen state. Building it needs a signed-in user in UserPrefs; without one the init
 * block throws.
 */
class EditProfileViewModel(activity: EditProfileActivity) : ContextViewModel<EditProfileActivity>(activity) {
    val avatar = ObservableField("")
    val isProvider: Boolean = UserPrefs.isProvider
    val name = ObservableField("")
    val about = ObservableField("")
    val city = ObservableField<City>()
    val country = ObservableField<Country>()
    val birthday = ObservableField<String>()
    val requestLimiter = ObservableFlag(200, FlagPair(false, false))
    val aboutLengthFilter = CharLimit(9)
    val aboutValidator = CommentLengthValidator()
    val profileRepository = CityDatabase.getInstance()

    val nameValidator = NameValidator()
    val cityValidator = ObservableValidator(city, R.string.registration_error_select_city)
    val countryValidator = ObservableValidator(country, R.string.registration_error_select_country)
    val birthdayValidator = ObservableValidator(birthday, R.string.registration_error_enter_birthdate)

    init {
        if (UserPrefs.user == null) {
            throw RuntimeException("User cannot be null in profile")
        }
    }

    /**
     * Stops the parent from intercepting touches while this view is pressed, so the view keeps the
     * gesture. ACTION_UP hands interception back, and returning false leaves the view's own
     * handling in place.
     */
    val touchListener = View.OnTouchListener { view: View, event: MotionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK removes the pointer-index bits, so multi-touch actions compare as their base
        // action.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }

    fun validateAndSave(aboutWrapper: TextInputLayout, nameWrapper: TextInputLayout,
                        countryWrapper: TextInputLayout, cityWrapper: TextInputLayout,
                        birthdayWrapper: TextInputLayout) {
        // The || chain stops at the first failure, so only that field shows an error and later
        // validators do not run.
        if  (!nameValidator.validate(nameWrapper) ||
             !cityValidator.validate(cityWrapper) ||
             !countryValidator.validate(countryWrapper) ||
             !birthdayValidator.validate(birthdayWrapper) ||
             !aboutValidator.validate(aboutWrapper)) {
            return
        }

        ResourceUtils.hideKeyboard(contextRef.get())
        // The birthday text must match dd.MM.yyyy, e.g. "05.03.1990"; it is read as midnight in
        // the default time zone and turned into epoch millis.
        val birthday = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .parse(this.birthday.get())
                .time
        // The avatar is read now because the check below finishes asynchronously.
        val tempAvatar = avatar.get()
        // An unchanged profile only refreshes. A new non-empty avatar is uploaded first and the
        // other fields are saved after it. A cleared or unchanged avatar is sent straight to
        // putUser.
        checkProfileUnchanged { unchanged ->
            if (unchanged) {
                withContext(ProfileRefreshAction)
            } else {
                val user = UserPrefs.user
                // TextUtils.equals counts two nulls as equal.
                if (!TextUtils.equals(tempAvatar, user?.avatar)) {
                    if (tempAvatar != null && !TextUtils.isEmpty(tempAvatar)) {
                        AvatarUploader().uploadAvatarIfNeeded(tempAvatar, ProfileLoadingStarter(this),
                                ProfileFieldUpdater(this, birthday), AvatarUploadErrorHandler(this))
                    } else {
                        putUser(birthday, tempAvatar)
                    }
                } else {
                    putUser(birthday, tempAvatar)
                }
            }
        }
    }

    /**
     * Trims name and about and sends "" for null. cityId is null when no city is selected.
     */
    fun putUser(birthday: Long, avatarPath: String?) {
        val request = PutUserRequest(
                name.get()?.trim() ?: "",
                avatarPath,
                city.get()?.cityId,
                birthday,
                LanguageSettings.language,
                about.get()?.trim() ?: "")
        run(PutUserCall(request),
                ProfileLoadAction(this),
                ProfileUpdateCallback(this),
                ProfileNetworkErrorHandler(this))
    }

    /**
     * Looks up the saved city asynchronously and then compares the form with UserPrefs.user. Name
     * and about are compared untrimmed, so extra spaces count as a change. With no saved birthday
     * the value -1 never matches, and with no selected city the profile always counts as changed.
     */
    fun checkProfileUnchanged(onResult: (unchanged: Boolean) -> Unit) {
        val callback: (City) -> Unit = { oldCity ->
            val user = UserPrefs.user
            val birthday = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .parse(this.birthday.get())
                    .time

            val unchanged = TextUtils.equals(avatar.get(), user?.avatar)
                    && TextUtils.equals(name.get(), user?.name ?: "")
                    && (user?.birthday ?: -1L) == birthday
                    && (city.get()?.cityId?.equals(oldCity.cityId) ?: false)
                    && TextUtils.equals(about.get(), user?.about ?: "")

            onResult(unchanged)
        }

        val cityId = UserPrefs.cityId
        // A missing saved city id is searched as "".
        profileRepository.searchCities(cityId ?: "", callback)
    }
}
