/*
 * Binds the views of the activity_paypal layout to a PayPalViewModel and keeps them in step with
 * it, in both directions. The constructor collects 21 views and the included toolbar binding, then
 * invalidateAll schedules a full pass of executeBindings. The model and each observable field it
 * exposes hold a listener slot. A change in any of them sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits, re-reads only the model values they cover
 * and writes them into the views. Text typed into name, email and country flows back into the
 * model through inverse listeners, and a click on confirmPayment is passed to the model.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import de.brivoza.app.R;

/**
 * Also acts as the listener for click callbacks, so the button's click ends up in
 * _internalCallbackOnClick below.
 */
public class ActivityPaypalBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    /**
     * Describes the one include in this layout: toolbar_coins_title, nested under the root view in
     * slot 0 and bound into slot 11 of the 21-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no binding expression, mapped to slots 12 to 20 of the
     * bindings array; they are looked up once and never updated here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"toolbar_coins_title"}, new int[] {11}, new int[] {R.layout.toolbar_coins_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.details, 14);
        sViewsWithIds.put(R.id.nameTitle, 15);
        sViewsWithIds.put(R.id.name_icon, 16);
        sViewsWithIds.put(R.id.emailTitle, 17);
        sViewsWithIds.put(R.id.email_icon, 18);
        sViewsWithIds.put(R.id.countryTitle, 19);
        sViewsWithIds.put(R.id.countryIcon, 20);
    }
    // views
    public final android.widget.TextView amountCoins;
    public final android.widget.Button confirmPayment;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView convertedAmount;
    public final android.widget.EditText country;
    // variables
    private de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel mModel;
    public final android.widget.ImageView countryIcon;
    public final android.widget.TextView countryTitle;
    public final com.google.android.material.textfield.TextInputLayout countryWrapper;
    public final android.widget.TextView details;
    public final android.widget.EditText email;
    public final android.widget.ImageView emailIcon;
    public final android.widget.TextView emailTitle;
    public final com.google.android.material.textfield.TextInputLayout emailWrapper;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Runs when the user edits the country field and copies the text into model.country. If the
     * model or its country field is null, the typed text is dropped. The write marks flag 0x1,
     * which writes the same text back into the view on the next pass.
     * TextViewBindingAdapter.setText leaves a view alone when its text already matches, so this
     * round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener countryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.country.get()
            java.lang.String modelCountryGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(country);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.country != null
            boolean modelCountryJavaLangObjectNull = false;
            // model
            de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model = mModel;
            // model.country
            androidx.databinding.ObservableField<java.lang.String> modelCountry = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCountry = model.getCountry();
                // model.country != null
                modelCountryJavaLangObjectNull = (modelCountry) != (null);
                if (modelCountryJavaLangObjectNull) {

                    modelCountry.set(((java.lang.String) (modelCountryGet)));
                }
            }
        }
    };
    /**
     * Same round trip as the country listener, for the email field. It writes into model.email,
     * and flag 0x8 then triggers the write-back.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            java.lang.String modelEmailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model
            de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model = mModel;
            // model.email
            androidx.databinding.ObservableField<java.lang.String> modelEmail = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEmail = model.getEmail();
                // model.email != null
                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {

                    modelEmail.set(((java.lang.String) (modelEmailGet)));
                }
            }
        }
    };
    /**
     * Same round trip for the name field. It writes into model.name, and flag 0x40 then triggers
     * the write-back.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            java.lang.String modelNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.name != null
            boolean modelNameJavaLangObjectNull = false;
            // model
            de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model = mModel;
            // model.name
            androidx.databinding.ObservableField<java.lang.String> modelName = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelName = model.getName();
                // model.name != null
                modelNameJavaLangObjectNull = (modelName) != (null);
                if (modelNameJavaLangObjectNull) {

                    modelName.set(((java.lang.String) (modelNameGet)));
                }
            }
        }
    };
    /**
     * Kept private, unlike the other views. It is driven only by model.mode in executeBindings.
     */
    private final de.brivoza.app.util.view.ProgressFrameLayout progress;
    public final android.widget.EditText name;
    public final android.widget.ImageView nameIcon;
    public final android.widget.TextView nameTitle;
    public final com.google.android.material.textfield.TextInputLayout nameWrapper;
    public final android.view.View separator;
    public final android.widget.TextView textView;
    /**
     * Binding for the included toolbar_coins_title layout, with its own dirty flags; it is
     * invalidated, checked and executed together with this binding.
     */
    public final de.brivoza.app.databinding.ToolbarCoinsTitleBinding toolbar;

    public ActivityPaypalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 passed up is the number of local listener slots. It matches the ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree once and fills 21 slots. Slots 0 to 10 are views with bindings, slot
        // 11 is the toolbar include, and slots 12 to 20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.amountCoins = ((android.widget.TextView) bindings[2]);
        // The layout tags used by mapBindings to find bound views are cleared after lookup, which
        // frees each view's tag for other use.
        this.amountCoins.setTag(null);
        this.confirmPayment = ((android.widget.Button) bindings[10]);
        this.confirmPayment.setTag(null);
        this.container = ((android.widget.LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.convertedAmount = ((android.widget.TextView) bindings[3]);
        this.convertedAmount.setTag(null);
        this.country = ((android.widget.EditText) bindings[9]);
        this.country.setTag(null);
        this.countryIcon = ((android.widget.ImageView) bindings[20]);
        this.countryTitle = ((android.widget.TextView) bindings[19]);
        this.countryWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[8]);
        this.countryWrapper.setTag(null);
        this.details = ((android.widget.TextView) bindings[14]);
        this.email = ((android.widget.EditText) bindings[7]);
        this.email.setTag(null);
        this.emailIcon = ((android.widget.ImageView) bindings[18]);
        this.emailTitle = ((android.widget.TextView) bindings[17]);
        this.emailWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[6]);
        this.emailWrapper.setTag(null);
        this.progress = ((de.brivoza.app.util.view.ProgressFrameLayout) bindings[1]);
        this.progress.setTag(null);
        this.name = ((android.widget.EditText) bindings[5]);
        this.name.setTag(null);
        this.nameIcon = ((android.widget.ImageView) bindings[16]);
        this.nameTitle = ((android.widget.TextView) bindings[15]);
        this.nameWrapper = ((com.google.android.material.textfield.TextInputLayout) bindings[4]);
        this.nameWrapper.setTag(null);
        this.separator = ((android.view.View) bindings[13]);
        this.textView = ((android.widget.TextView) bindings[12]);
        this.toolbar = ((de.brivoza.app.databinding.ToolbarCoinsTitleBinding) bindings[11]);
        // Links the toolbar binding to this one as its child, so the toolbar is treated as part of
        // this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that a later lookup from the root view returns
        // this same object.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after every field is assigned, because the rebind it schedules reads all the
        // views and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Flag 0x200 alone is enough, since every test in
                // executeBindings includes 0x200, so the next pass reads and writes everything.
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own flags, so a full rebind here must also mark it fully dirty.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the toolbar still has flags set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 37 is the model variable; any other id is reported as unknown by returning false.
        switch(variableId) {
        // model
        case 37 :
                setModel((de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model) {
        // Slot 1 observes the model object itself. Passing a new model moves the listener to it,
        // and passing null removes the listener.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            // Flag 0x2 is part of every block test in executeBindings, so setting a model re-reads
            // all model values, but it does not re-attach listeners, which only 0x200 does.
            mDirtyFlags |= 0x2L;
        }
        // Id 37 is the same model id used in setVariable; anyone observing this binding learns
        // that the model variable changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a listener slot to the handler for that observable. A true result tells the base
        // class that a flag was set and a rebind is due. Slots outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel) object, fieldId);
            case 2 :
                return onChangeModelConvertedAmount((androidx.databinding.ObservableDouble) object, fieldId);
            case 3 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 5 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarCoinsTitleBinding) object, fieldId);
            case 6 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelAmountCoins((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountry(androidx.databinding.ObservableField<java.lang.String> modelCountry, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the field's value as a whole changed; ObservableField reports only
            // this id, so other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model, int fieldId) {
        switch (fieldId) {
            // Id 0 here stands for a change to all of the model's properties and marks the whole
            // model dirty. Id 19 marks only formValid. Any other property change is ignored and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // formValid
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelConvertedAmount(androidx.databinding.ObservableDouble modelConvertedAmount, int fieldId) {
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
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> modelEmail, int fieldId) {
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
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode, int fieldId) {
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
    private boolean onChangeToolbar(de.brivoza.app.databinding.ToolbarCoinsTitleBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0x20 is not in the 0x3df mask, so a toolbar change alone skips
                        // every model read. The only work it leads to is
                        // executeBindingsOn(toolbar) at the end.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> modelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelAmountCoins(androidx.databinding.ObservableInt modelAmountCoins, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A change that arrives while this pass runs
        // sets fresh bits and gets its own pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailGet = null;
        // A default of 0 is used when the model or its convertedAmount is null. In that case the
        // view shows formatConvertedAmount(0). The same holds for amountCoins, which falls back to
        // formatBalance(0).
        double modelConvertedAmountGet = 0;
        java.lang.String modelConvertedAmountFormatConvertedAmountModelConvertedAmountGet = null;
        float formValidInt1Float0Float1 = 0f;
        de.brivoza.app.util.validator.EmptyValidator modelNameValidator = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountry = null;
        java.lang.String modelCountryGet = null;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        int modelAmountCoinsGet = 0;
        de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model = mModel;
        java.lang.String modelNameGet = null;
        java.lang.String modelAmountCoinsFormatBalanceModelAmountCoinsGet = null;
        de.brivoza.app.util.validator.EmptyValidator modelCountryValidator = null;
        androidx.databinding.ObservableDouble modelConvertedAmount = null;
        de.brivoza.app.util.validator.EmailValidator modelEmailValidator = null;
        boolean modelIsFormValid = false;
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableInt modelAmountCoins = null;

        // 0x3df covers every flag except the toolbar's 0x20. Example: only email changed, so flags
        // are 0x8. 0x8 & 0x3df is not 0, so this block runs. Inside it, only the 0x20a test
        // passes: 0x202 & 0x8 is 0, while 0x20a & 0x8 is 0x8.
        if ((dirtyFlags & 0x3dfL) != 0) {

            // Validators and snackbar are read only on a full rebind or a new model. They have no
            // listener slot, so replacing them inside the same model shows up only after setModel
            // or invalidateAll.
            if (((dirtyFlags & 0x202L) != 0)) {

                    if (model != null) {
                        // read model.nameValidator
                        modelNameValidator = model.getNameValidator();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                        // read model.countryValidator
                        modelCountryValidator = model.getCountryValidator();
                        // read model.emailValidator
                        modelEmailValidator = model.getEmailValidator();
                    }
            }
            if (((dirtyFlags & 0x203L) != 0)) {

                    // read model != null ? model.country : null
                    modelCountry = (model != null) ? model.getCountry() : null;
                    // Moves the slot 0 listener to the field of the current model. If the model is
                    // null, this passes null and removes the listener, so a previous model's field
                    // stops causing rebinds.
                    updateRegistration(0, modelCountry);

                    if (modelCountry != null) {
                        // read model.country.get()
                        modelCountryGet = modelCountry.get();
                    }
            }
            if (((dirtyFlags & 0x206L) != 0)) {

                    if (model != null) {
                        // read model.convertedAmount
                        modelConvertedAmount = model.getConvertedAmount();
                    }
                    // Registered even when null, for the same reason as slot 0: the listener must
                    // follow the current model's object or be removed.
                    updateRegistration(2, modelConvertedAmount);

                    if (modelConvertedAmount != null) {
                        // read model.convertedAmount.get()
                        modelConvertedAmountGet = modelConvertedAmount.get();
                    }

                    // read Converter.formatConvertedAmount(model.convertedAmount.get())
                    modelConvertedAmountFormatConvertedAmountModelConvertedAmountGet = de.brivoza.app.mvvm.Converter.formatConvertedAmount(modelConvertedAmountGet);
            }
            // Mask 0x302 covers formValid (0x100), the model (0x2) and a full rebind (0x200).
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (model != null) {
                        // read model.formValid
                        modelIsFormValid = model.isFormValid();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modelIsFormValid) {
                            // These bits record which branch of the alpha choice was taken, in the
                            // local copy of the flags only: 0x800 when the form is valid, 0x400
                            // when it is not.
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read formValid ? 1f : 0.5f
                    formValidInt1Float0Float1 = ((modelIsFormValid) ? (1f) : (0.5f));
            }
            if (((dirtyFlags & 0x20aL) != 0)) {

                    // read model != null ? model.email : null
                    modelEmail = (model != null) ? model.getEmail() : null;
                    updateRegistration(3, modelEmail);

                    if (modelEmail != null) {
                        // read model.email.get()
                        modelEmailGet = modelEmail.get();
                    }
            }
            if (((dirtyFlags & 0x212L) != 0)) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    // Mode is only observed and passed on, never unwrapped here. It is converted
                    // for the progress view further down.
                    updateRegistration(4, modelMode);

            }
            if (((dirtyFlags & 0x242L) != 0)) {

                    // read model != null ? model.name : null
                    modelName = (model != null) ? model.getName() : null;
                    // Slot 6 follows the name field of the current model, like slots 0 and 3 do
                    // for country and email.
                    updateRegistration(6, modelName);

                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if (((dirtyFlags & 0x282L) != 0)) {

                    if (model != null) {
                        // read model.amountCoins
                        modelAmountCoins = model.getAmountCoins();
                    }
                    // Slot 7 follows amountCoins. A change to it sets 0x80 and rebinds only the
                    // amountCoins text.
                    updateRegistration(7, modelAmountCoins);

                    if (modelAmountCoins != null) {
                        // read model.amountCoins.get()
                        modelAmountCoinsGet = modelAmountCoins.get();
                    }

                    // read Converter.formatBalance(model.amountCoins.get())
                    modelAmountCoinsFormatBalanceModelAmountCoinsGet = de.brivoza.app.mvvm.Converter.formatBalance(modelAmountCoinsGet);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountCoins, modelAmountCoinsFormatBalanceModelAmountCoinsGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The click listener and the three text watchers are attached only on a full rebind.
            // They look up mModel when the event fires, so a later setModel needs no rewiring.
            this.confirmPayment.setOnClickListener(mCallback1);
            // Attaches only the after-change hook, as an inverse listener. The three earlier
            // text-change callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.country, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Alpha is set only from API level 11, while the enabled state below is set on every
            // level.
            if (getBuildSdkInt() >= 11) {

                this.confirmPayment.setAlpha(formValidInt1Float0Float1);
            }
            this.confirmPayment.setEnabled(modelIsFormValid);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The snackbar binds to the root container, and each validator binds to the
            // TextInputLayout around its field.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.countryWrapper, modelCountryValidator);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.emailWrapper, modelEmailValidator);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.nameWrapper, modelNameValidator);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convertedAmount, modelConvertedAmountFormatConvertedAmountModelConvertedAmountGet);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Writes back model.country. This runs both on model changes and after the inverse
            // listener has stored typed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, modelCountryGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // The model's mode is first converted by convertProgressMode, and the result then
            // drives the progress view's animator.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.progress, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelNameGet);
        }
        // Runs the toolbar's pending bindings after this binding's own; it does nothing when the
        // toolbar has no flags set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        de.brivoza.app.ui.claim_coins.payment.paypal.PayPalViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // With no model set, a click on confirmPayment does nothing; sourceId is not checked
        // because 1 is the only callback id.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onConfirmPaymentClick();
        }
    }
    public static ActivityPaypalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The three-argument overload inflates through
        // DataBindingUtil and can attach the result to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaypalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityPaypalBinding>inflate(inflater, de.brivoza.app.R.layout.activity_paypal, root, attachToRoot, bindingComponent);
    }
    public static ActivityPaypalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaypalBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_paypal, null, false), bindingComponent);
    }
    public static ActivityPaypalBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaypalBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; a view inflated from any other layout throws
        // instead of being bound with wrong slots.
        if (!"layout/activity_paypal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaypalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.country
        flag 1 (0x2L): model
        flag 2 (0x4L): model.convertedAmount
        flag 3 (0x8L): model.email
        flag 4 (0x10L): model.mode
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): model.name
        flag 7 (0x80L): model.amountCoins
        flag 8 (0x100L): model.formValid
        flag 9 (0x200L): null
        flag 10 (0x400L): formValid ? 1f : 0.5f
        flag 11 (0x800L): formValid ? 1f : 0.5f
    flag mapping end*/
}
