/*
 * Binds a registration form to a RegistrationViewModel. Four text fields are two-way, birth date,
 * city and country are one-way, and validators are attached to the input layouts. A progress
 * layout follows loadingState, three containers follow mode, and a terms text carries two
 * clickable spans. setViewModel and observable callbacks OR bits into mDirtyFlags; executeBindings
 * takes and clears them, re-reads and re-registers only the observables whose bits are set, then
 * updates the views. Edits flow back through four InverseBindingListener fields into
 * ObservableFields. Clicks on four views reach onItemClick by a fixed position number.
 */
package app.databinding;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;

import com.google.android.material.textfield.TextInputLayout;

import app.animation.ValidationBindingsKt;
import app.registration.DismissFragmentAction;
import app.registration.PrivacySpan;
import app.registration.RegistrationViewModel;
import app.registration.TermsSpan;
import kotlin.text.StringsKt;
import app.ui.listeners.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CharLimit;
import app.state.ContactInfo;
import app.util.ResourceUtils;
import strings.StringFormats;
import ui.validation.EmailValidator;
import ui.validation.NameValidator;
import ui.validation.ObservableFieldValidator;
import ui.validation.ObservableValidator;
import ui.validation.PasswordValidator;
import app.support.AppUtils;

import de.brivoza.app.BR;
import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.util.view.ProgressFrameLayout;

public class RegisterFormBinding extends ProfileFormBinding implements PositionClickListener.ClickCallback {

