/*
 * Binds the registration screen's views to a RegistrationViewModel in both directions. Each model
 * observable (birthdate, progress mode, city, password, country, password repeat, email, mode,
 * name) and the model itself owns a bit in mDirtyFlags. A change callback sets that bit and
 * requests a rebind, and executeBindings later re-reads only the values whose bits are set and
 * writes them into the views. Text typed into the email, username, password and repeat fields
 * flows back through InverseBindingListeners into the model's ObservableFields. The text watchers
 * and click listeners are attached once, on the first pass after invalidateAll, and clicks reach
 * model methods through numeric source ids.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import com.google.android.material.textfield.TextInputLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.mvvm.observable.ObservableProgressMode;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.registration.RegistrationViewModel;
import de.brivoza.app.util.validator.EmailValidator;
import de.brivoza.app.util.validator.MatchValidator;
import de.brivoza.app.util.validator.NameValidator;
import de.brivoza.app.util.validator.NonNullValidator;
import de.brivoza.app.util.validator.PasswordValidator;
import de.brivoza.app.util.view.ProgressFrameLayout;

/**
 * Serves as the listener for the four OnClickListener wrappers built in the constructor. Each
 * wrapper reports its source id to _internalCallbackOnClick, which chooses the model method to
 * call.
 */
public class FragmentRegistrationBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array for views that are found by id rather
     * than by tag. The static block fills slots 22 and 23, which become mainContainer and
     * birthdayWrapper.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds the two-way text listeners, one for each field that writes back to the model. Each
     * listener copies its view's current text into the matching model ObservableField. It does
     * nothing while the model or that field is null.
     */
    private InverseBindingListener emailandroidTextAttrChanged;
    private InverseBindingListener passwordRepeatandroidTextAttrChanged;
    private InverseBindingListener passwordandroidTextAttrChanged;
    private InverseBindingListener usernameandroidTextAttrChanged;
    /**
     * Holds the set of pending-change bits, guarded by this object's lock. Bits 0x1 to 0x200
     * belong to the ten observable slots: 0x1 birthdate, 0x2 progress mode, 0x4 city, 0x8
     * password, 0x10 country, 0x20 password repeat, 0x40 model, 0x80 email, 0x100 mode and 0x200
     * name. Bit 0x400 marks the model's property 60, and 0x800 marks a full rebind. The
     * constructor's invalidateAll call replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText birthdate;
    public final TextInputLayout birthdayWrapper;
    public final EditText city;
    /**
     * These are the unnamed containers. The two FrameLayouts and mboundView9 are shown or hidden
     * according to the model's mode. mboundView14, 17 and 19 are the clickable rows for country,
     * city and birthdate.
     */
    private final LinearLayout mboundView17;
    public final TextInputLayout cityWrapper;
    public final ProgressFrameLayout container;
    public final EditText country;
    private final LinearLayout mboundView14;
    public final TextInputLayout countryWrapper;
    public final EditText email;
    public final TextInputLayout emailWrapper;
    public final ScrollView mainContainer;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView19;
    private final FrameLayout mboundView6;
    private final LinearLayout mboundView9;
    public final EditText password;
    public final EditText passwordRepeat;
    public final TextInputLayout passwordRepeatWrapper;
    public final TextInputLayout passwordWrapper;
    public final Button register;
    public final TextView registerTerms;
    public final EditText username;
    public final TextInputLayout usernameWrapper;
    // variables
    private RegistrationViewModel mModel;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * The constructor builds these click wrappers with source ids 3, 1, 4 and 2, in the order they
     * are declared. The numbers in the field names are not the source ids, so read the constructor
     * and _internalCallbackOnClick together before rewiring a click.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    static {
        // Registers slots 22 and 23 as views that mapBindings looks up by resource id. The literal
        // ids have to match views in the inflated layout.
        sViewsWithIds.put(2131296494, 22);
        sViewsWithIds.put(2131296308, 23);
    }

    public FragmentRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Ten is the number of observable slots this binding tracks. It matches the localFieldId
        // values 0 to 9 that onFieldChange handles and that updateRegistration uses.
        super(bindingComponent, root, 10);
        // Called by the text watcher that the one-time block in executeBindings attaches to the
        // email view. It stores the typed text in model.email. With a null model or a null email
        // field, the typed text is dropped and not stored anywhere.
        this.emailandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.email.get()
                //         is model.email.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                RegistrationViewModel model = mModel;
                // model.email
                ObservableField<String> modelEmail = null;
                // model.email != null
                boolean modelEmailJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelEmail = model.getEmail();

                    modelEmailJavaLangObjectNull = (modelEmail) != (null);
                    if (modelEmailJavaLangObjectNull) {
                        modelEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Does the same write-back as the email listener, from the passwordRepeat view into
        // model.passwordRepeat.
        this.passwordRepeatandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.passwordRepeat.get()
                //         is model.passwordRepeat.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordRepeat);
                // localize variables for thread safety
                // model.passwordRepeat
                ObservableField<String> modelPasswordRepeat = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.passwordRepeat != null
                boolean modelPasswordRepeatJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.registration.RegistrationViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelPasswordRepeat = model.getPasswordRepeat();

                    modelPasswordRepeatJavaLangObjectNull = (modelPasswordRepeat) != (null);
                    if (modelPasswordRepeatJavaLangObjectNull) {
                        modelPasswordRepeat.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Does the same write-back as the email listener, from the password view into
        // model.password.
        this.passwordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.password.get()
                //         is model.password.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.password != null
                boolean modelPasswordJavaLangObjectNull = false;
                // model
                RegistrationViewModel model = mModel;
                // model.password
                ObservableField<String> modelPassword = null;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelPassword = model.getPassword();

                    modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                    if (modelPasswordJavaLangObjectNull) {
                        modelPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Writes the username view's text into model.name. executeBindings reads that same
        // ObservableField to fill the username view, so both directions share one field.
        this.usernameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.name.get()
                //         is model.name.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                RegistrationViewModel model = mModel;
                // model.name
                ObservableField<String> modelName = null;
                // model.name != null
                boolean modelNameJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelName = model.getName();

                    modelNameJavaLangObjectNull = (modelName) != (null);
                    if (modelNameJavaLangObjectNull) {
                        modelName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Walks the inflated tree once and returns 24 views, each at its slot index. Slots 0 to 21
        // are found through the tags in the layout, and slots 22 and 23 through the id table in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.birthdate = ((android.widget.EditText) bindings[18]);
        // Each view's tag is cleared once it has been looked up. The two views found by id,
        // birthdayWrapper and mainContainer, are left untouched.
        this.birthdate.setTag(null);
        this.birthdayWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[23]);
        this.city = ((android.widget.EditText) bindings[16]);
        this.city.setTag(null);
        this.cityWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[15]);
        this.cityWrapper.setTag(null);
        this.container = ((de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]);
        this.container.setTag(null);
        this.country = ((android.widget.EditText) bindings[13]);
        this.country.setTag(null);
        this.countryWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[12]);
        this.countryWrapper.setTag(null);
        this.email = ((android.widget.EditText) bindings[3]);
        this.email.setTag(null);
        this.emailWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[2]);
        this.emailWrapper.setTag(null);
        this.mainContainer = ((android.widget.ScrollView) bindings[22]);
        this.mboundView1 = ((android.widget.FrameLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView14 = ((android.widget.LinearLayout) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView17 = ((android.widget.LinearLayout) bindings[17]);
        this.mboundView17.setTag(null);
        this.mboundView19 = ((android.widget.LinearLayout) bindings[19]);
        this.mboundView19.setTag(null);
        this.mboundView6 = ((android.widget.FrameLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView9 = ((android.widget.LinearLayout) bindings[9]);
        this.mboundView9.setTag(null);
        this.password = ((android.widget.EditText) bindings[8]);
        this.password.setTag(null);
        this.passwordRepeat = ((android.widget.EditText) bindings[11]);
        this.passwordRepeat.setTag(null);
        this.passwordRepeatWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[10]);
        this.passwordRepeatWrapper.setTag(null);
        this.passwordWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[7]);
        this.passwordWrapper.setTag(null);
        this.register = ((android.widget.Button) bindings[21]);
        this.register.setTag(null);
        this.registerTerms = ((android.widget.TextView) bindings[20]);
        this.registerTerms.setTag(null);
        this.username = ((android.widget.EditText) bindings[5]);
        this.username.setTag(null);
        this.usernameWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[4]);
        this.usernameWrapper.setTag(null);
        // Stores this binding on the root view so that later lookups for the same root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 2);
        // Schedules the first full pass. No value is written to the views, and no watcher or click
        // listener is attached, until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The single bit 0x800 is enough because every mask in
                // executeBindings contains it, so every view is refreshed and the one-time
                // listener block runs.
                mDirtyFlags = 0x800L;
        }
        // Schedules a pass rather than applying the bindings right away. Callers cannot count on
        // the views being updated when this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set only by a change callback.
            // executeBindings clears all the bits at once when it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 37, which is the model. Any other id returns false, telling the
     * caller that the variable does not belong to this binding.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.registration.RegistrationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(RegistrationViewModel Model) {
        // Puts the new model in slot 6 so that its property changes reach onChangeModel. Whatever
        // was registered in that slot before is replaced.
        updateRegistration(6, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 appears in every read and write mask but not in the one-time 0x800 block. A
            // new model is therefore fully re-read and re-registered, but the listeners are not
            // attached a second time. For example, 0x40 & 0x841 gives 0x40, so the birthdate is
            // refreshed.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 37 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public de.brivoza.app.ui.registration.RegistrationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBirthdate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProgressMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 2 :
                return onChangeModelCity((androidx.databinding.ObservableField<de.brivoza.app.model.common.cities.City>) object, fieldId);
            case 3 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCountry((androidx.databinding.ObservableField<de.brivoza.app.model.common.cities.Country>) object, fieldId);
            case 5 :
                return onChangeModelPasswordRepeat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModel((de.brivoza.app.ui.registration.RegistrationViewModel) object, fieldId);
            case 7 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelMode((androidx.databinding.ObservableLong) object, fieldId);
            case 9 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * For a field observable, only property id 0 counts; an ObservableField reports that id when
     * its value is set. Here it sets bit 0x1 so the next pass refreshes the birthdate view. The
     * handlers below follow the same pattern with their own bits, and onChangeModel adds a second
     * case.
     */
    private boolean onChangeModelBirthdate(androidx.databinding.ObservableField<java.lang.String> ModelBirthdate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProgressMode(de.brivoza.app.mvvm.observable.ObservableProgressMode ModelProgressMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCity(androidx.databinding.ObservableField<de.brivoza.app.model.common.cities.City> ModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCountry(androidx.databinding.ObservableField<de.brivoza.app.model.common.cities.Country> ModelCountry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPasswordRepeat(androidx.databinding.ObservableField<java.lang.String> ModelPasswordRepeat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 means the whole model changed and sets 0x40, which everything depends on. Id 60 sets
     * only 0x400, and only the registerTerms mask 0xc40 tests that bit, so that change re-reads
     * just the terms text.
     */
    private boolean onChangeModel(de.brivoza.app.ui.registration.RegistrationViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * An ObservableLong also reports id 0. Bit 0x100 drives the visibility of the three containers
     * that depend on the mode.
     */
    private boolean onChangeModelMode(androidx.databinding.ObservableLong ModelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // this pass runs sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.birthdate
        ObservableField<String> modelBirthdate = null;
        // model.country.get() == null ? "" : model.country.get().name
        String modelCountryJavaLangObjectNullJavaLangStringModelCountryName = null;
        // model.terms
        SpannableString modelTerms = null;
        // model.progressMode
        ObservableProgressMode modelProgressMode = null;
        // model.birthdate.get() == null
        boolean modelBirthdateJavaLangObjectNull = false;
        // model.city
        ObservableField<City> modelCity = null;
        // model.password.get()
        String modelPasswordGet = null;
        // model.email.get()
        String modelEmailGet = null;
        // model.mode.get() == MODE_EMAIL ? View.VISIBLE : View.GONE
        int modelModeRegistrationViewModelMODEEMAILViewVISIBLEViewGONE = 0;
        // model.password
        ObservableField<String> modelPassword = null;
        // model.country.get() == null
        boolean modelCountryJavaLangObjectNull = false;
        // model.passwordValidator
        PasswordValidator modelPasswordValidator = null;
        // model.nameValidator
        NameValidator modelNameValidator = null;
        // model.country
        ObservableField<Country> modelCountry = null;
        // model.birthdate.get()
        String modelBirthdateGet = null;
        // model.passwordRepeat
        ObservableField<String> modelPasswordRepeat = null;
        // model.cityValidator
        NonNullValidator<City> modelCityValidator = null;
        // model.city.get().cityName
        String modelCityCityName = null;
        // model.snackbar
        ObservableSnackbar modelSnackbar = null;
        // model
        RegistrationViewModel model = mModel;
        // model.countryValidator
        NonNullValidator<Country> modelCountryValidator = null;
        // model.mode.get()
        long modelModeGet = 0L;
        // model.birthdate.get() == null ? "" : model.birthdate.get()
        String modelBirthdateJavaLangObjectNullJavaLangStringModelBirthdate = null;
        // model.passwordRepeat.get()
        String modelPasswordRepeatGet = null;
        // model.city.get()
        City modelCityGet = null;
        // model.emailValidator
        EmailValidator modelEmailValidator = null;
        // model.email
        ObservableField<String> modelEmail = null;
        // model.passwordRepeatValidator
        MatchValidator modelPasswordRepeatValidator = null;
        // model.country.get().name
        String modelCountryName = null;
        // model.city.get() == null ? "" : model.city.get().cityName
        String modelCityJavaLangObjectNullJavaLangStringModelCityCityName = null;
        // model.name.get()
        String modelNameGet = null;
        // model.city.get() == null
        boolean modelCityJavaLangObjectNull = false;
        // model.mode
        ObservableLong modelMode = null;
        // model.name
        ObservableField<String> modelName = null;
        // model.country.get()
        Country modelCountryGet = null;

        // The mask 0xfff covers the ten slot bits, 0x400 and 0x800. All reads from the model in
        // this method happen inside this block. The view writes further down use the same masks,
        // so a view is written only when its value was just read.
        if ((dirtyFlags & 0xfffL) != 0) {
            // For example, when only the birthdate value changed, the dirty bits are 0x1. Then 0x1
            // & 0x841 is non-zero and this branch runs, while 0x1 & 0x844 is zero, so the city
            // view is left alone.
            if ((dirtyFlags & 0x841L) != 0) {
                if (model != null) {
                    modelBirthdate = model.getBirthdate();
                }
                // Called even when modelBirthdate is null. This way slot 0 always follows the
                // current model's birthdate observable and never the previous model's.
                updateRegistration(0, modelBirthdate);
                if (modelBirthdate != null) {
                    modelBirthdateGet = modelBirthdate.get();
                }
                // A null birthdate is recorded here. The 0x841 step further down turns it into an
                // empty string, so the view is cleared instead of receiving null.
                modelBirthdateJavaLangObjectNull = (modelBirthdateGet) == (null);
                if ((dirtyFlags & 0x841L) != 0) {
                    if (modelBirthdateJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The terms text is read without registering any observable. It is refreshed only
            // through the model bit 0x40 or the property-60 bit 0x400.
            if ((dirtyFlags & 0xc40L) != 0 && model != null) {
                modelTerms = model.getTerms();
            }
            // The progress mode is registered in slot 1 and kept as an object. The container
            // converts it further down.
            if ((dirtyFlags & 0x842L) != 0) {
                if (model != null) {
                    modelProgressMode = model.getProgressMode();
                }
                updateRegistration(1, modelProgressMode);
            }
            // City follows the birthdate pattern and adds a branch bit: 0x40000 when a City is
            // present and 0x80000 when it is null. Only 0x40000 lets the later step read cityName,
            // so a null City is never dereferenced.
            if ((dirtyFlags & 0x844L) != 0) {
                if (model != null) {
                    modelCity = model.getCity();
                }
                updateRegistration(2, modelCity);
                if (modelCity != null) {
                    modelCityGet = modelCity.get();
                }
                modelCityJavaLangObjectNull = (modelCityGet) == (null);
                if ((dirtyFlags & 0x844L) != 0) {
                    if (modelCityJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            // The password text reaches the view unchanged. Unlike birthdate, city and country, a
            // null value is not replaced with an empty string.
            if ((dirtyFlags & 0x848L) != 0) {
                if (model != null) {
                    modelPassword = model.getPassword();
                }
                updateRegistration(3, modelPassword);
                if (modelPassword != null) {
                    modelPasswordGet = modelPassword.get();
                }
            }
            // The validators and the snackbar are fetched only on a full pass or when the model
            // itself changed (0x840). They are not registered as observables, so swapping one
            // inside the same model is not picked up.
            if ((dirtyFlags & 0x840L) != 0 && model != null) {
                modelPasswordValidator = model.getPasswordValidator();
                modelNameValidator = model.getNameValidator();
                modelCityValidator = model.getCityValidator();
                modelSnackbar = model.getSnackbar();
                modelCountryValidator = model.getCountryValidator();
                modelEmailValidator = model.getEmailValidator();
                modelPasswordRepeatValidator = model.getPasswordRepeatValidator();
            }
            // Country works like city, with branch bits 0x1000 when a Country is present and
            // 0x2000 when it is null.
            if ((dirtyFlags & 0x850L) != 0) {
                if (model != null) {
                    modelCountry = model.getCountry();
                }
                updateRegistration(4, modelCountry);
                if (modelCountry != null) {
                    modelCountryGet = modelCountry.get();
                }
                modelCountryJavaLangObjectNull = (modelCountryGet) == (null);
                if ((dirtyFlags & 0x850L) != 0) {
                    if (modelCountryJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The password repeat uses slot 5, and its text reaches the view without a null
            // fallback.
            if ((dirtyFlags & 0x860L) != 0) {
                if (model != null) {
                    modelPasswordRepeat = model.getPasswordRepeat();
                }
                updateRegistration(5, modelPasswordRepeat);
                if (modelPasswordRepeat != null) {
                    modelPasswordRepeatGet = modelPasswordRepeat.get();
                }
            }
            // The email mask 0x8c0 combines the email slot bit 0x80 with the model bit and the
            // full-pass bit.
            if ((dirtyFlags & 0x8c0L) != 0) {
                if (model != null) {
                    modelEmail = model.getEmail();
                }
                updateRegistration(7, modelEmail);
                if (modelEmail != null) {
                    modelEmailGet = modelEmail.get();
                }
            }
            // A null model or a null mode observable leaves modelModeGet at 0.
            if ((dirtyFlags & 0x940L) != 0) {
                if (model != null) {
                    modelMode = model.getMode();
                }
                updateRegistration(8, modelMode);
                if (modelMode != null) {
                    modelModeGet = modelMode.get();
                }
                // model.mode.get() == MODE_EMAIL
                boolean modelModeRegistrationViewModelMODEEMAIL = (modelModeGet) == (0L);
                if ((dirtyFlags & 0x940L) != 0) {
                    if (modelModeRegistrationViewModelMODEEMAIL) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                modelModeRegistrationViewModelMODEEMAILViewVISIBLEViewGONE =
                        modelModeRegistrationViewModelMODEEMAIL ? View.VISIBLE : View.GONE;
            }
            // Name uses slot 9 and fills the username view. This mirrors the inverse listener that
            // writes username text back into model.name.
            if ((dirtyFlags & 0xa40L) != 0) {
                if (model != null) {
                    modelName = model.getName();
                }
                updateRegistration(9, modelName);
                if (modelName != null) {
                    modelNameGet = modelName.get();
                }
            }
        }
        // The city name is read only on the non-null branch (0x40000). With no City the name stays
        // null, and the fallback below chooses the empty string.
        if ((dirtyFlags & 0x40000L) != 0 && modelCityGet != null) {
            modelCityCityName = modelCityGet.getCityName();
        }
        if ((dirtyFlags & 0x841L) != 0) {
            modelBirthdateJavaLangObjectNullJavaLangStringModelBirthdate =
                    modelBirthdateJavaLangObjectNull ? "" : modelBirthdateGet;
        }
        // For example, a null country sets 0x2000 but not 0x1000, so getName is skipped and the
        // next step yields an empty string. A present country yields its name.
        if ((dirtyFlags & 0x1000L) != 0 && modelCountryGet != null) {
            modelCountryName = modelCountryGet.getName();
        }
        if ((dirtyFlags & 0x850L) != 0) {
            modelCountryJavaLangObjectNullJavaLangStringModelCountryName =
                    modelCountryJavaLangObjectNull ? "" : modelCountryName;
        }
        if ((dirtyFlags & 0x844L) != 0) {
            modelCityJavaLangObjectNullJavaLangStringModelCityCityName =
                    modelCityJavaLangObjectNull ? "" : modelCityCityName;
        }
        // The view writes start here. Each one uses the same mask as its read above, so a view
        // changes only when its source was re-read in this pass.
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.birthdate, modelBirthdateJavaLangObjectNullJavaLangStringModelBirthdate);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            TextViewBindingAdapter.setText(this.city, modelCityJavaLangObjectNullJavaLangStringModelCityCityName);
        }
        // Attaches validators to six of the input wrappers and the snackbar to the root container.
        // Only the model bit or a full pass triggers this step. birthdayWrapper is not given a
        // validator here.
        if ((dirtyFlags & 0x840L) != 0) {
            TextBindingAdapterKt.validator(this.cityWrapper, modelCityValidator);
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            TextBindingAdapterKt.validator(this.countryWrapper, modelCountryValidator);
            TextBindingAdapterKt.validator(this.emailWrapper, modelEmailValidator);
            TextBindingAdapterKt.validator(this.passwordRepeatWrapper, modelPasswordRepeatValidator);
            TextBindingAdapterKt.validator(this.passwordWrapper, modelPasswordValidator);
            TextBindingAdapterKt.validator(this.usernameWrapper, modelNameValidator);
        }
        // convertProgressMode turns the model's progress mode into the value that
        // setProgressAnimator takes. With a null model it is passed null.
        if ((dirtyFlags & 0x842L) != 0) {
            AnimatorBindingAdapterKt.setProgressAnimator(this.container,
                    AnimatorBindingAdapterKt.convertProgressMode(modelProgressMode));
        }
        if ((dirtyFlags & 0x850L) != 0) {
            TextViewBindingAdapter.setText(this.country, modelCountryJavaLangObjectNullJavaLangStringModelCountryName);
        }
        // The email, password, repeat and username text is written into the same views that their
        // inverse listeners read. TextViewBindingAdapter.setText leaves a view alone when its text
        // is unchanged, which keeps a keystroke from looping through the model and back.
        if ((dirtyFlags & 0x8c0L) != 0) {
            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        // one-time setup of text watchers and click listeners
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    emailandroidTextAttrChanged);
            // The country, city and birthdate rows get source ids 1, 2 and 3 through mCallback6,
            // mCallback8 and mCallback5.
            this.mboundView14.setOnClickListener(mCallback6);
            this.mboundView17.setOnClickListener(mCallback8);
            this.mboundView19.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordRepeat, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    passwordRepeatandroidTextAttrChanged);
            // The register button gets source id 4 through mCallback7.
            this.register.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.username, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    usernameandroidTextAttrChanged);
        }
        // All three containers share one visibility value, so they appear and disappear together
        // as the mode changes.
        if ((dirtyFlags & 0x940L) != 0) {
            this.mboundView1.setVisibility(modelModeRegistrationViewModelMODEEMAILViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(modelModeRegistrationViewModelMODEEMAILViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(modelModeRegistrationViewModelMODEEMAILViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            TextViewBindingAdapter.setText(this.passwordRepeat, modelPasswordRepeatGet);
        }
        // The terms arrive as a SpannableString passed as a CharSequence, so the spans the model
        // built are kept on the view.
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.registerTerms, modelTerms);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.username, modelNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 3 is the birthdate row, mboundView19.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.registration.RegistrationViewModel model1 = mModel;

                modelJavaLangObjectNull = (model1) != (null);
                if (modelJavaLangObjectNull) {
                    model1.selectBirthdate();
                }
                break;
            }
            // Source 1 is the country row, mboundView14.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull1 = false;
                // model
                de.brivoza.app.ui.registration.RegistrationViewModel model2 = mModel;

                modelJavaLangObjectNull1 = (model2) != (null);
                if (modelJavaLangObjectNull1) {
                    model2.selectCountry();
                }
                break;
            }
            // Source 4 is the register button.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull2 = false;
                // model
                de.brivoza.app.ui.registration.RegistrationViewModel model3 = mModel;

                modelJavaLangObjectNull2 = (model3) != (null);
                if (modelJavaLangObjectNull2) {
                    // Passes the root view's context and seven input wrappers in a fixed order:
                    // email, username, password, repeat, country, city and birthday. The order has
                    // to match the model method's parameters.
                    model3.onRegisterClicked(getRoot().getContext(), emailWrapper, usernameWrapper, passwordWrapper,
                            passwordRepeatWrapper, countryWrapper, cityWrapper, birthdayWrapper);
                }
                break;
            }
            // Source 2 is the city row, mboundView17.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull3 = false;
                // model
                de.brivoza.app.ui.registration.RegistrationViewModel model4 = mModel;

                modelJavaLangObjectNull3 = (model4) != (null);
                if (modelJavaLangObjectNull3) {
                    model4.selectCity();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent that DataBindingUtil returns.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_registration through DataBindingUtil, which builds this binding for the
     * new views. When attachToRoot is false, the parent only supplies layout parameters.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRegistrationBinding)DataBindingUtil.<FragmentRegistrationBinding>inflate(inflater, R.layout.fragment_registration, root, attachToRoot, bindingComponent);
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and binds the new root directly, so the root gets no layout
     * parameters from a parent.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_registration, null, false), bindingComponent);
    }

    public static FragmentRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag. A view from another layout
        // then fails at once with a RuntimeException, before the constructor casts its slots.
        if (!"layout/fragment_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegistrationBinding(bindingComponent, view);
    }
}
