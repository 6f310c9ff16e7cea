/*
 * Hosts the profile edit form. onCreate fills the shared view model's avatar, name, about and
 * birthday from the stored user, lets values in a saved state bundle take precedence, starts the
 * city load, and then binds the layout to the view model. onSaveInstanceState writes the same keys
 * back, so the two methods must agree on key names and on the inverted validator flags. Results
 * from the city, country and camera screens update the view model in onActivityResult. Back
 * navigation goes through an unchanged check and then a save prompt, whose answer
 * ValidationResultHandler handles.
 */
package de.brivoza.app.ui.edit_profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cityselection.CitySelectionFragment;
import app.countryselection.ui.CountrySelectionFragment;
import app.databinding.EditFormBinding;
import app.dialogs.AlertDialogs;
import app.locale.LanguageSettings;
import app.profile.BackPressClickListener;
import app.profile.CityRestoreHandler;
import app.profile.CountrySelectedHandler;
import app.profile.EditProfileViewModel;
import app.review.RateReviewFragment;
import app.user.UserPrefs;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.model.user.User;
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EditProfileActivity extends RateReviewFragment {

    /**
     * Assigned in onCreate and null before that.
     */
    public EditFormBinding binding;
    /**
     * Caches views by id, so repeated toolbar and field lookups are answered from the map.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built with the activity at construction, before onCreate runs, and released in onDestroy.
     */
    public EditProfileViewModel viewModel = new EditProfileViewModel(this);

    /**
     * Returns the cached view for the id, or else looks it up through the delegate and caches it.
     * A null lookup is not stored, so a later call looks again.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored user is read again for each field. A null user or a null field falls back to
        // an empty string.
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        User user = userPrefs.getUser2();
        String birthdayOnStart = "";
        String userAvatar;
        if (user == null || (userAvatar = user.getAvatar()) == null) {
            userAvatar = "";
        }
        User cityUser = userPrefs.getUser2();
        String userCityId;
        if (cityUser == null || (userCityId = cityUser.getCityId()) == null) {
            userCityId = "";
        }

        // Starts the city load with an empty id when the user has none. The saved state bundle
        // goes to the handler, since onCreate itself reads neither EXTRA_CITY nor EXTRA_COUNTRY.
        viewModel.profileRepository.loadCityAsync(userCityId, new CityRestoreHandler(viewModel, savedInstanceState));

        // With a bundle, the saved avatar wins and the stored one is the default for a missing
        // key. Without a bundle this is null and the stored value is used. Name, about and
        // birthday follow the same pattern.
        String savedAvatar = savedInstanceState != null
                ? savedInstanceState.getString("EXTRA_AVATAR", userAvatar) : null;
        viewModel.avatar.set(savedAvatar != null ? savedAvatar : userAvatar);

        String userName;
        if (user == null || (userName = user.getName()) == null) {
            userName = "";
        }
        String savedName = savedInstanceState != null
                ? savedInstanceState.getString("EXTRA_NAME", userName) : null;
        viewModel.name.set(savedName != null ? savedName : userName);

        String userAbout;
        if (user == null || (userAbout = user.getAbout()) == null) {
            userAbout = "";
        }
        String savedAbout = savedInstanceState != null
                ? savedInstanceState.getString("EXTRA_ABOUT", userAbout) : null;
        viewModel.about.set(savedAbout != null ? savedAbout : userAbout);

        // -1 means the user has no birthday set
        User birthdayUser = userPrefs.getUser2();
        Long userBirthday;
        long birthdayMillis;
        if (birthdayUser != null && (userBirthday = birthdayUser.getBirthday()) != null) {
            birthdayMillis = userBirthday;
        } else {
            birthdayMillis = -1L;
        }
        // Formats the epoch milliseconds as day.month.year in the device locale, for example
        // "05.03.1990". With no birthday, the start value stays an empty string.
        if (birthdayMillis != -1L) {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            User formatUser = userPrefs.getUser2();
            // DateFormat.format accepts the Long as a Number of milliseconds.
            birthdayOnStart = format.format(formatUser != null ? formatUser.getBirthday() : null);
        }

        String savedBirthday = savedInstanceState != null
                ? savedInstanceState.getString("EXTRA_BIRTHDAY", birthdayOnStart) : null;
        viewModel.birthday.set(savedBirthday != null ? savedBirthday : birthdayOnStart);

        // onSaveInstanceState stores the negation of autoValidate under these keys. A validator
        // that was not auto-validating therefore comes back with skipValidation true, while a
        // fresh start or a missing key gives false.
        viewModel.nameValidator.skipValidation = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_NAME_VALIDATOR");
        viewModel.cityValidator.skipValidation = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_CITY_VALIDATOR");
        viewModel.countryValidator.skipValidation = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_COUNTRY_VALIDATOR");
        viewModel.birthdayValidator.skipValidation = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_BIRTHDAY_VALIDATOR");
        viewModel.aboutValidator.skipValidation = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_ABOUT_VALIDATOR");

        // The layout is bound only after the view model fields are set. executePendingBindings at
        // the end pushes them into the views at once.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        binding = (EditFormBinding) contentBinding;
        binding.setViewModel(viewModel);

        ((Toolbar) findCachedViewById(R.id.toolbar)).setTitle(R.string.edit_profile_title);

        // Each toolbar lookup goes through the cache, so only the first one reaches the view
        // hierarchy.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressClickListener(this, 0));

        binding.executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_AVATAR", viewModel.avatar.get());
        outState.putString("EXTRA_NAME", viewModel.name.get());
        outState.putString("EXTRA_ABOUT", viewModel.about.get());
        outState.putParcelable("EXTRA_CITY", viewModel.city.get());
        outState.putParcelable("EXTRA_COUNTRY", viewModel.country.get());
        outState.putString("EXTRA_BIRTHDAY", viewModel.birthday.get());
        // Saved inverted: true means the validator was not in auto-validate mode, which matches
        // the skipValidation restore in onCreate.
        outState.putBoolean("EXTRA_NAME_VALIDATOR", !viewModel.nameValidator.autoValidate);
        outState.putBoolean("EXTRA_CITY_VALIDATOR", !viewModel.cityValidator.autoValidate);
        outState.putBoolean("EXTRA_COUNTRY_VALIDATOR", !viewModel.countryValidator.autoValidate);
        outState.putBoolean("EXTRA_BIRTHDAY_VALIDATOR", !viewModel.birthdayValidator.autoValidate);
        outState.putBoolean("EXTRA_ABOUT_VALIDATOR", !viewModel.aboutValidator.autoValidate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the city result. The city is set even when the result holds none, and
        // a found city starts loading its country in the current app language.
        if (resultCode == RESULT_OK && requestCode == 2) {
            City city = CitySelectionFragment.getCityExtra(data);
            viewModel.city.set(city);
            if (city != null) {
                viewModel.profileRepository.loadCountryAsync(city.getCountryId(), LanguageSettings.INSTANCE.getLanguage(),
                        new CountrySelectedHandler(viewModel));
            }
        } else {
            // Request code 15 matches the camera start in onRequestPermissionsResult. A missing
            // data intent or EXTRA_PATH leaves the avatar unchanged.
            if (resultCode == RESULT_OK && requestCode == 15) {
                if (data != null) {
                    String path = data.getStringExtra("EXTRA_PATH");
                    if (path != null) {
                        viewModel.avatar.set(path);
                    }
                }
                return;
            }
            // Request code 3 is the country result, and a null country changes nothing.
            if (resultCode == RESULT_OK && requestCode == 3) {
                Country country = CountrySelectionFragment.getCountryFromIntent(data);
                if (country != null) {
                    // A different country invalidates the chosen city
                    Country currentCountry = viewModel.country.get();
                    // TextUtils.equals treats two nulls as equal. With no current country, any
                    // picked country differs and clears the city, while picking the same id keeps
                    // it.
                    if (!TextUtils.equals(country.getCountryId(),
                            currentCountry != null ? currentCountry.getCountryId() : null)) {
                        viewModel.city.set(null);
                    }
                    viewModel.country.set(country);
                }
            }
        }
    }

    /**
     * The request code is not checked. Any result with at least one entry and no denial opens
     * TakePictureActivity with mode 0 under request code 15. An empty result, as when the request
     * is cancelled, shows the camera permission message instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // -1 is a denied permission
        if (grantResults.length > 0 && !kotlin.collections.ArraysKt.contains(grantResults, -1)) {
            Intent intent = new Intent(this, TakePictureActivity.class).putExtra("EXTRA_MODE", 0);
            startActivityForResult(intent, 15);
        } else {
            viewModel.aboutLengthFilter.show(R.string.camera_permissions);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing changed, otherwise asks whether to save the changes
        final class BackPressResult extends Lambda implements Function1 {
            BackPressResult() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                if ((Boolean) result) {
                    getOnBackPressedDispatcher().onBackPressed();
                } else {
                    AlertDialogs.Companion dialogs = AlertDialogs.companion;
                    EditProfileActivity activity = EditProfileActivity.this;
                    AlertDialogs.Companion.showDialogWithDefaults$default(dialogs, activity,
                            R.string.edit_profile_changes_dialog_title,
                            R.string.edit_profile_changes_dialog_message,
                            R.string.common_yes, R.string.common_no,
                            new ValidationResultHandler(activity), 0, 64);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Whether to leave is decided in the callback, and this method never calls super itself.
        viewModel.checkProfileUnchanged(new BackPressResult());
    }

    @Override
    public void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