    /**
     * Views that have ids but no binding expressions get fixed slots: main_container goes to 22
     * and birthdayWrapper to 23, so mapBindings can place them in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 22);
        sViewsWithIds.put(R.id.birthdayWrapper, 23);
    }
    // views
    public final FrameLayout mainContainer;
    public final LinearLayout termsLayout;
    public final LinearLayout countryLayout;
    public final LinearLayout cityLayout;
    public final FrameLayout loadingContainer;
    public final LinearLayout birthdateContainer;
    // The base class's views under the names this binding uses.
    public final EmojiEditText birthdateInput = registerBirth;
    public final TextInputLayout birthdateInputLayout = registerBirthLayout;
    public final EmojiEditText cityInput = registerCity;
    public final TextInputLayout cityInputLayout = registerCityLayout;
    public final ProgressFrameLayout progressLayout = progressWrapper;
    public final EmojiEditText countryInput = profileAbout;
    public final TextInputLayout countryInputLayout = profileAboutLayout;
    public final EmojiEditText emailInput = registerEmail;
    public final TextInputLayout emailInputLayout = registerEmailLayout;
    public final EmojiEditText passwordInput = registerPassword;
    public final EmojiEditText passwordRepeatInput = registerPasswordRepeat;
    public final TextInputLayout passwordRepeatInputLayout = registerPasswordRepeatLayout;
    public final TextInputLayout passwordInputLayout = registerPasswordLayout;
    public final Button registerButton = registerSubmit;
    public final TextView termsText = registerTitle;
    public final EmojiEditText usernameInput = registerName;
    public final TextInputLayout usernameInputLayout = registerNameLayout;
    // listeners
    public final View.OnClickListener passwordClickListener;
    public final View.OnClickListener emailClickListener;
    public final View.OnClickListener countryClickListener;
    public final View.OnClickListener cityClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener birthdateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            String birthdateString = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.email != null
            boolean birthDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelBirthDateJavaLangObjectNull = false;
            RegistrationViewModel viewModel = RegisterFormBinding.this.viewModel;
            // viewModel.email
            ObservableField<String> birthDateEmail = null;

            viewModelBirthDateJavaLangObjectNull = (viewModel) != (null);
            if (viewModelBirthDateJavaLangObjectNull) {
                birthDateEmail = viewModel.email;

                birthDateJavaLangObjectNull = (birthDateEmail) != (null);
                if (birthDateJavaLangObjectNull) {
                    // viewModel.email.set(birthdateString)
                    birthDateEmail.set(((String) (birthdateString)));
                }
            }
        }
    };
    /**
     * Attached to passwordInput. It copies that input's text into viewModel.password, which sets
     * bit 0x20 through the field's callback, and skips the write when either reference is null.
     */
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String emailString = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.password != null
            boolean emailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelEmailJavaLangObjectNull = false;
            RegistrationViewModel viewModel = RegisterFormBinding.this.viewModel;
            // viewModel.password
            ObservableField<String> emailEmail = null;

            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {
                emailEmail = viewModel.password;

                emailJavaLangObjectNull = (emailEmail) != (null);
                if (emailJavaLangObjectNull) {
                    // viewModel.password.set(emailString)
                    emailEmail.set(((String) (emailString)));
                }
            }
        }
    };
    /**
     * Attached to passwordRepeatInput. It writes that input's text into viewModel.repeatPassword
     * (bit 0x200) and skips the write when the view model or the field is null.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword.get()
            String emailAddressString = TextViewBindingAdapter.getTextString(passwordRepeatInput);
            // viewModel.repeatPassword != null
            boolean repeatPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelRepeatPasswordJavaLangObjectNull = false;
            RegistrationViewModel viewModel = RegisterFormBinding.this.viewModel;
            // viewModel.repeatPassword
            ObservableField<String> repeatPasswordEmail = null;

            viewModelRepeatPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRepeatPasswordJavaLangObjectNull) {
                repeatPasswordEmail = viewModel.repeatPassword;

                repeatPasswordJavaLangObjectNull = (repeatPasswordEmail) != (null);
                if (repeatPasswordJavaLangObjectNull) {
                    // viewModel.repeatPassword.set(emailAddressString)
                    repeatPasswordEmail.set(((String) (emailAddressString)));
                }
            }
        }
    };
    /**
     * Attached to usernameInput. It writes that input's text into viewModel.name (bit 0x80) and
     * skips the write when the view model or the field is null.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            String usernameString = TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel.name != null
            boolean nameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelNameJavaLangObjectNull = false;
            RegistrationViewModel viewModel = RegisterFormBinding.this.viewModel;
            // viewModel.name
            ObservableField<String> nameEmail = null;

            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {
                nameEmail = viewModel.name;

                nameJavaLangObjectNull = (nameEmail) != (null);
                if (nameJavaLangObjectNull) {
                    // viewModel.name.set(usernameString)
                    nameEmail.set(((String) (usernameString)));
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by this. The bits are 0x1 viewModel, 0x2 birthDate, 0x4
     * loadingState, 0x8 email, 0x10 city, 0x20 password, 0x40 mode, 0x80 name, 0x100 country,
     * 0x200 repeatPassword and 0x400 view model property 60; 0x800 forces a full pass. -1L stands
     * until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 24 slots with no included layouts; slots 22 and 23 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 matches the local field ids 0–9 handled by onFieldChange. Slot 0 is the root
        // ProgressFrameLayout, and the ScrollView and birthday layout come from the slots set in
        // sViewsWithIds.
        super(bindingComponent, root, 10
                , (EmojiEditText) bindings[18], (TextInputLayout) bindings[23]
                , (EmojiEditText) bindings[16], (TextInputLayout) bindings[15]
                , (ProgressFrameLayout) bindings[0], (EmojiEditText) bindings[13]
                , (TextInputLayout) bindings[12], (EmojiEditText) bindings[3]
                , (TextInputLayout) bindings[2], (ScrollView) bindings[22]
                , (EmojiEditText) bindings[8], (EmojiEditText) bindings[11]
                , (TextInputLayout) bindings[10], (TextInputLayout) bindings[7]
                , (Button) bindings[21], (TextView) bindings[20]
                , (EmojiEditText) bindings[5], (TextInputLayout) bindings[4]);
        // Clears the tags that mapBindings used to find each view.
        this.birthdateInput.setTag(null);
        this.cityInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.countryInput.setTag(null);
        this.countryInputLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.mainContainer = (FrameLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.termsLayout = (LinearLayout) bindings[14];
        this.termsLayout.setTag(null);
        this.countryLayout = (LinearLayout) bindings[17];
        this.countryLayout.setTag(null);
        this.cityLayout = (LinearLayout) bindings[19];
        this.cityLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[6];
        this.loadingContainer.setTag(null);
        this.birthdateContainer = (LinearLayout) bindings[9];
        this.birthdateContainer.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordRepeatInput.setTag(null);
        this.passwordRepeatInputLayout.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.registerButton.setTag(null);
        this.termsText.setTag(null);
        this.usernameInput.setTag(null);
        this.usernameInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        passwordClickListener = new PositionClickListener(this, 4);
        emailClickListener = new PositionClickListener(this, 1);
        countryClickListener = new PositionClickListener(this, 2);
        cityClickListener = new PositionClickListener(this, 3);
        // invalidate root view
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1–9 come from the updateRegistration calls in executeBindings and id 0 from
        // setViewModel. Each handler returns true only when it sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegistrationViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelBirthDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((ContactInfo) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCity((ObservableField<City>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMode((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCountry((ObservableField<Country>) object, fieldId);
            case 9 :
                return onChangeViewModelRepeatPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Every case does nothing when no view model is bound.
        switch (position) {
            case 4: {
                if ((viewModel) != (null)) {
                    // Case 4 passes the root's context and seven input layouts, presumably for
                    // register to mark errors on them.
                    Context context = getRoot().getContext();
                    TextInputLayout emailLayout = emailInputLayout;
                    TextInputLayout usernameLayout = usernameInputLayout;
                    TextInputLayout passField = passwordInputLayout;
                    TextInputLayout passConfirmField = passwordRepeatInputLayout;
                    TextInputLayout countryLayout = countryInputLayout;
                    TextInputLayout cityLayout = cityInputLayout;
                    TextInputLayout birthDateField = birthdateInputLayout;
                    viewModel.register(context, emailLayout, usernameLayout, passField, passConfirmField, countryLayout, cityLayout, birthDateField);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RegistrationViewModel viewModel = RegisterFormBinding.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Hands the dismiss action singleton to the view model.
                    viewModel.withFragment(DismissFragmentAction.INSTANCE);
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {
                    viewModel.selectCity();
                }
                break;
            }
            case 3: {
                if ((viewModel) != (null)) {
                    viewModel.showDatePicker();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so changes made while the views update set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationViewModel viewModel = this.viewModel;
        CharLimit charValidator = null;
        NameValidator nameValidator = null;
        EmailValidator emailValidator = null;
        Country viewmodelCountryNullableViewModel = null;
        ObservableValidator<Country> countryValidator = null;
        PasswordValidator passwordValidator = null;
        ObservableFieldValidator matchValidator = null;
        int viewModelModeInt0ViewGONEViewVISIBLE = 0;
        String viewModelBirthDateInteger4 = null;
        ObservableValidator<City> cityValidator = null;
        City viewmodelCityNullableViewModelCity = null;
        String viewModelCityJavaLangObjectNullViewModelCityInteger1 = null;
        String viewModelRepeatPassword = null;
        ContactInfo viewModelLoadingState = null;
        String viewModelPassword = null;
        String viewModelBirthDate = null;
        boolean viewModelBirthDateJavaLangObjectNull = false;
        boolean viewModelCountryJavaLangObjectNull0 = false;
        String viewmodelCountryNullableViewModelCountryInteger1 = null;
        String viewModelCountryJavaLangObjectNullViewModelCountryInteger1 = null;
        String viewModelEmailJavaLangStringEmpty = null;
        boolean viewModelCityJavaLangObjectNull0 = false;
        String viewModelCityJavaLangStringEmpty = null;
        String viewModelName = null;
        SpannableString termsAndPrivacyLauncher = null;

        // 0xfff covers all twelve bits; with none set, the read phase is skipped and so is every
        // view update below.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x801: the validators and handler are plain fields, not observables. They are
            // re-read only when the view model is replaced or on a full pass, and stay null when
            // no view model is bound.
            if (((dirtyFlags & 0x801L) != 0) && (viewModel != null)) {
                // read viewModel.countryValidator
                countryValidator = viewModel.countryValidator;
                // read viewModel.emailValidator
                emailValidator = viewModel.emailValidator;
                // read viewModel.repeatPasswordValidator
                matchValidator = viewModel.repeatPasswordValidator;
                // read viewModel.passwordValidator
                passwordValidator = viewModel.passwordValidator;
                // read viewModel.nameValidator
                nameValidator = viewModel.nameValidator;
                // read viewModel.cityValidator
                cityValidator = viewModel.cityValidator;
                // read viewModel.handler
                charValidator = viewModel.handler;
            }
            // 0x803: re-registers slot 1 on the current view model's birthDate, so the observation
            // follows the view model when it is swapped. A null date or null view model shows "".
            if (((dirtyFlags & 0x803L) != 0)) {
                ObservableField<String> viewModelBirthDateField = null;
                if (viewModel != null) {
                    // read viewModel.birthDate
                    viewModelBirthDateField = viewModel.birthDate;
                }
                updateRegistration(1, viewModelBirthDateField);
                if (viewModelBirthDateField != null) {
                    // read viewModel.birthDate.get()
                    viewModelBirthDate = viewModelBirthDateField.get();
                }

                // read viewModel.birthDate.get() == null
                viewModelBirthDateJavaLangObjectNull = (viewModelBirthDate) == (null);
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelBirthDateJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.birthDate.get() == null ? "" : viewModel.birthDate.get()
                viewModelBirthDateInteger4 = ((viewModelBirthDateJavaLangObjectNull) ? ("") : (viewModelBirthDate));
            }
            if (((dirtyFlags & 0xc01L) != 0) && (viewModel != null)) {
                String startPrivacyText = ResourceUtils.getString(R.string.registration_terms_and_privacy);
                SpannableString serviceText = new SpannableString(StringFormats.concat(ResourceUtils.getString(R.string.registration_terms_accept), " ", startPrivacyText));
                serviceText.setSpan(new TermsSpan(viewModel), StringsKt.indexOf(serviceText, startPrivacyText, 0, false), StringsKt.indexOf(serviceText, " &", 0, false), 0x11);
                serviceText.setSpan(new PrivacySpan(viewModel), StringsKt.indexOf(serviceText, "& ", 0, false) + 2, serviceText.length(), 0x21);
                termsAndPrivacyLauncher = serviceText;
            }
            // 0x805: watches loadingState in slot 2. With no view model, null reaches
            // getProgressModeCode.
            if (((dirtyFlags & 0x805L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateRegistration(2, viewModelLoadingState);
            }
            // 0x809: unlike birth date, city and country, a null email is passed to setText as
            // null, not replaced by "".
            if (((dirtyFlags & 0x809L) != 0)) {
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailJavaLangStringEmpty = viewModelEmail.get();
                }
            }
            // 0x811: a missing city shows "", otherwise its cityName, in cityInput.
            if (((dirtyFlags & 0x811L) != 0)) {
                ObservableField<City> viewModelCity = null;
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.city;
                }
                updateRegistration(4, viewModelCity);
                if (viewModelCity != null) {
                    // read viewModel.city.get()
                    viewmodelCityNullableViewModelCity = viewModelCity.get();
                }

                // read viewModel.city.get() == null
                viewModelCityJavaLangObjectNull0 = (viewmodelCityNullableViewModelCity) == (null);
                if((dirtyFlags & 0x811L) != 0) {
                    if(viewModelCityJavaLangObjectNull0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.city.get() == null ? null : viewModel.city.get().cityName
                viewModelCityJavaLangObjectNullViewModelCityInteger1 = ((viewModelCityJavaLangObjectNull0) ? (null) : (viewmodelCityNullableViewModelCity.getCityName()));

                // read viewModel.city.get() == null ? "" : viewModel.city.get().cityName
                viewModelCityJavaLangStringEmpty = ((viewModelCityJavaLangObjectNull0) ? ("") : (viewModelCityJavaLangObjectNullViewModelCityInteger1));
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                ObservableField<String> viewModelPasswordField = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordField = viewModel.password;
                }
                updateRegistration(5, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    viewModelPassword = viewModelPasswordField.get();
                }
            }
            // 0x841: only mode 0 gives VISIBLE; any other value gives GONE. A null ObservableInt
            // counts as 0, so the containers stay visible.
            if (((dirtyFlags & 0x841L) != 0)) {
                ObservableInt viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.mode;
                }
                updateRegistration(6, viewModelMode);
                int viewModelModeInt0 = 0;
                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeInt0 = viewModelMode.get();
                }

                // read viewModel.mode.get() == 0
                boolean viewModelModeInt0Boolean0 = (viewModelModeInt0) == (0);
                if((dirtyFlags & 0x841L) != 0) {
                    if(viewModelModeInt0Boolean0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.mode.get() == 0 ? View.VISIBLE : View.GONE
                viewModelModeInt0ViewGONEViewVISIBLE = ((viewModelModeInt0Boolean0) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x881L) != 0)) {
                ObservableField<String> viewModelNameField = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameField = viewModel.name;
                }
                updateRegistration(7, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelName = viewModelNameField.get();
                }
            }
            // 0x901: a missing country shows "", otherwise its name; the text goes into
            // countryInput.
            if (((dirtyFlags & 0x901L) != 0)) {
                ObservableField<Country> viewModelCountry = null;
                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.country;
                }
                updateRegistration(8, viewModelCountry);
                if (viewModelCountry != null) {
                    // read viewModel.country.get()
                    viewmodelCountryNullableViewModel = viewModelCountry.get();
                }

                // read viewModel.country.get() == null
                viewModelCountryJavaLangObjectNull0 = (viewmodelCountryNullableViewModel) == (null);
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelCountryJavaLangObjectNull0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.country.get() == null ? null : viewModel.country.get().name
                viewmodelCountryNullableViewModelCountryInteger1 = ((viewModelCountryJavaLangObjectNull0) ? (null) : (viewmodelCountryNullableViewModel.getName()));

                // read viewModel.country.get() == null ? "" : viewModel.country.get().name
                viewModelCountryJavaLangObjectNullViewModelCountryInteger1 = ((viewModelCountryJavaLangObjectNull0) ? ("") : (viewmodelCountryNullableViewModelCountryInteger1));
            }
            // 0xa01: repeatPassword is re-registered in slot 9 and its value is passed to setText
            // unchanged, including null.
            if (((dirtyFlags & 0xa01L) != 0)) {
                ObservableField<String> viewModelRepeatPasswordField = null;
                if (viewModel != null) {
                    // read viewModel.repeatPassword
                    viewModelRepeatPasswordField = viewModel.repeatPassword;
                }
                updateRegistration(9, viewModelRepeatPasswordField);
                if (viewModelRepeatPasswordField != null) {
                    viewModelRepeatPassword = viewModelRepeatPasswordField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.birthdateInput, viewModelBirthDateInteger4);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, viewModelCityJavaLangStringEmpty);
        }
        // Validators are rebound only on a view model change or a full pass, matching when they
        // were read above.
        if ((dirtyFlags & 0x801L) != 0) {
            ValidationBindingsKt.bindValidation(this.cityInputLayout, cityValidator);
            AppUtils.setSnackbarView(this.progressLayout, charValidator);
            ValidationBindingsKt.bindValidation(this.countryInputLayout, countryValidator);
            ValidationBindingsKt.bindValidation(this.emailInputLayout, emailValidator);
            ValidationBindingsKt.bindValidation(this.passwordRepeatInputLayout, matchValidator);
            ValidationBindingsKt.bindValidation(this.passwordInputLayout, passwordValidator);
            ValidationBindingsKt.bindValidation(this.usernameInputLayout, nameValidator);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The loading state is turned into a mode code that drives the progress layout.
            AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(viewModelLoadingState));
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.countryInput, viewModelCountryJavaLangObjectNullViewModelCountryInteger1);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailJavaLangStringEmpty);
        }
        // 0x800 only: the text watchers and click listeners are installed on full passes, not on
        // view model swaps. This works because the listeners read viewModel each time an event
        // arrives.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, birthdateListener);
            this.termsLayout.setOnClickListener(emailClickListener);
            this.countryLayout.setOnClickListener(countryClickListener);
            this.cityLayout.setOnClickListener(cityClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordRepeatInput, null, null, null, emailListener);
            this.registerButton.setOnClickListener(passwordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // One value drives all three containers, so they are shown or hidden together.
            this.mainContainer.setVisibility(viewModelModeInt0ViewGONEViewVISIBLE);
            this.loadingContainer.setVisibility(viewModelModeInt0ViewGONEViewVISIBLE);
            this.birthdateContainer.setVisibility(viewModelModeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.passwordRepeatInput, viewModelRepeatPassword);
        }
        // Bit 0x400 alone (property 60) reaches this block and no other, so only the spans are
        // rebuilt.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, termsAndPrivacyLauncher);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, viewModelName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Without an included binding, pending work means only that this binding's own bits are
        // set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x800. Every mask in executeBindings contains 0x800, so
                // the next pass rebuilds every view and reinstalls every listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    /**
     * A BR._all change sets 0x1, which every data mask contains, so everything is re-read.
     * Property 60 sets 0x400, which only the 0xc01 terms block tests.
     */
    private boolean onChangeViewModel(RegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        if (fieldId == 60) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
            return false;
    }
    /**
     * Each field handler below sets just its own bit, so only that field's block runs again.
     */
    private boolean onChangeViewModelBirthDate(ObservableField<String> ViewModelBirthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelLoadingState(ContactInfo ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelCity(ObservableField<City> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelMode(ObservableInt ViewModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelCountry(ObservableField<Country> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }

            return false;
    }
    private boolean onChangeViewModelRepeatPassword(ObservableField<String> ViewModelRepeatPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }

            return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 37, the id setViewModel notifies, is accepted; any other id returns
        // false.
        if (variableId == 37) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        // Watches the new view model as local field 0 before storing it. Bit 0x1 is in every data
        // mask, so the next pass re-reads and re-registers every field from this view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
