/*
 * Binds the settings screen layout to a SettingsViewModel: it resolves the layout's views,
 * including a nested toolbar binding, and pushes view model values into them. Observed sources sit
 * in five numbered slots, and a change in any slot sets a bit in mDirtyFlags. executeBindings
 * later takes a snapshot of those bits and refreshes only the views whose inputs are marked.
 * Clicks and the switch toggle go through numbered callback objects that route back to
 * _internalCallbackOnClick and _internalCallbackOnCheckedChanged, which call the matching view
 * model method. Instances come from the static inflate and bind factories, and setModel must be
 * called before any value is shown or any event reaches a model.
 */
package de.brivoza.app.databinding;

import android.view.View;

/**
 * Implements both listener interfaces so the callback objects created in the constructor can hand
 * each event back here together with their source id.
 */
public class ActivitySettingsBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnClickListener.Listener, de.brivoza.app.generated.callback.OnCheckedChangeListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The view at index 1 (mainContainer) hosts the toolbar_coins_title layout, and its
        // binding is placed at index 13 of the 14-slot bindings array.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_coins_title"},
            new int[] {13},
            new int[] {de.brivoza.app.R.layout.toolbar_coins_title});
        // Null means no extra views are collected by id alone; every bound view comes from the
        // tagged positions and the include above.
        sViewsWithIds = null;
    };
    // views
    public final de.brivoza.app.util.view.ProgressFrameLayout container;
    public final android.widget.LinearLayout mainContainer;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final androidx.appcompat.widget.SwitchCompat mboundView9;
    public final de.brivoza.app.databinding.ToolbarCoinsTitleBinding toolbar;
    // variables
    private de.brivoza.app.ui.preferences.SettingsViewModel mModel;
    /**
     * Pending-update bits: 0x1 is the currency value, 0x2 means the model was replaced or changed
     * as a whole, 0x4 is mode, 0x8 is toolbar, 0x10 is the notifications flag, 0x20 is version and
     * 0x40 is a full refresh. The field starts as all ones, and the constructor's invalidateAll
     * then narrows it to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback137;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback141;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback143;

    public ActivitySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Resolves the 14 tagged views of the inflated layout into an array indexed by tag
        // position; index 13 holds the included toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.container = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0];
        // Each lookup tag is cleared once its view is held in a field.
        this.container.setTag(null);
        this.mainContainer = (android.widget.LinearLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.SwitchCompat) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (de.brivoza.app.databinding.ToolbarCoinsTitleBinding) bindings[13];
        // Registers the toolbar as a child binding so that it is rebound together with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback136 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        mCallback140 = new de.brivoza.app.generated.callback.OnClickListener(this, 6);
        mCallback137 = new de.brivoza.app.generated.callback.OnClickListener(this, 3);
        // Source id 7 is the only checked-change listener; it is attached to the switch
        // mboundView9.
        mCallback141 = new de.brivoza.app.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback135 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback138 = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        mCallback142 = new de.brivoza.app.generated.callback.OnClickListener(this, 8);
        mCallback139 = new de.brivoza.app.generated.callback.OnClickListener(this, 5);
        mCallback143 = new de.brivoza.app.generated.callback.OnClickListener(this, 9);
        // Schedules the first pass, which attaches all listeners and shows all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is contained in every mask checked in
                // executeBindings, so one pass with it refreshes every view and re-attaches the
                // listeners, covering any bits that were already pending.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated as well, because its views are not covered by this
        // binding's flags.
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
        // Bindings are still pending if the included toolbar has work, even when this binding's
        // own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 37: model
            if (37 == variableId) {
                // A value that is not a SettingsViewModel fails this cast with ClassCastException.
                setModel((de.brivoza.app.ui.preferences.SettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(de.brivoza.app.ui.preferences.SettingsViewModel Model) {
        // Moves the slot 1 observer onto the new model, so that its property changes arrive in
        // onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of every value mask, so replacing the model re-reads every bound
            // value on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.preferences.SettingsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each slot maps to the
        // observable registered in it.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrency((androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency>) object, fieldId);
            case 1 :
                return onChangeModel((de.brivoza.app.ui.preferences.SettingsViewModel) object, fieldId);
            case 2 :
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 3 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarCoinsTitleBinding) object, fieldId);
            case 4 :
                return onChangeModelHandleNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCurrency(androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency> ModelCurrency, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the observed object changed as a whole, for example when an
            // ObservableField gets a new value.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.preferences.SettingsViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // 70: version
            case 70: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
                    mDirtyFlags |= 0x4L;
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
                    // Toolbar changes set 0x8, which no mask in executeBindings tests; the toolbar
                    // rebinds through executeBindingsOn.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelHandleNotifications(androidx.databinding.ObservableBoolean ModelHandleNotifications, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so that a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivoza.app.ui.preferences.SettingsViewModel model = mModel;
        java.lang.String modelCurrencyName = null;
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        java.lang.String modelVersion = null;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.model.firebase.currencies.Currency modelCurrency = null;
        boolean modelHandleNotificationsGet = false;
        int viewsModelIsProviderVISIBLEViewsModelIsProviderGONE = 0;
        androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency> modelCurrency1 = null;
        boolean modelIsProvider = false;
        androidx.databinding.ObservableBoolean modelHandleNotifications = null;

        // 0x77 covers every bit except the toolbar's 0x8, so a change that only affects the
        // toolbar skips all model reads.
        if ((dirtyFlags & 0x77L) != 0) {


            // Example: if only the currency value changes, the flags are 0x1 and 0x1 & 0x43 is
            // nonzero, so this block reads the name again. Among the later blocks, only the one
            // that sets mboundView8 runs.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (model != null) {
                        // read model.currency
                        modelCurrency1 = model.getCurrency();
                    }
                // Slot 0 is re-pointed to the currency field of the current model, which may be
                // null or a different field after setModel.
                updateRegistration(0, modelCurrency1);


                if (modelCurrency1 != null) {
                    // read model.currency.get()
                    modelCurrency = modelCurrency1.get();
                }


                    if (modelCurrency != null) {
                        // read model.currency.get().getName()
                        modelCurrencyName = modelCurrency.getName();
                    }
            }
            // The provider flag and the snackbar are read only when the model was replaced or a
            // full refresh is due; neither is observed on its own.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (model != null) {
                        // read model.provider
                        modelIsProvider = model.isProvider();
                    // read model.snackbar
                    modelSnackbar = model.getSnackbar();
                    }
                // Bits 0x100 and 0x80 record which branch was taken, and only in the local copy.
                if((dirtyFlags & 0x42L) != 0) {
                    if(modelIsProvider) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // The values 0 and 8 are View.VISIBLE and View.GONE, so mboundView7 is shown only for
            // a provider. With a null model, modelIsProvider stays false and the view is hidden.
            if((dirtyFlags & 0x42L) != 0) {
                if(modelIsProvider) {
                        // read model.provider? View.VISIBLE : View.GONE
                    viewsModelIsProviderVISIBLEViewsModelIsProviderGONE = 0;
                }
                else {
                        // read model.provider? View.VISIBLE : View.GONE
                    viewsModelIsProviderVISIBLEViewsModelIsProviderGONE = 8;
                }
            }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.version
                        modelVersion = model.getVersion();
                    }
            }
            // Slot 2 follows the mode observable, so that the progress animation on the container
            // updates when the mode changes.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                updateRegistration(2, modelMode);
            }
            // Example: when the notifications flag toggles, the flags are 0x10. Since 0x10 & 0x52
            // is nonzero, slot 4 is refreshed here and get() is read, and the only view updated
            // later is the switch, through setChecked.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (model != null) {
                        // read model.handleNotifications
                        modelHandleNotifications = model.getHandleNotifications();
                    }
                updateRegistration(4, modelHandleNotifications);


                if (modelHandleNotifications != null) {
                    // read model.handleNotifications.get()
                    modelHandleNotificationsGet = modelHandleNotifications.get();
                }
            }
        }
        // The progress mode is converted and applied to the container, whose type is
        // ProgressFrameLayout.
        if ((dirtyFlags & 0x46L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
        // The snackbar and the provider visibility share mask 0x42 because both are read in the
        // same block above.
        if ((dirtyFlags & 0x42L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            this.mboundView7.setVisibility(viewsModelIsProviderVISIBLEViewsModelIsProviderGONE);
        }
        // Listeners are attached only on a full refresh (0x40); an ordinary model or value change
        // leaves the existing listeners in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView10.setOnClickListener(mCallback142);
            this.mboundView11.setOnClickListener(mCallback143);
            this.mboundView2.setOnClickListener(mCallback135);
            this.mboundView3.setOnClickListener(mCallback136);
            this.mboundView4.setOnClickListener(mCallback137);
            this.mboundView5.setOnClickListener(mCallback138);
            this.mboundView6.setOnClickListener(mCallback139);
            this.mboundView7.setOnClickListener(mCallback140);
            // The switch gets its checked-change callback through the app's own binding adapter
            // instead of a click listener.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setCheckListener(this.mboundView9, mCallback141);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelVersion);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelCurrencyName);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, modelHandleNotificationsGet);
        }
        // The included toolbar runs its pending bindings after this binding's views are updated.
        executeBindingsOn(toolbar);
    }
    /**
     * Maps source ids to model actions: 1 rate, 2 terms, 3 policy, 4 contacts, 5 help, 6 currency,
     * 8 delete user and 9 logout. Id 7 is absent because it belongs to the switch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        de.brivoza.app.ui.preferences.SettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // mModel is read at click time, so the current model handles the click; when no
                // model is set, the click is ignored.
                if (modelJavaLangObjectNull) {




                    model.onRateClick();
                }
                break;
            }
            case 2: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onTermsClick();
                }
                break;
            }
            case 3: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onPolicyClick();
                }
                break;
            }
            case 4: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onContactsClick();
                }
                break;
            }
            case 5: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onHelpClick();
                }
                break;
            }
            case 6: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCurrencyClick();
                }
                break;
            }
            case 8: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onDeleteUser();
                }
                break;
            }
            case 9: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onLogoutUser();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // model
        de.brivoza.app.ui.preferences.SettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // The switch's new checked state is forwarded; as with clicks, nothing happens while
            // no model is set.
            model.onPushNotificationsClick(callbackArg_1);
        }
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, de.brivoza.app.R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates and wraps the new view
        // through bind.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_settings, null, false), bindingComponent);
    }
    public static ActivitySettingsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be layout/activity_settings_0; any other view, or an untagged one,
        // is rejected with a RuntimeException before any cast or lookup is made.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
}
