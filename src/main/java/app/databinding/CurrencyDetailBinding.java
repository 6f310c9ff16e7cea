/*
 * Binds a settings-style screen to a SettingsViewModel and routes taps on its views back to that
 * view model. The screen has text views, a frame, a favorite switch and an included toolbar.
 * Setting the view model, or any property it reports, sets bits in mDirtyFlags. executeBindings
 * later takes and clears those bits and re-runs only the view updates whose mask overlaps them.
 * Each click listener carries a fixed position, and onItemClick turns that position into one
 * action object passed to viewModel.withContext. The included toolbar binding is invalidated,
 * checked for pending work and rebound together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public class CurrencyDetailBinding extends PayoutBindingBase implements app.ui.listeners.PositionClickListener.ClickCallback, app.ui.listeners.SwitchCheckedListener.SwitchHost  {

    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view at binding index 1 contains the toolbar_coins_title include, and its binding
        // lands at index 13 of the 14-slot array that mapBindings fills.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_coins_title"},
            new int[] {13},
            new int[] {de.brivoza.app.R.layout.toolbar_coins_title});
    }

    /**
     * Each view below is cast from a fixed slot of the mapped array, so slot order must match the
     * layout; a wrong type fails with a ClassCastException in the constructor.
     */
    public final TextView priceTextView;
    public final TextView nameTextView;
    public final TextView valueTextView;
    public final TextView changeTextView;
    public final TextView volumeTextView;
    public final TextView highTextView;
    public final TextView lowTextView;
    public final TextView marketTextView;
    public final FrameLayout containerFrame;
    public final TextView currencyNameTextView;
    public final SwitchCompat favoriteSwitch;
    
    /**
     * The number in a field name is not its position: for example, mCallback123 carries position 3
     * and is attached to highTextView, and mCallback126 carries position 8 and is attached to
     * priceTextView.
     */
    public final View.OnClickListener mCallback123;
    public final View.OnClickListener mCallback121;
    public final View.OnClickListener mCallback126;
    public final View.OnClickListener mCallback124;
    public final View.OnClickListener mCallback125;
    public final View.OnClickListener mCallback119;
    public final View.OnClickListener mCallback120;
    public final CompoundButton.OnCheckedChangeListener mCallback127;
    public final View.OnClickListener mCallback122;
    
    
    /**
     * mapBindings walks the root view and returns 14 slots: 0 to 12 hold views and 13 holds the
     * included toolbar binding, which the private constructor unpacks.
     */
    public CurrencyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, (android.util.SparseIntArray) null));
    }
    private CurrencyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the ids 0 to 4 that onFieldChange dispatches; the
        // progress frame, content layout and toolbar binding go to the base class.
        super(bindingComponent, root, 5
            , (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (app.databinding.BalanceHeaderBinding) bindings[13]
            );
        this.progressFrame.setTag(null);
        this.contentLayout.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[10];
        this.priceTextView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[11];
        this.nameTextView.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[12];
        this.valueTextView.setTag(null);
        this.changeTextView = (android.widget.TextView) bindings[2];
        this.changeTextView.setTag(null);
        this.volumeTextView = (android.widget.TextView) bindings[3];
        this.volumeTextView.setTag(null);
        this.highTextView = (android.widget.TextView) bindings[4];
        this.highTextView.setTag(null);
        this.lowTextView = (android.widget.TextView) bindings[5];
        this.lowTextView.setTag(null);
        this.marketTextView = (android.widget.TextView) bindings[6];
        this.marketTextView.setTag(null);
        this.containerFrame = (android.widget.FrameLayout) bindings[7];
        this.containerFrame.setTag(null);
        this.currencyNameTextView = (android.widget.TextView) bindings[8];
        this.currencyNameTextView.setTag(null);
        this.favoriteSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[9];
        this.favoriteSwitch.setTag(null);
        // Links the included toolbar binding to this one as its parent.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root under R.id.dataBinding, so data binding lookups on the
        // root return it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback123 = new app.ui.listeners.PositionClickListener( this, 3);
        mCallback121 = new app.ui.listeners.PositionClickListener( this, 1);
        mCallback126 = new app.ui.listeners.PositionClickListener( this, 8);
        mCallback124 = new app.ui.listeners.PositionClickListener( this, 6);
        mCallback125 = new app.ui.listeners.PositionClickListener( this, 4);
        mCallback119 = new app.ui.listeners.PositionClickListener( this, 2);
        mCallback120 = new app.ui.listeners.PositionClickListener( this, 9);
        // The switch gets a checked-change listener with position 7, which has no case in
        // onItemClick.
        mCallback127 = new app.ui.listeners.SwitchCheckedListener(this, 7);
        mCallback122 = new app.ui.listeners.PositionClickListener( this, 5);
        // Runs after every field is assigned, so the first pass can attach all listeners and fill
        // every view.
        invalidateAll();
    }
    
    /**
     * Sets exactly 0x40, the full-refresh bit; every mask in executeBindings contains 0x40, so the
     * next pass recomputes everything, and the toolbar is invalidated with it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Reports pending work if any own bit is set or the included toolbar has pending bindings; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    /**
     * Local ids follow the updateRegistration calls: 0 the view model, 1 its loading indicator, 2
     * the toolbar binding, 3 its observable flag and 4 its currencies field; a handler returns
     * true only when it marked a bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.settings.SettingsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelContact((app.state.ContactInfo) object, fieldId);
            case 2 :
                return onChangeToolbarBinding((app.databinding.BalanceHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelObservableFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrencies((androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency>) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 marks the whole view model (0x1), which every view-model mask includes. Id 70 sets only
     * 0x20, which reaches just the 0x61 step for valueTextView. Any other id changes nothing.
     */
    private boolean onChangeViewModel(app.settings.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(app.state.ContactInfo viewModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.BalanceHeaderBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableFlag(androidx.databinding.ObservableBoolean ViewModelObservableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencies(androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency> ViewModelCurrencies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the observer to the new view model before storing it, so an old view model no longer
     * marks bits under local id 0. Null is accepted, and the next pass then writes the null-case
     * values.
     */
    @Override
    public void setViewModel(@Nullable app.settings.SettingsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 37, the same id setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Example: a currencies change sets 0x10. 0x10 & 0x51 is non-zero, so the currencies are
     * reread and currencyNameTextView is set. 0x43, 0x41, 0x61 and 0x49 each give zero, so those
     * views stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared inside the lock, so a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionJavaLangObjectNullJavaLangStringVversion222 = null;
        boolean viewModelObservableFlagGetBoolean0 = false;
        java.lang.String viewModelCurrenciesBooleantrueViewModelCurrenciesGetNameStringNull = null;
        androidx.databinding.ObservableField<de.brivoza.app.model.firebase.currencies.Currency> viewModelCurrencies = null;
        androidx.databinding.ObservableBoolean viewModelObservableFlag = null;
        int viewModelHasFlagViewVISIBLEViewGONE = 0;
        app.state.ContactInfo viewModelLoadingIndicator = null;
        de.brivoza.app.model.firebase.currencies.Currency viewModelCurrenciesBooleantrueViewModelCurrenciesGet = null;
        boolean viewModelObservableFlagGetBoolean = false;
        boolean viewModelHasFlag = false;
        app.util.CharLimit viewModelMessageQueue = null;

        // 0x7b covers 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40, so a change reported only for the
        // toolbar (0x4) skips all view-model reads.
        if ((dirtyFlags & 0x7bL) != 0) {

                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.loadingIndicator
                                viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                        }
                        // Registering even a null indicator drops the observer on a previously
                        // read one.
                        updateRegistration(1, viewModelLoadingIndicator);
                }

                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.currencies
                                viewModelCurrencies = viewModel.getCurrencies();
                        }
                        // Observing the field under local id 4 makes a later set on it call
                        // onChangeViewModelCurrencies. A null view model, field or Currency leaves
                        // the name null, which shows as empty text.
                        updateRegistration(4, viewModelCurrencies);


                        if (viewModelCurrencies != null) {
                                // read viewModel.currencies.get()
                                viewModelCurrenciesBooleantrueViewModelCurrenciesGet = viewModelCurrencies.get();
                        }


                        if (viewModelCurrenciesBooleantrueViewModelCurrenciesGet != null) {
                                // read viewModel.currencies.get().getName()
                                viewModelCurrenciesBooleantrueViewModelCurrenciesGetNameStringNull = viewModelCurrenciesBooleantrueViewModelCurrenciesGet.getName();
                        }
                }
                // hasFlag and messageQueue refresh only when the whole view model is replaced or
                // on a full refresh, not on single-property notifications.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.hasFlag
                                viewModelHasFlag = viewModel.hasFlag();
                                // read viewModel.messageQueue
                                viewModelMessageQueue = viewModel.getMessageQueue();
                        }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelHasFlag) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read viewModel.hasFlag ? View.VISIBLE : View.GONE
                        viewModelHasFlagViewVISIBLEViewGONE = viewModelHasFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // A null view model leaves the text null, which clears valueTextView; any non-null
                // view model gets the same fixed string literal.
                if ((dirtyFlags & 0x61L) != 0) {
                        if ((viewModel) != null) {
                                viewModelVersionJavaLangObjectNullJavaLangStringVversion222 = "v2.2.17";
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.observableFlag
                                viewModelObservableFlag = viewModel.getObservableFlag();
                        }
                        // Observed under local id 3, so flipping the flag sets 0x8 and reaches
                        // only the switch update.
                        updateRegistration(3, viewModelObservableFlag);


                        if (viewModelObservableFlag != null) {
                                // read viewModel.observableFlag.get()
                                viewModelObservableFlagGetBoolean = viewModelObservableFlag.get();
                        }


                        // read viewModel.observableFlag.get()
                        viewModelObservableFlagGetBoolean0 = viewModelObservableFlagGetBoolean;
                }
        }
        // Only the full-refresh bit attaches listeners, so this happens once per invalidateAll,
        // not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.priceTextView.setOnClickListener(mCallback126);
            this.nameTextView.setOnClickListener(mCallback120);
            this.changeTextView.setOnClickListener(mCallback121);
            this.volumeTextView.setOnClickListener(mCallback119);
            this.highTextView.setOnClickListener(mCallback123);
            this.lowTextView.setOnClickListener(mCallback125);
            this.marketTextView.setOnClickListener(mCallback122);
            this.containerFrame.setOnClickListener(mCallback124);
            CompoundButton button = this.favoriteSwitch;
            CompoundButton.OnCheckedChangeListener listener = mCallback127;
            // These checks throw if the switch or its listener is null before the listener is
            // installed.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
            button.setOnCheckedChangeListener(listener);
        }
        // The checked-change listener is already installed, so a change of checked state made here
        // also reaches mCallback127.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteSwitch, viewModelObservableFlagGetBoolean0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, viewModelVersionJavaLangObjectNullJavaLangStringVversion222);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyNameTextView, viewModelCurrenciesBooleantrueViewModelCurrenciesGetNameStringNull);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The message queue is handed to the progress frame on each view-model swap.
            // containerFrame shows only while hasFlag is true and is otherwise GONE, taking no
            // layout space.
            app.support.AppUtils.setSnackbarView(this.progressFrame, viewModelMessageQueue);
            this.containerFrame.setVisibility(viewModelHasFlagViewVISIBLEViewGONE);
        }
        // The progress mode follows each change of the loading indicator as well as view-model
        // swaps; a null indicator is passed to getProgressModeCode as it is.
        if ((dirtyFlags & 0x43L) != 0) {
            app.support.AppUtils.updateProgress(this.progressFrame, app.support.AppUtils.getProgressModeCode(viewModelLoadingIndicator));
        }
        // Runs the included toolbar binding's pending work inside this pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Example: a tap on highTextView arrives as position 3 and passes
        // OpenPrivacyPolicyLambda.INSTANCE to withContext. A position with no case, such as 7,
        // does nothing, and so does any tap while the view model is null.
        switch(position) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object, even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.OpenPrivacyPolicyLambda.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.ShowRatingDialogLambda.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.ShowAccountDeletionDialogLambda.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.OpenCurrencySelectionLambda.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.RefreshSettingsLambda.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.OpenTermsLambda.INSTANCE);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.ShowLogoutDialogLambda.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                app.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.withContext(app.settings.OpenHelpLambda.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadingIndicator
        flag 2 (0x4L): toolbarBinding
        flag 3 (0x8L): viewModel.observableFlag
        flag 4 (0x10L): viewModel.currencies
        flag 5 (0x20L): viewModel property 70
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasFlag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasFlag ? View.VISIBLE : View.GONE
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((app.settings.SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
