/*
 * Binds the bank-transfer form layout to a BankTransferViewModel in both directions. Model
 * observables fill the coin amount, the converted amount, four text fields, their validators, a
 * snackbar, a progress mode and the confirm button state, while typed text flows back into the
 * model's ObservableFields and a confirm click calls the model. Changes arrive through
 * onFieldChange, which ORs bits into mDirtyFlags; requestRebind later runs executeBindings, which
 * takes and clears those bits under the lock and refreshes only the views whose masks overlap
 * them. A full invalidate sets bit 0x400, which every mask in executeBindings includes, so the
 * first pass after construction binds everything, including the text watchers and click listener
 * that are attached only on that bit. The included toolbar binding is invalidated, checked and
 * executed together with this one.
 */
package de.brivoza.app.databinding;

import android.view.View;

/**
 * Implements the click Listener so the OnClickListener built in the constructor with id 1 calls
 * back into _internalCallbackOnClick on this instance.
 */
public class ActivityBankTransferBinding extends androidx.databinding.ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    /**
     * Describes layouts included inside this one; the 25 here is the size of the binding slot
     * array that mapBindings fills in the constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots split as 0–12 for tagged views in the layout, 13 for the included toolbar
        // and 14–24 for views found only by resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Declares that the view in slot 0 (the container) holds one include of
        // toolbar_coins_title, whose binding lands in slot 13.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_coins_title"},
            new int[] {13},
            new int[] { de.brivoza.app.R.layout.toolbar_coins_title});
        // Maps resource ids of views that have no binding expression to slots 14–24, so
        // mapBindings can still hand them to the public fields below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.brivoza.app.R.id.textView, 14);
        sViewsWithIds.put(de.brivoza.app.R.id.separator, 15);
        sViewsWithIds.put(de.brivoza.app.R.id.details, 16);
        sViewsWithIds.put(de.brivoza.app.R.id.cardNumberTitle, 17);
        sViewsWithIds.put(de.brivoza.app.R.id.cardNumberIcon, 18);
        sViewsWithIds.put(de.brivoza.app.R.id.cardHolderTitle, 19);
        sViewsWithIds.put(de.brivoza.app.R.id.cardHolderIcon, 20);
        sViewsWithIds.put(de.brivoza.app.R.id.swiftTitle, 21);
        sViewsWithIds.put(de.brivoza.app.R.id.swiftIcon, 22);
        sViewsWithIds.put(de.brivoza.app.R.id.countryTitle, 23);
        sViewsWithIds.put(de.brivoza.app.R.id.countryIcon, 24);
    }
    // views
    public final android.widget.TextView amountCoins;
    /**
     * Shows and edits model.cardHolder through slot 7; its wrapper in slot 6 gets the card holder
     * validator.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText cardHolder;
    /**
     * Slots 14–24, such as this icon, are only looked up by id; executeBindings never writes to
     * them.
     */
    public final android.widget.ImageView cardHolderIcon;
    public final android.widget.TextView cardHolderTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout cardHolderWrapper;
    /**
     * Despite its name, this field is bound two-way to model.iban, and its wrapper gets the IBAN
     * validator.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText cardNumber;
    public final android.widget.ImageView cardNumberIcon;
    public final android.widget.TextView cardNumberTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout cardNumberWrapper;
    /**
     * Enabled state and alpha follow model.isFormValid(); clicks reach the model through
     * mCallback.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button confirmPayment;
    /**
     * Root view in slot 0; it is also the view the snackbar adapter receives.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    /**
     * Text comes from Converter.formatConvertedAmount applied to model.convertedAmount.
     */
    public final android.widget.TextView convertedAmount;
    public final android.widget.ImageView countryIcon;
    @androidx.annotation.NonNull
    public final android.widget.EditText countryName;
    public final android.widget.TextView countryTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout countryWrapper;
    public final android.widget.TextView details;
    /**
     * Slot 1 has no public field; it receives the progress animator derived from model.mode.
     */
    @androidx.annotation.NonNull
    private final de.brivoza.app.util.view.ProgressFrameLayout mboundView1;
    public final android.view.View separator;
    /**
     * Bound two-way to model.swiftOrBIC; its wrapper gets the SWIFT validator.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText swift;
    public final android.widget.ImageView swiftIcon;
    public final android.widget.TextView swiftTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout swiftWrapper;
    public final android.widget.TextView textView;
    /**
     * Child binding for the included toolbar; its own change notices arrive here as local field 6.
     */
    @androidx.annotation.NonNull
    public final de.brivoza.app.databinding.ToolbarCoinsTitleBinding toolbar;
    // click callback of confirmPayment
    private final android.view.View.OnClickListener mCallback;
    // variables
    @androidx.annotation.Nullable
    private de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel mModel;
    // listeners
    private androidx.databinding.InverseBindingListener cardHolderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit in cardHolder through the watcher attached in executeBindings; it
        // writes the text into model.cardHolder, which reports local field 4, sets bit 0x10, and
        // the next pass calls setText with equal text, which the library's setText leaves as is,
        // so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of model.cardHolder.get()
            //         is model.cardHolder.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardHolder);
            // localize variables for thread safety
            // model
            de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
            // model.cardHolder
            androidx.databinding.ObservableField<java.lang.String> modelCardHolder = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.cardHolder != null
            boolean modelCardHolderJavaLangObjectNull = false;

            // With no model, or a model whose cardHolder is null, the typed text is not stored
            // anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCardHolder = model.getCardHolder();

                modelCardHolderJavaLangObjectNull = (modelCardHolder) != (null);
                if (modelCardHolderJavaLangObjectNull) {

                    modelCardHolder.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the card holder listener, but the cardNumber text goes into model.iban,
     * which reports local field 8 and sets bit 0x100.
     */
    private androidx.databinding.InverseBindingListener cardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.iban.get()
            //         is model.iban.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumber);
            // localize variables for thread safety
            // model
            de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
            // model.iban
            androidx.databinding.ObservableField<java.lang.String> modelIban = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.iban != null
            boolean modelIbanJavaLangObjectNull = false;

            // mModel is read once per call, so a model set later through setModel is picked up
            // without reattaching the watcher.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIban = model.getIban();

                modelIbanJavaLangObjectNull = (modelIban) != (null);
                if (modelIbanJavaLangObjectNull) {

                    modelIban.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes countryName text into model.country, which reports local field 0 and sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener countryNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.country.get()
            //         is model.country.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryName);
            // localize variables for thread safety
            // model
            de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
            // model.country
            androidx.databinding.ObservableField<java.lang.String> modelCountry = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.country != null
            boolean modelCountryJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCountry = model.getCountry();

                modelCountryJavaLangObjectNull = (modelCountry) != (null);
                if (modelCountryJavaLangObjectNull) {

                    modelCountry.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes swift text into model.swiftOrBIC, which reports local field 1 and sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener swiftandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.swiftOrBIC.get()
            //         is model.swiftOrBIC.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(swift);
            // localize variables for thread safety
            // model
            de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
            // model.swiftOrBIC != null
            boolean modelSwiftOrBICJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.swiftOrBIC
            androidx.databinding.ObservableField<java.lang.String> modelSwiftOrBIC = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelSwiftOrBIC = model.getSwiftOrBIC();

                modelSwiftOrBICJavaLangObjectNull = (modelSwiftOrBIC) != (null);
                if (modelSwiftOrBICJavaLangObjectNull) {

                    modelSwiftOrBIC.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // System Fields
    private long mDirtyFlags = -1;

    /**
     * The 9 given to the superclass is the number of observable slots this binding can register,
     * matching local field ids 0–8 in onFieldChange.
     */
    public ActivityBankTransferBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 9);
        // mapBindings walks the view tree once and returns views by slot, e.g. cardHolder in slot
        // 7, the toolbar binding in 13 and textView in 14; each bound view then has its layout tag
        // cleared with setTag(null).
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.amountCoins = (android.widget.TextView) bindings[2];
        this.amountCoins.setTag(null);
        this.cardHolder = (android.widget.EditText) bindings[7];
        this.cardHolder.setTag(null);
        this.cardHolderIcon = (android.widget.ImageView) bindings[20];
        this.cardHolderTitle = (android.widget.TextView) bindings[19];
        this.cardHolderWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.cardHolderWrapper.setTag(null);
        this.cardNumber = (android.widget.EditText) bindings[5];
        this.cardNumber.setTag(null);
        this.cardNumberIcon = (android.widget.ImageView) bindings[18];
        this.cardNumberTitle = (android.widget.TextView) bindings[17];
        this.cardNumberWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.cardNumberWrapper.setTag(null);
        this.confirmPayment = (android.widget.Button) bindings[12];
        this.confirmPayment.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.convertedAmount = (android.widget.TextView) bindings[3];
        this.convertedAmount.setTag(null);
        this.countryIcon = (android.widget.ImageView) bindings[24];
        this.countryName = (android.widget.EditText) bindings[11];
        this.countryName.setTag(null);
        this.countryTitle = (android.widget.TextView) bindings[23];
        this.countryWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.countryWrapper.setTag(null);
        this.details = (android.widget.TextView) bindings[16];
        this.mboundView1 = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.separator = (android.view.View) bindings[15];
        this.swift = (android.widget.EditText) bindings[9];
        this.swift.setTag(null);
        this.swiftIcon = (android.widget.ImageView) bindings[22];
        this.swiftTitle = (android.widget.TextView) bindings[21];
        this.swiftWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.swiftWrapper.setTag(null);
        this.textView = (android.widget.TextView) bindings[14];
        this.toolbar = (de.brivoza.app.databinding.ToolbarCoinsTitleBinding) bindings[13];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        // Called last because it schedules a pass that reads the fields and mCallback assigned
        // above.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of ORing it, dropping any other pending bits; that is harmless because
     * 0x400 is in every mask, so everything is recomputed, and the toolbar is invalidated before
     * the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any own dirty bit is set or the toolbar has work pending; only the own
     * flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 37, which must be a BankTransferViewModel or null (other types fail
     * the cast); any other id returns false so the caller learns this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * updateRegistration(2, Model) moves the observer from the old model to the new one, or drops
     * it for null; bit 0x4 is in every model-derived mask, so all model reads and their view
     * updates rerun.
     */
    public void setModel(@androidx.annotation.Nullable de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel Model) {
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the property with the same id 37 changed.
        notifyPropertyChanged(37);
        // Schedules executeBindings instead of running it now, so several setters before the next
        // frame share one pass.
        super.requestRebind();
    }
    @androidx.annotation.Nullable
    public de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel getModel() {
        return mModel;
    }

    /**
     * Routes a change from registered observable slot localFieldId to its handler; a true result
     * means a dirty bit was set and a rebind is wanted. Slots map to bits: 0 country 0x1, 1
     * swiftOrBIC 0x2, 2 model 0x4 or 0x200, 3 convertedAmount 0x8, 4 cardHolder 0x10, 5 mode 0x20,
     * 6 toolbar 0x40, 7 amountCoins 0x80, 8 iban 0x100.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSwiftOrBIC((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModel((de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel) object, fieldId);
            case 3 :
                return onChangeModelConvertedAmount((androidx.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangeModelCardHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 6 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarCoinsTitleBinding) object, fieldId);
            case 7 :
                return onChangeModelAmountCoins((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports field id 0; any other id returns false, so no rebind follows.
     */
    private boolean onChangeModelCountry(androidx.databinding.ObservableField<java.lang.String> ModelCountry, int fieldId) {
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
    private boolean onChangeModelSwiftOrBIC(androidx.databinding.ObservableField<java.lang.String> ModelSwiftOrBIC, int fieldId) {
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
    /**
     * Field id 0 (the whole model changed) sets 0x4 and re-reads everything; field id 19 sets only
     * 0x200, which appears solely in the 0x604 mask, so that change refreshes just the confirm
     * button.
     */
    private boolean onChangeModel(de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelConvertedAmount(androidx.databinding.ObservableDouble ModelConvertedAmount, int fieldId) {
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
    private boolean onChangeModelCardHolder(androidx.databinding.ObservableField<java.lang.String> ModelCardHolder, int fieldId) {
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
    private boolean onChangeModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode ModelMode, int fieldId) {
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
     * Bit 0x40 appears in none of the masks executeBindings tests; the toolbar refreshes itself
     * through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(de.brivoza.app.databinding.ToolbarCoinsTitleBinding Toolbar, int fieldId) {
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
    private boolean onChangeModelAmountCoins(androidx.databinding.ObservableInt ModelAmountCoins, int fieldId) {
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
    private boolean onChangeModelIban(androidx.databinding.ObservableField<java.lang.String> ModelIban, int fieldId) {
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

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change arriving
     * mid-pass sets fresh bits and triggers the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.cardHolderValidator
        de.brivoza.app.util.validator.EmptyValidator modelCardHolderValidator = null;
        // model.convertedAmount.get()
        double modelConvertedAmountGet = 0.0;
        // model.country
        androidx.databinding.ObservableField<java.lang.String> modelCountry = null;
        // formatted string for model.amountCoins.get()
        java.lang.String modelAmountCoinsFormatBalanceModelAmountCoinsGet = null;
        // model.swiftOrBIC
        androidx.databinding.ObservableField<java.lang.String> modelSwiftOrBIC = null;
        // model.snackbar
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        // model
        de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
        // model.countryValidator
        de.brivoza.app.util.validator.EmptyValidator modelCountryValidator = null;
        // model.convertedAmount
        androidx.databinding.ObservableDouble modelConvertedAmount = null;
        // model.cardHolder
        androidx.databinding.ObservableField<java.lang.String> modelCardHolder = null;
        // model.formValid
        boolean modelFormValid = false;
        // model.ibanValidator
        de.brivoza.app.util.validator.IBANValidator modelIbanValidator = null;
        // model.swiftOrBICValidator
        de.brivoza.app.util.validator.SWIFTValidator modelSwiftOrBICValidator = null;
        // model.mode
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        // model.amountCoins.get()
        int modelAmountCoinsGet = 0;
        // model.iban.get()
        java.lang.String modelIbanGet = null;
        // model.formValid ? 1.0f : 0.5f
        float modelFormValid10f05f = 0;
        // model.swiftOrBIC.get()
        java.lang.String modelSwiftOrBICGet = null;
        // model.country.get()
        java.lang.String modelCountryGet = null;
        // model.amountCoins
        androidx.databinding.ObservableInt modelAmountCoins = null;
        // model.iban
        androidx.databinding.ObservableField<java.lang.String> modelIban = null;
        // formatted string for model.convertedAmount.get()
        java.lang.String modelConvertedAmountGetFormatConvertedAmountModelConvertedAmountGet = null;
        // model.cardHolder.get()
        java.lang.String modelCardHolderGet = null;

        // 0x7bf is every bit except the toolbar's 0x40, so a toolbar-only change skips all model
        // reads.
        if ((dirtyFlags & 0x7bfL) != 0) {

            // 0x404 fires only on a full invalidate or a new model; validators and the snackbar
            // are not observed, so they are read again only then.
            if ((dirtyFlags & 0x404L) != 0) {

                    if (model != null) {
                        // read model.cardHolderValidator
                        modelCardHolderValidator = model.getCardHolderValidator();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                        // read model.countryValidator
                        modelCountryValidator = model.getCountryValidator();
                        // read model.ibanValidator
                        modelIbanValidator = model.getIbanValidator();
                        // read model.swiftOrBICValidator
                        modelSwiftOrBICValidator = model.getSwiftOrBICValidator();
                    }
            }

            // Example: typing in countryName calls model.country.set, local field 0 sets 0x1, and
            // 0x1 & 0x405 is nonzero, so the value is re-read here and written back to the view
            // below.
            if ((dirtyFlags & 0x405L) != 0) {

                    // read (model != null) ? model.getCountry() : null
                    modelCountry = (model != null) ? model.getCountry() : null;

                    // Re-registering slot 0 each time keeps the listener on the current model's
                    // country field; a null field unregisters the slot.
                    updateRegistration(0, modelCountry);

                    if (modelCountry != null) {
                        // read model.country.get()
                        modelCountryGet = modelCountry.get();
                    }
            }

            if ((dirtyFlags & 0x406L) != 0) {

                    // read (model != null) ? model.getSwiftOrBIC() : null
                    modelSwiftOrBIC = (model != null) ? model.getSwiftOrBIC() : null;

                    updateRegistration(1, modelSwiftOrBIC);

                    if (modelSwiftOrBIC != null) {
                        // read model.swiftOrBIC.get()
                        modelSwiftOrBICGet = modelSwiftOrBIC.get();
                    }
            }

            // With a null model or null convertedAmount, the value stays 0.0 and is still
            // formatted, so the view shows the formatted zero instead of staying blank.
            if ((dirtyFlags & 0x40cL) != 0) {

                    // read (model != null) ? model.getConvertedAmount() : null
                    modelConvertedAmount = (model != null) ? model.getConvertedAmount() : null;

                    updateRegistration(3, modelConvertedAmount);

                    if (modelConvertedAmount != null) {
                        // read model.convertedAmount.get()
                        modelConvertedAmountGet = modelConvertedAmount.get();
                    }

                    // read Converter.formatConvertedAmount(model.convertedAmount.get())
                    modelConvertedAmountGetFormatConvertedAmountModelConvertedAmountGet = de.brivoza.app.mvvm.Converter.formatConvertedAmount(modelConvertedAmountGet);
            }

            if ((dirtyFlags & 0x414L) != 0) {

                    // read (model != null) ? model.getCardHolder() : null
                    modelCardHolder = (model != null) ? model.getCardHolder() : null;

                    updateRegistration(4, modelCardHolder);

                    if (modelCardHolder != null) {
                        // read model.cardHolder.get()
                        modelCardHolderGet = modelCardHolder.get();
                    }
            }

            // 0x604 covers a new model, a full invalidate and the model property change behind bit
            // 0x200; with no model formValid stays false, giving alpha 0.5 and a disabled button.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.formValid
                        modelFormValid = model.isFormValid();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(modelFormValid) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read model.formValid ? 1.0f : 0.5f
                    modelFormValid10f05f = (modelFormValid) ? (1.0f) : (0.5f);
            }

            // The mode observable is registered so its own changes set 0x20, but it is converted
            // for the animator only when views are applied below.
            if ((dirtyFlags & 0x424L) != 0) {

                    // read (model != null) ? model.getMode() : null
                    modelMode = (model != null) ? model.getMode() : null;

                    updateRegistration(5, modelMode);
            }

            // As with convertedAmount, a missing model or amountCoins leaves 0, which is still
            // passed through Converter.formatBalance.
            if ((dirtyFlags & 0x484L) != 0) {

                    if (model != null) {
                        // read model.amountCoins
                        modelAmountCoins = model.getAmountCoins();
                    }

                    updateRegistration(7, modelAmountCoins);

                    if (modelAmountCoins != null) {
                        // read model.amountCoins.get()
                        modelAmountCoinsGet = modelAmountCoins.get();
                    }

                    // read Converter.formatBalance(model.amountCoins.get())
                    modelAmountCoinsFormatBalanceModelAmountCoinsGet = de.brivoza.app.mvvm.Converter.formatBalance(modelAmountCoinsGet);
            }

            // Reads the iban field that feeds the cardNumber view.
            if ((dirtyFlags & 0x504L) != 0) {

                    // read (model != null) ? model.getIban() : null
                    modelIban = (model != null) ? model.getIban() : null;

                    updateRegistration(8, modelIban);

                    if (modelIban != null) {
                        // read model.iban.get()
                        modelIbanGet = modelIban.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x484L) != 0) {
            // Views are written only after all reads above, one block per mask, so each view
            // changes only when one of its inputs changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountCoins, modelAmountCoinsFormatBalanceModelAmountCoinsGet);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHolder, modelCardHolderGet);
        }
        // The text watchers and click listener are attached only on the full-invalidate bit; a
        // later setModel does not reattach them, and it need not, since they read mModel when they
        // fire.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardHolder, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardHolderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
            this.confirmPayment.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.swift, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, swiftandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // Each TextInputLayout wrapper gets the validator of its field, with the cardNumber
            // wrapper taking the IBAN validator.
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.cardHolderWrapper, modelCardHolderValidator);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.cardNumberWrapper, modelIbanValidator);
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.countryWrapper, modelCountryValidator);
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.swiftWrapper, modelSwiftOrBICValidator);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, modelIbanGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Alpha is applied only when the build SDK value is at least 11, while the enabled
            // state is set in every case.
            if (getBuildSdkInt() >= 11) {
                this.confirmPayment.setAlpha(modelFormValid10f05f);
            }
            this.confirmPayment.setEnabled(modelFormValid);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convertedAmount, modelConvertedAmountGetFormatConvertedAmountModelConvertedAmountGet);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryName, modelCountryGet);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // convertProgressMode turns the model's mode, which can be null, into the value
            // setProgressAnimator expects on the ProgressFrameLayout.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView1, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        if ((dirtyFlags & 0x406L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swift, modelSwiftOrBICGet);
        }
        // The toolbar's pending bindings run in the same pass, after this binding's own views.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // sourceId is not checked because 1 is the only callback id created; a click with no model
        // set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onConfirmPaymentClick();
        }
    }

    /**
     * Uses the default binding component and may attach the inflated layout to root.
     */
    public static ActivityBankTransferBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout resource through DataBindingUtil, which builds this binding for the
     * inflated root.
     */
    public static ActivityBankTransferBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBankTransferBinding) androidx.databinding.DataBindingUtil.inflate(inflater, de.brivoza.app.R.layout.activity_bank_transfer, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankTransferBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent, then hands the
     * view to bind for the tag check.
     */
    public static ActivityBankTransferBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_bank_transfer, null, false), bindingComponent);
    }

    public static ActivityBankTransferBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root whose tag equals the layout tag string is accepted; any other view, including
     * one from another layout, throws a RuntimeException with its tag in the message.
     */
    public static ActivityBankTransferBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankTransferBinding(bindingComponent, view);
    }
}
