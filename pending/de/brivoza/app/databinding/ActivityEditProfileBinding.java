/*
 * Binds the edit-profile layout's views to an EditProfileViewModel in both directions. It pushes
 * the model's observable values into the views and writes text typed into the about and username
 * fields back into the model. It also sends five click sources to model actions. Change tracking
 * is a bitmask in mDirtyFlags: setModel and the onChange handlers OR in a bit under the object
 * lock and ask for a rebind, and executeBindings later takes the mask, clears it and refreshes
 * only the views whose masks match. Instances come from inflate or bind, and the constructor ends
 * with invalidateAll so the first pass binds everything.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.edit_profile.EditProfileViewModel;
import de.brivoza.app.util.validator.AboutValidator;
import de.brivoza.app.util.validator.NameValidator;
import de.brivoza.app.util.validator.NonNullValidator;

/**
 * Implementing OnClickListener.Listener lets each of the five OnClickListener instances call back
 * into _internalCallbackOnClick with its own source id, so one switch handles every click.
 */
public class ActivityEditProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null means the layout brings in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by their view id instead of by a binding tag when mapBindings
     * walks the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one view id to slot 18; the constructor reads slot 18 as birthdayWrapper and,
        // unlike the other views, does not clear its tag.
        sViewsWithIds.put(2131296308, 18);
    }

    @NonNull
    public final EditText about;
    @NonNull
    public final TextInputLayout aboutWrapper;
    @NonNull
    public final EditText birthdate;
    @NonNull
    public final TextInputLayout birthdayWrapper;
    @NonNull
    public final EditText city;
    @NonNull
    public final TextInputLayout cityWrapper;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final EditText country;
    @NonNull
    public final TextInputLayout countryWrapper;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final FrameLayout mainContainer;
    /**
     * Click listeners created in the constructor with source ids 1 to 5; executeBindings decides
     * which view gets each one.
     */
    @Nullable
    private final View.OnClickListener mCallback114;
    @Nullable
    private final View.OnClickListener mCallback115;
    @Nullable
    private final View.OnClickListener mCallback116;
    @Nullable
    private final View.OnClickListener mCallback117;
    @Nullable
    private final View.OnClickListener mCallback118;
    /**
     * Inverse binding for the about field: it reads the EditText's current text and stores it in
     * model.about, doing nothing when no model is set or its about field is null. It is attached
     * as a text watcher only during a full rebind.
     */
    private InverseBindingListener aboutandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEditProfileBinding.this.about);
            EditProfileViewModel model = ActivityEditProfileBinding.this.mModel;
            boolean androidDatabindingModelNull = false;
            androidDatabindingModelNull = ((model) != null) ? true : false;
            if (androidDatabindingModelNull) {
                ObservableField<String> androidDatabindingAbout = ((model).getAbout());
                boolean androidDatabindingAboutNull = false;
                androidDatabindingAboutNull = (androidDatabindingAbout != null) ? true : false;
                if (androidDatabindingAboutNull) {
                    androidDatabindingAbout.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same inverse binding for username, but it writes into model.name, the field that also feeds
     * mboundView4 and username in executeBindings.
     */
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEditProfileBinding.this.username);
            EditProfileViewModel model = ActivityEditProfileBinding.this.mModel;
            boolean androidDatabindingModelNull = false;
            androidDatabindingModelNull = ((model) != null) ? true : false;
            if (androidDatabindingModelNull) {
                ObservableField<String> androidDatabindingName = ((model).getName());
                boolean androidDatabindingNameNull = false;
                androidDatabindingNameNull = (androidDatabindingName != null) ? true : false;
                if (androidDatabindingNameNull) {
                    androidDatabindingName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set so hasPendingBindings is true right away; invalidateAll in the
     * constructor then replaces it with the single full-rebind bit 0x100.
     */
    private long mDirtyFlags = -1;
    /**
     * Read fresh at each click and text change, so listeners registered once keep following later
     * setModel calls.
     */
    @Nullable
    private EditProfileViewModel mModel;
    /**
     * Views without public fields: the three LinearLayouts, the Button and mboundView3 only
     * receive click listeners, and mboundView4 only shows the model's name.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final Button mboundView17;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextInputLayout nameWrapper;
    @NonNull
    public final EditText username;

    /**
     * Maps the inflated tree into 19 slots, keeps the views it needs, clears their binding tags,
     * and registers this binding on the root. The 8 passed to super is the number of observable
     * slots, matching local field ids 0 to 7 in onFieldChange.
     */
    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.about = (EditText) bindings[6];
        this.about.setTag(null);
        this.aboutWrapper = (TextInputLayout) bindings[5];
        this.aboutWrapper.setTag(null);
        this.birthdate = (EditText) bindings[15];
        this.birthdate.setTag(null);
        // Found through sViewsWithIds, so there is no binding tag to clear here.
        this.birthdayWrapper = (TextInputLayout) bindings[18];
        this.city = (EditText) bindings[13];
        this.city.setTag(null);
        this.cityWrapper = (TextInputLayout) bindings[12];
        this.cityWrapper.setTag(null);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        this.country = (EditText) bindings[10];
        this.country.setTag(null);
        this.countryWrapper = (TextInputLayout) bindings[9];
        this.countryWrapper.setTag(null);
        this.imgAvatar = (ImageView) bindings[2];
        this.imgAvatar.setTag(null);
        this.mainContainer = (FrameLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameWrapper = (TextInputLayout) bindings[7];
        this.nameWrapper.setTag(null);
        this.username = (EditText) bindings[8];
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 5);
        mCallback116 = new OnClickListener(this, 3);
        mCallback117 = new OnClickListener(this, 4);
        mCallback114 = new OnClickListener(this, 1);
        mCallback115 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first bind; before that pass runs, the views
        // hold no model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x100 bit alone is enough, because every mask tested in
            // executeBindings includes 0x100, so every view refreshes, and it is the only bit that
            // installs the watchers and click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags; any bit still set means executeBindings has
        // not yet consumed a change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by variable id; 37 is the model variable and is routed to setModel. Any
     * other id leaves the binding unchanged and returns false to tell the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37:
                setModel((EditProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Slot 5 switches observation to the new model, dropping the old one, and the 0x20 bit appears
     * in every mask of executeBindings, so all model-derived views refresh. Listeners and watchers
     * are not reinstalled, because they carry only 0x100.
     */
    public void setModel(@Nullable EditProfileViewModel model) {
        updateRegistration(5, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public EditProfileViewModel getModel() {
        return mModel;
    }

    /**
     * Dispatches a change from an observed object by the slot it was registered under; these slot
     * numbers must stay in step with the updateRegistration calls in executeBindings and setModel.
     * An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelBirthdate((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelCity((ObservableField<City>) object, fieldId);
            case 2:
                return onChangeModelAbout((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelAvatar((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeModelCountry((ObservableField<Country>) object, fieldId);
            case 5:
                return onChangeModel((EditProfileViewModel) object, fieldId);
            case 6:
                return onChangeModelProgressAnimator((ObservableProgressAnimator) object, fieldId);
            case 7:
                return onChangeModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 marks the birthdate bit 0x1 and returns true so the
     * base class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeModelBirthdate(ObservableField<String> ModelBirthdate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which selects the city block in both the read and write phases.
     */
    private boolean onChangeModelCity(ObservableField<City> ModelCity, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4; typing into about sets model.about through the inverse listener, which comes
     * back here and rebinds the about text.
     */
    private boolean onChangeModelAbout(ObservableField<String> ModelAbout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which rereads the avatar and also recomputes the isProvider background.
     */
    private boolean onChangeModelAvatar(ObservableField<String> ModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 for the country text.
     */
    private boolean onChangeModelCountry(ObservableField<Country> ModelCountry, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * A whole-model change marks 0x20, the same bit as setModel, so every model-derived view is
     * refreshed.
     */
    private boolean onChangeModel(EditProfileViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x40; the progress animator is only passed to the container, never read as a value.
     */
    private boolean onChangeModelProgressAnimator(ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x80, which refreshes both views that show the name.
     */
    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask inside the lock, so a change that arrives while views are being
     * set adds new bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidDatabindingStringValueConverterBirthdateStringValue = null;
        boolean modelBirthdateNull = false;
        String modelCityCityName = null;
        String androidDatabindingStringValueConverterCityCityNameStringValue = null;
        String modelAboutGet = null;
        ObservableField<String> modelAbout = null;
        String androidDatabindingStringValueConverterCountryCountryNameStringValue = null;
        NameValidator modelNameValidator = null;
        boolean modelIsProvider = false;
        String modelBirthdateGet = null;
        ObservableField<City> modelCity = null;
        boolean modelCountryNull = false;
        NonNullValidator<City> modelCityValidator = null;
        String modelCountryCountryName = null;
        ObservableSnackbar modelSnackbar = null;
        NonNullValidator<Country> modelCountryValidator = null;
        City modelCityGet = null;
        Drawable modelIsProviderImgAvatarBackground = null;
        String modelNameGet = null;
        View.OnTouchListener modelScrollableText = null;
        String modelAvatarGet = null;
        EditProfileViewModel model = mModel;
        boolean modelCityNull = false;
        ObservableField<Country> modelCountry = null;
        ObservableField<String> modelBirthdate = null;
        ObservableProgressAnimator modelProgressAnimator = null;
        Country modelCountryGet = null;
        AboutValidator modelAboutValidator = null;
        ObservableField<String> modelName = null;
        ObservableField<String> modelAvatar = null;

        // 0x1ff covers the nine bits 0x1 to 0x100; if none is set, no model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x121 is 0x100, 0x20 and 0x1, so the birthdate is reread on a full rebind, a new
            // model or a birthdate change. updateRegistration moves slot 0 to the current field
            // object, and a null field leaves the slot with nothing to watch.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.birthdate
                        modelBirthdate = model.getBirthdate();
                    }
                updateRegistration(0, modelBirthdate);


                // A null field object leaves modelBirthdateGet null, which the next step treats as
                // an empty birthdate.
                if (modelBirthdate != null) {
                    // read model.birthdate.get()
                    modelBirthdateGet = modelBirthdate.get();
                }


                    // read model.birthdate.get() == null
                    modelBirthdateNull = (modelBirthdateGet) == (null);
                if((dirtyFlags & 0x121L) != 0) {
                    if(modelBirthdateNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.birthdate.get() == null ? "" : model.birthdate.get()
                    androidDatabindingStringValueConverterBirthdateStringValue = (modelBirthdateNull) ? ("") : (modelBirthdateGet);
            }
            // Mask 0x122; the shown text is the city's getCityName(), and a null City becomes ""
            // so the field is cleared rather than left with a stale name.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (model != null) {
                        // read model.city
                        modelCity = model.getCity();
                    }
                updateRegistration(1, modelCity);


                if (modelCity != null) {
                    // read model.city.get()
                    modelCityGet = modelCity.get();
                }


                    // read model.city.get() == null
                    modelCityNull = (modelCityGet) == (null);
                if((dirtyFlags & 0x122L) != 0) {
                    if(modelCityNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.city.get().cityName
                    modelCityCityName = (modelCityGet) == (null) ? (null) : (modelCityGet).getCityName();


                    // read model.city.get() == null ? "" : model.city.get().cityName
                    androidDatabindingStringValueConverterCityCityNameStringValue = (modelCityNull) ? ("") : (modelCityCityName);
            }
            // Mask 0x124; unlike birthdate, city and country, a null about value is passed on as
            // null, not converted to "".
            if ((dirtyFlags & 0x124L) != 0) {

                    if (model != null) {
                        // read model.about
                        modelAbout = model.getAbout();
                    }
                updateRegistration(2, modelAbout);


                if (modelAbout != null) {
                    // read model.about.get()
                    modelAboutGet = modelAbout.get();
                }
            }
            // Mask 0x128; the avatar string is only read here and used later by loadImage.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (model != null) {
                        // read model.avatar
                        modelAvatar = model.getAvatar();
                    }
                updateRegistration(3, modelAvatar);


                if (modelAvatar != null) {
                    // read model.avatar.get()
                    modelAvatarGet = modelAvatar.get();
                }
            }
            // Validators, snackbar and touch listener are read only on a full rebind or a model
            // change and are not observed, so a getter that later returns a different object is
            // not picked up until the model is set again.
            if ((dirtyFlags & 0x120L) != 0) {


                if (model != null) {
                    // read model.nameValidator
                    modelNameValidator = model.getNameValidator();
                    // read model.cityValidator
                    modelCityValidator = model.getCityValidator();
                    // read model.snackbar
                    modelSnackbar = model.getSnackbar();
                    // read model.countryValidator
                    modelCountryValidator = model.getCountryValidator();
                    // read model.scrollableText
                    modelScrollableText = model.getScrollableText();
                    // read model.aboutValidator
                    modelAboutValidator = model.getAboutValidator();
                }
            }
            // Also under 0x128, so an avatar change recomputes the background too. Example:
            // isProvider true gives rect_woman_background, false gives rect_man_background, both
            // loaded through imgAvatar.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (model != null) {
                        // read model.isProvider
                        modelIsProvider = model.isProvider();
                    }


                if((dirtyFlags & 0x128L) != 0) {
                    if(modelIsProvider) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.isProvider ? R.drawable.rect_woman_background : R.drawable.rect_man_background
                    modelIsProviderImgAvatarBackground = (modelIsProvider) ? (getDrawableFromResource(imgAvatar, R.drawable.rect_woman_background)) : (getDrawableFromResource(imgAvatar, R.drawable.rect_man_background));
            }
            // Mask 0x130; the text is the Country's getName(), and a null country becomes "".
            if ((dirtyFlags & 0x130L) != 0) {

                    if (model != null) {
                        // read model.country
                        modelCountry = model.getCountry();
                    }
                updateRegistration(4, modelCountry);


                if (modelCountry != null) {
                    // read model.country.get()
                    modelCountryGet = modelCountry.get();
                }


                    // read model.country.get() == null
                    modelCountryNull = (modelCountryGet) == (null);
                if((dirtyFlags & 0x130L) != 0) {
                    if(modelCountryNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.country.get().name
                    modelCountryCountryName = (modelCountryGet) == (null) ? (null) : (modelCountryGet).getName();


                    // read model.country.get() == null ? "" : model.country.get().name
                    androidDatabindingStringValueConverterCountryCountryNameStringValue = (modelCountryNull) ? ("") : (modelCountryCountryName);
            }
            // Mask 0x160 registers slot 6 so a change in the animator object marks 0x40 and hands
            // it to the container again.
            if ((dirtyFlags & 0x160L) != 0) {


                if (model != null) {
                    // read model.progressAnimator
                    modelProgressAnimator = model.getProgressAnimator();
                }
                updateRegistration(6, modelProgressAnimator);
            }
            // Mask 0x1a0 is 0x100, 0x80 and 0x20; one read serves both views that display the
            // name.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                updateRegistration(7, modelName);


                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x120L) != 0) {

            // Assigns the unobserved model helpers to their views, run only under the 0x120 mask
            // when a new model or a full rebind is applied.
            ViewBindingAdapterKt.onTouch(this.about, modelScrollableText);
            TextBindingAdapterKt.validator(this.aboutWrapper, modelAboutValidator);
            TextBindingAdapterKt.validator(this.cityWrapper, modelCityValidator);
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            TextBindingAdapterKt.validator(this.countryWrapper, modelCountryValidator);
            TextBindingAdapterKt.validator(this.nameWrapper, modelNameValidator);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // Runs under the about mask, including after each inverse update from the about
            // watcher.
            TextViewBindingAdapter.setText(this.about, modelAboutGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the 0x100 bit installs text watchers and click listeners, so they are attached
            // on the constructor's pass and whenever invalidateAll runs, never on ordinary value
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.about, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, aboutandroidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback115);
            this.mboundView14.setOnClickListener(mCallback116);
            this.mboundView16.setOnClickListener(mCallback117);
            this.mboundView17.setOnClickListener(mCallback118);
            this.mboundView3.setOnClickListener(mCallback114);
            TextViewBindingAdapter.setTextWatcher(this.username, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Receives "" rather than null when the birthdate is missing.
            TextViewBindingAdapter.setText(this.birthdate, androidDatabindingStringValueConverterBirthdateStringValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            TextViewBindingAdapter.setText(this.city, androidDatabindingStringValueConverterCityCityNameStringValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Passes the animator object itself; with no model this hands null to the adapter.
            AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            TextViewBindingAdapter.setText(this.country, androidDatabindingStringValueConverterCountryCountryNameStringValue);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // The background chosen from isProvider goes along with the avatar string; both come
            // from the same 0x128 pass.
            ImageBindingAdapterKt.loadImage(this.imgAvatar, modelAvatarGet, modelIsProviderImgAvatarBackground);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The same name string feeds the read-only text view and the editable username field.
            TextViewBindingAdapter.setText(this.mboundView4, modelNameGet);
            TextViewBindingAdapter.setText(this.username, modelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel at click time and does nothing if no model is set, so clicks
        // before setModel are silently dropped.
        switch(sourceId) {
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.edit_profile.EditProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Hands the five input wrappers to the model; birthdayWrapper is included even
                    // though it has no validator binding in this class.
                    model.saveChanges(aboutWrapper, nameWrapper, countryWrapper, cityWrapper, birthdayWrapper);
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.edit_profile.EditProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectCity();
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.edit_profile.EditProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectBirthdate();
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.edit_profile.EditProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.takePhoto();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.edit_profile.EditProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectCountry();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; the three-argument form can attach the result to root.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil, which builds this binding from the layout's root
     * view.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the detached root.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the layout marker, including a null tag, by throwing a
     * RuntimeException before any field is mapped.
     */
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.birthdate
        flag 1 (0x2L): model.city
        flag 2 (0x4L): model.about
        flag 3 (0x8L): model.avatar
        flag 4 (0x10L): model.country
        flag 5 (0x20L): model
        flag 6 (0x40L): model.progressAnimator
        flag 7 (0x80L): model.name
        flag 8 (0x100L): null
        flag 9 (0x200L): model.country.get() == null ? "" : model.country.get().name
        flag 10 (0x400L): model.country.get() == null ? "" : model.country.get().name
        flag 11 (0x800L): model.birthdate.get() == null ? "" : model.birthdate.get()
        flag 12 (0x1000L): model.birthdate.get() == null ? "" : model.birthdate.get()
        flag 13 (0x2000L): model.isProvider ? R.drawable.rect_woman_background : R.drawable.rect_man_background
        flag 14 (0x4000L): model.isProvider ? R.drawable.rect_woman_background : R.drawable.rect_man_background
        flag 15 (0x8000L): model.city.get() == null ? "" : model.city.get().cityName
        flag 16 (0x10000L): model.city.get() == null ? "" : model.city.get().cityName
    flag mapping end*/
}
