/*
 * Binds an EditProfileViewModel to a profile form made of validated text inputs, an avatar image,
 * tap targets for the country, city and birthday pickers, and a save button. The view model and
 * seven of its observables are watched as local fields 0–7. onFieldChange turns their change
 * notices into dirtyFlags bits, and executeBindings copies and clears the bits, re-reads the
 * affected values and writes them to the views. Two inverse listeners copy edited text back into
 * about and name. Five PositionClickListeners numbered 1–5 route taps to onItemClick, which starts
 * a launcher or validateAndSave on the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiEditText;

import com.google.android.material.textfield.TextInputLayout;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;

import app.animation.ViewUtils;
import app.animation.ImageBindingsKt;
import app.animation.ValidationBindingsKt;
import app.ui.listeners.PositionClickListener;
import app.profile.BirthdayPickerLauncher;
import app.profile.CityPickerLauncher;
import app.profile.CountryPickerLauncher;
import app.profile.EditProfileViewModel;
import app.profile.ProfilePictureLauncher;
import app.state.ObservableFlag;
import app.support.AppUtils;
import app.util.CharLimit;
import ui.validation.CommentLengthValidator;
import ui.validation.NameValidator;
import ui.validation.ObservableValidator;

public class ProfileFormBinding2 extends EditFormBinding implements PositionClickListener.ClickCallback {
    public static final SparseIntArray VIEW_ID_INDICES =
            new SparseIntArray();
    
    static {
        // Maps the birthdayWrapper view id to slot 18 of the bindings array filled by mapBindings.
        VIEW_ID_INDICES.put(R.id.birthdayWrapper, 18);
    }
    
    // views
    public final LinearLayout countryWrapper;
    public final LinearLayout cityWrapper;
    public final LinearLayout birthdayWrapper;
    public final Button saveButton;
    public final ImageView avatarImage;
    public final TextView hintText;
    // listeners
    public final View.OnClickListener cityClickListener;
    public final View.OnClickListener birthdayClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener countryClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstNameCallback = new InverseBindingListener() {
        // Copies nameEdit's current text into viewModel.about and does nothing if the view model
        // or about is null. nameEdit's shown text is itself bound from about (mask 0x111), so the
        // two mirror each other; ObservableField.set notifies only when the value differs, and
        // setText skips text that already matches, so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.about.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding2.this.nameEdit);
            // localize variables for thread safety
            // viewModel
            EditProfileViewModel viewModel = ProfileFormBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.about
            ObservableField<String> viewModelAbout = null;
            // viewModel.about != null
            boolean viewModelAboutJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAbout = viewModel.about;

                viewModelAboutJavaLangObjectNull = (viewModelAbout) != (null);
                if (viewModelAboutJavaLangObjectNull) {

                    viewModelAbout.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener lastNameCallback = new InverseBindingListener() {
        // Uses the same pattern for priceEdit and viewModel.name. Because name also feeds
        // hintText, a changed value sets 0x40 and the next pass writes it to both hintText and
        // priceEdit.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileFormBinding2.this.priceEdit);
            // localize variables for thread safety
            // viewModel
            EditProfileViewModel viewModel = ProfileFormBinding2.this.mViewModel;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 view model, 0x2 birthday, 0x4 city, 0x8 requestLimiter, 0x10 about, 0x20 avatar,
     * 0x40 name, 0x80 country, 0x100 full refresh. executeBindings adds higher bits, 0x200 up to
     * 0x10000, only to its local copy to record null checks within one pass, so they never persist
     * here.
     */
    public long dirtyFlags = -1L;
    public ProfileFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 19 view slots (0–18) from the inflated root before the private constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_ID_INDICES));
    }
    // the bound views are looked up once and handed on to the superclass
    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count and matches the ids 0–7 handled in onFieldChange. Slot 0,
        // the root, becomes the CoordinatorLayout.
        super(bindingComponent, root, 8
                , (EmojiEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (EmojiEditText) bindings[15]
                , (TextInputLayout) bindings[18]
                , (EmojiEditText) bindings[13]
                , (TextInputLayout) bindings[12]
                , (CoordinatorLayout) bindings[0]
                , (EmojiEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextInputLayout) bindings[7]
                , (EmojiEditText) bindings[8]
                );
        // Clears the tags that were used to locate these views, now that they are held in fields.
        this.nameEdit.setTag(null);
        this.nameLayout.setTag(null);
        this.descriptionEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.noteLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.extraEdit.setTag(null);
        this.extraLayout.setTag(null);
        this.imageView.setTag(null);
        this.imageContainer.setTag(null);
        // Views used here but not declared by the superclass are cast from their slots and kept in
        // this class's own fields.
        this.countryWrapper = (LinearLayout) bindings[11];
        this.countryWrapper.setTag(null);
        this.cityWrapper = (LinearLayout) bindings[14];
        this.cityWrapper.setTag(null);
        this.birthdayWrapper = (LinearLayout) bindings[16];
        this.birthdayWrapper.setTag(null);
        this.saveButton = (Button) bindings[17];
        this.saveButton.setTag(null);
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.priceLayout.setTag(null);
        this.priceEdit.setTag(null);
        // Tagging the root with this binding lets the binding be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the number that onItemClick switches on: 1 avatar, 2 country, 3
        // city, 4 birthday, 5 save. They are built before invalidateAll so that the first pass has
        // them to attach.
        this.cityClickListener = new PositionClickListener(this, 3);
        this.birthdayClickListener = new PositionClickListener(this, 4);
        this.saveClickListener = new PositionClickListener(this, 5);
        this.avatarClickListener = new PositionClickListener(this, 1);
        this.countryClickListener = new PositionClickListener(this, 2);
        // Schedules the first pass, which attaches listeners and watchers even before a view model
        // is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough: every read and write mask in executeBindings contains
                // 0x100, so this bit alone refreshes every view.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id. The cast for each case must match the object that
        // executeBindings registers under the same id, so a new observable needs the same id in
        // both places.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditProfileViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCity((ObservableField<City>) object, fieldId);
            case 3 :
                return onChangeViewModelRequestLimiter((ObservableFlag) object, fieldId);
            case 4 :
                return onChangeViewModelAbout((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelCountry((ObservableField<Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditProfileViewModel ViewModel, int fieldId) {
        // Each handler maps its observable to one bit and dirties only for field id 0. Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(ObservableField<String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(ObservableField<City> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestLimiter(ObservableFlag ViewModelRequestLimiter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbout(ObservableField<String> ViewModelAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(ObservableField<Country> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditProfileViewModel ViewModel) {
        // Moves the local-field-0 registration to the new view model, marks 0x1, notifies property
        // 37 and schedules a pass. A null view model makes the next pass show empty or null
        // values.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive mid-pass set bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditProfileViewModel viewModel = this.mViewModel;
        // Holds the placeholder drawable chosen from isProvider for the avatar load.
        Drawable viewModelIsProviderAppCompatResourcesGetDrawableImageViewGetContextDrawableRectWomanBackgroundImageViewAndroidAppDrawableRectManBackground = null;
        String viewModelCityGetCityName = null;
        Country viewModelCountryGet = null;
        String viewModelNameGet = null;
        View.OnTouchListener viewModelTouchListener = null;
        ObservableValidator<Country> viewModelCountryValidator = null;
        CommentLengthValidator viewModelAboutValidator = null;
        NameValidator viewModelNameValidator = null;
        String viewModelAboutGet = null;
        ObservableValidator<City> viewModelCityValidator = null;
        boolean viewModelIsProvider = false;
        String viewModelBirthdayGet = null;
        boolean viewModelBirthdayGetJavaLangObjectNull = false;
        String viewModelBirthdayGetJavaLangObjectNullViewModelBirthdayGet = null;
        String viewModelCountryGetName = null;
        boolean viewModelCountryGetJavaLangObjectNull = false;
        String viewModelCountryGetJavaLangObjectNullViewModelCountryGetName = null;
        ObservableField<City> viewModelCity = null;
        boolean viewModelCityGetJavaLangObjectNull = false;
        String viewModelCityGetJavaLangObjectNullViewModelCityGetCityName = null;
        ObservableField<String> viewModelAvatar = null;
        CharLimit viewModelAboutLengthFilter = null;
        ObservableField<String> viewModelAbout = null;
        ObservableField<String> viewModelName = null;
        ObservableFlag viewModelRequestLimiter = null;
        String viewModelAvatarGet = null;
        ObservableField<String> viewModelBirthday = null;
        ObservableField<Country> viewModelCountry = null;
        City viewModelCityViewModelCityGet = null;

        // Phase one re-reads values for the dirty masks. Phase two, further down, writes them
        // using the same masks.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Validators, the touch listener and the length filter are plain fields that nothing
            // watches. They are read only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x101L) != 0) {
                    if (viewModel != null) {
                        viewModelCountryValidator = viewModel.countryValidator;
                        viewModelTouchListener = viewModel.touchListener;
                        viewModelAboutValidator = viewModel.aboutValidator;
                        viewModelNameValidator = viewModel.nameValidator;
                        viewModelCityValidator = viewModel.cityValidator;
                        viewModelAboutLengthFilter = viewModel.aboutLengthFilter;
                    }
            }
            // birthday is re-registered on local field 1, and its value is null-checked so the
            // descriptionEdit text can fall back to "" further down.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        viewModelBirthday = viewModel.birthday;
                    }
                    updateRegistration(1, viewModelBirthday);

                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                    }

                    // read viewModel.birthday.get() == null
                    viewModelBirthdayGetJavaLangObjectNull = (viewModelBirthdayGet) == (null);
                // The null outcome is kept as 0x400 or 0x200 in the local copy only;
                // this.dirtyFlags is not touched.
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelBirthdayGetJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        viewModelCity = viewModel.city;
                    }
                    updateRegistration(2, viewModelCity);

                    if (viewModelCity != null) {
                        // read viewModel.city.get()
                        viewModelCityViewModelCityGet = viewModelCity.get();
                    }

                    // read viewModel.city.get() == null
                    viewModelCityGetJavaLangObjectNull = (viewModelCityViewModelCityGet) == (null);
                // A non-null city sets local bit 0x8000, which further down gates the getCityName
                // call. For example, city set to a City gives 0x4, then a read, then non-null,
                // then 0x8000, so cityName reaches noteEdit. A null city sets 0x10000 instead and
                // noteEdit shows "".
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelCityGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // requestLimiter is watched on local field 3; each change re-runs bindAnimatorViews on
            // the coordinator layout.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        viewModelRequestLimiter = viewModel.requestLimiter;
                    }
                    updateRegistration(3, viewModelRequestLimiter);
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        viewModelAbout = viewModel.about;
                    }
                    updateRegistration(4, viewModelAbout);

                    if (viewModelAbout != null) {
                        // read viewModel.about.get()
                        viewModelAboutGet = viewModelAbout.get();
                    }
            }
            // isProvider is not watched. A change to it alone shows only when 0x1, 0x20 or 0x100
            // is set, and on each such pass the placeholder is fetched again from imageView's
            // context.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        viewModelAvatar = viewModel.avatar;
                        viewModelIsProvider = viewModel.isProvider;
                    }
                    updateRegistration(5, viewModelAvatar);
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelIsProvider) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
                // read viewModel.isProvider ? @drawable/rect_woman_background : @drawable/rect_man_background
                viewModelIsProviderAppCompatResourcesGetDrawableImageViewGetContextDrawableRectWomanBackgroundImageViewAndroidAppDrawableRectManBackground = viewModelIsProvider ? AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.rect_woman_background) : AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.rect_man_background);
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // country follows the city pattern on local field 7: non-null sets 0x800, which gates
            // getName below, and null leads to "" in extraEdit.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelCountry = viewModel.country;
                    }
                    updateRegistration(7, viewModelCountry);

                    if (viewModelCountry != null) {
                        // read viewModel.country.get()
                        viewModelCountryGet = viewModelCountry.get();
                    }

                    // read viewModel.country.get() == null
                    viewModelCountryGetJavaLangObjectNull = (viewModelCountryGet) == (null);
                // Both branches write only the local copy, so these bits last for this pass alone.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelCountryGetJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {
                // read viewModel.birthday.get() == null ? "" : viewModel.birthday.get()
                viewModelBirthdayGetJavaLangObjectNullViewModelBirthdayGet = ((viewModelBirthdayGetJavaLangObjectNull) ? ("") : (viewModelBirthdayGet));
        }
        // 0x800 can only come from the country block above in this same pass, so getName runs only
        // for a country read just now.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelCountryGet != null) {
                    // read viewModel.country.get().name
                    viewModelCountryGetName = viewModelCountryGet.getName();
                }
        }
        // 0x8000 likewise comes only from the city block, so getCityName runs only on a city read
        // in this pass.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModelCityViewModelCityGet != null) {
                    // read viewModel.city.get().cityName
                    viewModelCityGetCityName = viewModelCityViewModelCityGet.getCityName();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.country.get() == null ? "" : viewModel.country.get().name
                viewModelCountryGetJavaLangObjectNullViewModelCountryGetName = ((viewModelCountryGetJavaLangObjectNull) ? ("") : (viewModelCountryGetName));
        }
        if ((dirtyFlags & 0x105L) != 0) {
                // read viewModel.city.get() == null ? "" : viewModel.city.get().cityName
                viewModelCityGetJavaLangObjectNullViewModelCityGetCityName = ((viewModelCityGetJavaLangObjectNull) ? ("") : (viewModelCityGetCityName));
        }

        // The validators follow the text each layout's edit shows: nameEdit shows about and its
        // layout gets aboutValidator; priceEdit shows name and its layout gets nameValidator.
        // noteLayout gets cityValidator and extraLayout gets countryValidator.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewUtils.setTouchListener(this.nameEdit, viewModelTouchListener);
            ValidationBindingsKt.bindValidator(this.nameLayout, viewModelAboutValidator);
            ValidationBindingsKt.bindValidator(this.noteLayout, viewModelCityValidator);
            AppUtils.setSnackbarView(this.coordinatorLayout, viewModelAboutLengthFilter);
            ValidationBindingsKt.bindValidator(this.extraLayout, viewModelCountryValidator);
            ValidationBindingsKt.bindValidator(this.priceLayout, viewModelNameValidator);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelAboutGet);
        }
        // Attached only on a full refresh: the two inverse text watchers and the five click
        // listeners. None depend on the current view model, since each reads mViewModel when it
        // fires.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameCallback);
            this.countryWrapper.setOnClickListener(this.countryClickListener);
            this.cityWrapper.setOnClickListener(this.cityClickListener);
            this.birthdayWrapper.setOnClickListener(this.birthdayClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameCallback);
        }
        // Birthday, city and country are shown through the null-safe strings built above, so a
        // missing value clears the field to "" rather than passing null.
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelBirthdayGetJavaLangObjectNullViewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.noteEdit, viewModelCityGetJavaLangObjectNullViewModelCityGetCityName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            AppUtils.bindAnimatorViews(this.coordinatorLayout, viewModelRequestLimiter);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.extraEdit, viewModelCountryGetJavaLangObjectNullViewModelCountryGetName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The avatar URL and the placeholder are always passed together, both refreshed under
            // 0x121.
            ImageBindingsKt.loadImage(this.imageView, viewModelAvatarGet, viewModelIsProviderAppCompatResourcesGetDrawableImageViewGetContextDrawableRectWomanBackgroundImageViewAndroidAppDrawableRectManBackground);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // name is shown in two places: hintText and the editable priceEdit.
            TextViewBindingAdapter.setText(this.hintText, viewModelNameGet);
            TextViewBindingAdapter.setText(this.priceEdit, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int arg2, View callbackArg_0) {
        // localize variables for thread safety
        EditProfileViewModel viewModel = mViewModel;

        // Numbers come from the PositionClickListeners built in the constructor. Other numbers are
        // ignored, and so is any tap while no view model is set. Cases 1 and 2 pass shared
        // launcher instances, 3 and 4 build a launcher around this view model, and 5 passes
        // validateAndSave five input layouts.
        switch(arg2) {
            case 1: {
                if (viewModel != null) {
                    viewModel.withContext(ProfilePictureLauncher.INSTANCE);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.withContext(CountryPickerLauncher.INSTANCE);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.withContext(new CityPickerLauncher(viewModel));
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.withContext(new BirthdayPickerLauncher(viewModel));
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.validateAndSave(this.nameLayout, this.priceLayout, this.extraLayout, this.noteLayout, this.descriptionLayout);
                }
                break;
            }
        }
    }
}
