/*
 * Holds the edit-profile form as observable fields, each checked by its own validator, and saves
 * changes to the stored user. validateAndSave runs the validators and parses the birthday. It then
 * calls checkProfileUnchanged, which looks up the stored city and compares every field with
 * UserPrefs.user2. If nothing differs, only ProfileRefreshAction runs. Otherwise a new non-empty
 * avatar is uploaded through UploadManager with ProfileFieldUpdater as its success callback; every
 * other case goes straight to putUser, which sends PutUserCall.
 */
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
import app.api.user.PutUserCall
import de.brivoza.app.firebase.photos.UploadManager
import app.util.ResourceUtils
import ui.validation.CommentLengthValidator
import ui.validation.NameValidator
import ui.validation.ObservableValidator

class EditProfileViewModel(activity: EditProfileActivity) : ContextViewModel<EditProfileActivity>(activity) {
    @JvmField
    val avatar = ObservableField("")
    @JvmField
    val isProvider: Boolean = UserPrefs.INSTANCE.isProvider
    @JvmField
    val name = ObservableField("")
    @JvmField
    val about = ObservableField("")
    @JvmField
    val city = ObservableField<City>()
    @JvmField
    val country = ObservableField<Country>()
    @JvmField
    val birthday = ObservableField<String>()
    @JvmField
    val requestLimiter = ObservableFlag(200, FlagPair(false, false))
    @JvmField
    val aboutLengthFilter = CharLimit(9)
    @JvmField
    val aboutValidator = CommentLengthValidator()
    @JvmField
    val profileRepository = CityDatabase.getInstance()

    @JvmField
    val nameValidator = NameValidator()
    /**
     * Each ObservableValidator is bound to one observable field plus the error string shown for
     * it, so it reads the field's current value when validate is called.
     */
    @JvmField
    val cityValidator = ObservableValidator(city, R.string.registration_error_select_city)
    @JvmField
    val countryValidator = ObservableValidator(country, R.string.registration_error_select_country)
    @JvmField
    val birthdayValidator = ObservableValidator(birthday, R.string.registration_error_enter_birthdate)

    init {
        // Construction fails outright without a stored user; the later code still reads user2 with
        // safe calls.
        if (UserPrefs.INSTANCE.user2 == null) {
            throw RuntimeException("User cannot be null in profile")
        }
    }

    /**
     * While a finger is down, this stops the parent from taking over the gesture, so the touched
     * view can scroll by itself. Returning false lets the view still handle the event normally.
     */
    @JvmField
    val touchListener = View.OnTouchListener { view: View, event: MotionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK strips the pointer-index bits, so an up of the primary pointer is matched
        // whatever the index; only then is interception allowed again.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }

    fun validateAndSave(aboutWrapper: TextInputLayout, nameWrapper: TextInputLayout,
                        countryWrapper: TextInputLayout, cityWrapper: TextInputLayout,
                        birthdayWrapper: TextInputLayout) {
        // The || chain stops at the first failing validator, so the fields after it are not
        // checked in this pass.
        if  (!nameValidator.validate(nameWrapper, false) ||
             !cityValidator.validate(cityWrapper, false) ||
             !countryValidator.validate(countryWrapper, false) ||
             !birthdayValidator.validate(birthdayWrapper, false) ||
             !aboutValidator.validate(aboutWrapper, false)) {
            return
        }

        ResourceUtils.hideKeyboard(contextRef.get())
        // Converts the dd.MM.yyyy text to epoch millis at local midnight in the default time zone;
        // text that does not fit the pattern makes parse throw ParseException.
        val birthday = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .parse(this.birthday.get())
                .time
        // Captured now, so the upload or request below uses the avatar present when save was
        // pressed, even though the check finishes later.
        val tempAvatar = avatar.get()
        // The lambda runs only once the city lookup in checkProfileUnchanged calls back.
        checkProfileUnchanged { unchanged ->
            if (unchanged) {
                withContext { ProfileRefreshAction.INSTANCE.invoke(it) }
            } else {
                val user = UserPrefs.INSTANCE.user2
                // TextUtils.equals treats two nulls as equal, so a user with no avatar and an
                // empty form field still counts as a change ("" vs null).
                if (!TextUtils.equals(tempAvatar, user?.avatar)) {
                    // Only a non-empty new path is uploaded; a cleared avatar (null or "") is sent
                    // directly to putUser as it is.
                    if (tempAvatar != null && !TextUtils.isEmpty(tempAvatar)) {
                        // Three callbacks of the upload: start shows loading, success passes the
                        // upload result with the parsed birthday to ProfileFieldUpdater, and
                        // failure goes to AvatarUploadErrorHandler.
                        UploadManager().uploadSinglePhoto(tempAvatar, { ProfileLoadingStarter(this).invoke() },
                                { ProfileFieldUpdater(this, birthday).invoke(it) }, { AvatarUploadErrorHandler(this).invoke(it) })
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
     * Name and about are trimmed and become "" when null; cityId is null when no city is selected.
     */
    fun putUser(birthday: Long, avatarPath: String?) {
        val request = PutUserRequest(
                name.get()?.trim() ?: "",
                avatarPath,
                city.get()?.cityId,
                birthday,
                LanguageSettings.language,
                about.get()?.trim() ?: "")
        // run takes start, success and error callbacks; each wraps a fresh handler object around
        // this view model.
        run(PutUserCall(request),
                { ProfileLoadAction(this).invoke() },
                { ProfileUpdateCallback(this).invoke(it) },
                { ProfileNetworkErrorHandler(this).invoke(it) })
    }

    /**
     * The stored city must be loaded before the comparison, so the whole check happens inside the
     * searchCities callback and its result is delivered through onResult. The comparison is not
     * trimmed, unlike putUser: a name "Anna " against a stored "Anna" counts as changed. With no
     * stored user the birthday becomes -1, so any parsed date differs. No selected city also
     * counts as changed.
     */
    fun checkProfileUnchanged(onResult: (unchanged: Boolean) -> Unit) {
        val callback: (City) -> Unit = { oldCity ->
            val user = UserPrefs.INSTANCE.user2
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

        val cityId = UserPrefs.INSTANCE.user2?.cityId
        // Searches by the user's stored cityId, or by "" when the user has none.
        profileRepository.searchCities(cityId ?: "", callback)
    }
}
