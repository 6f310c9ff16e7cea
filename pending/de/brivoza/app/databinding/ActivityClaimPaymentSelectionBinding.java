/*
 * Connects the claim payment selection screen's views to a ClaimSelectionViewModel through
 * androidx data binding. Changes in the view model's observable values (progress mode, available
 * coins, amount, and property notifications on the model itself) each set a bit in mDirtyFlags via
 * onFieldChange. A later executeBindings pass takes those bits, reads only the values they affect
 * and pushes them into the views. Text typed into the amount field flows back into
 * viewModel.amount through an inverse listener, and the three buttons route clicks by source id to
 * view-model actions. The included toolbar binding is invalidated, checked and executed together
 * with this one.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityClaimPaymentSelectionBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 21 matches the 21 slots that mapBindings fills; the toolbar_coins_title include
        // is placed in slot 11 under root view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_coins_title"},
            new int[] {11},
            new int[] {de.brivoza.app.R.layout.toolbar_coins_title});
        // These views are located by resource id rather than by binding tag, and each id is mapped
        // to its slot, 12 to 20, in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.brivoza.app.R.id.available, 12);
        sViewsWithIds.put(de.brivoza.app.R.id.info, 13);
        sViewsWithIds.put(de.brivoza.app.R.id.separator1, 14);
        sViewsWithIds.put(de.brivoza.app.R.id.textView4, 15);
        sViewsWithIds.put(de.brivoza.app.R.id.amount_icon, 16);
        sViewsWithIds.put(de.brivoza.app.R.id.amount_converter_container, 17);
        sViewsWithIds.put(de.brivoza.app.R.id.separator2, 18);
        sViewsWithIds.put(de.brivoza.app.R.id.payment_selection, 19);
        sViewsWithIds.put(de.brivoza.app.R.id.reloader_text, 20);
    }
    // views
    public final android.widget.EditText amount;
    @NonNull
    public final android.widget.LinearLayout amountConverterContainer;
    @NonNull
    public final android.widget.ImageView amountIcon;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout amountWrapper;
    @NonNull
    public final android.widget.TextView available;
    @NonNull
    public final android.widget.TextView availableBalance;
    @NonNull
    public final android.widget.Button bankTransfer;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView info;
    /**
     * The private mboundView fields hold views that take binding expressions but have no id; each
     * is named after its slot in the bindings array, so mboundView1 comes from slot 1.
     */
    private final de.brivoza.app.util.view.ProgressFrameLayout mboundView1;
    private final android.widget.Button mboundView10;
    private final android.widget.ScrollView mboundView2;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.Button payPal;
    @NonNull
    public final android.widget.TextView paymentSelection;
    @NonNull
    public final android.widget.TextView reloaderText;
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final android.widget.TextView textView4;
    @Nullable
    public final de.brivoza.app.databinding.ToolbarCoinsTitleBinding toolbar;
    // variables
    private de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 is attached
     * to payPal, 2 to bankTransfer and 3 to mboundView10.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Two-way binding for the amount field: on each text change the EditText's current text is
     * written into viewModel.amount, and nothing is written while the model or its amount is null.
     * That set fires onChangeViewModelAmount (bit 0x8), so the next pass calls setText with the
     * same string, which the androidx TextView adapter skips when the text is unchanged.
     */
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel viewModel = mViewModel;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel.amount
            androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    viewModelAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityClaimPaymentSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed slots, local field ids 0 to 4, that updateRegistration
        // fills and onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // mapBindings walks the view tree under root and fills a 21-slot array: tagged views in
        // slots 0 to 10, the include in slot 11 and the id-only views in slots 12 to 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.amount = (android.widget.EditText) bindings[5];
        // Clears the binding tag that mapBindings used to find this view.
        this.amount.setTag(null);
        this.amountConverterContainer = (android.widget.LinearLayout) bindings[17];
        this.amountIcon = (android.widget.ImageView) bindings[16];
        this.amountWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.amountWrapper.setTag(null);
        this.available = (android.widget.TextView) bindings[12];
        this.availableBalance = (android.widget.TextView) bindings[3];
        this.availableBalance.setTag(null);
        this.bankTransfer = (android.widget.Button) bindings[8];
        this.bankTransfer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.info = (android.widget.TextView) bindings[13];
        this.mboundView1 = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.payPal = (android.widget.Button) bindings[7];
        this.payPal.setTag(null);
        this.paymentSelection = (android.widget.TextView) bindings[19];
        this.reloaderText = (android.widget.TextView) bindings[20];
        this.separator1 = (android.view.View) bindings[14];
        this.separator2 = (android.view.View) bindings[18];
        this.textView4 = (android.widget.TextView) bindings[15];
        this.toolbar = (de.brivoza.app.databinding.ToolbarCoinsTitleBinding) bindings[11];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback3 = new de.brivoza.app.generated.callback.OnClickListener(this, 3);
        // Schedules a first full pass. Until a view model is set, that pass writes defaults: null
        // texts, visibility 0 (View.VISIBLE), formatBalance(0.0) for the balance, and both payment
        // buttons disabled at alpha 0.5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with only 0x200, the full-rebind bit. Every mask in
                // executeBindings includes it, so every binding reruns, and it is the only bit
                // that attaches the text watcher and click listeners.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported when any own dirty bit is set or when the included toolbar has
        // pending bindings of its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 72 is accepted, and it is cast to the view model. Any other id returns
        // false, so callers can tell the variable does not belong to this binding, while an object
        // of the wrong type at id 72 throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 72 :
                setViewModel((de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel ViewModel) {
        // Registers slot 4 on the new model so its property notifications reach onChangeViewModel;
        // this replaces the registration held for the previous model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every view-model mask, so a new model refreshes every value read
            // from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is mode, 1 toolbar, 2 available coins, 3 amount and 4
        // the view model. Returning true, which happens only when a dirty bit was set, makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
            case 1 :
                return onChangeToolbar((de.brivoza.app.databinding.ToolbarCoinsTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableCoins((ObservableDouble) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMode(de.brivoza.app.mvvm.observable.ObservableProgressMode ViewModelMode, int fieldId) {
        // A whole-object notification (fieldId 0) sets 0x1, which refreshes both visibilities and
        // the progress animator. Id 11 sets 0x20, which reaches only the content visibility (mask
        // 0x231), and id 57 sets 0x40, which reaches only the reloader visibility (mask 0x251).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(de.brivoza.app.databinding.ToolbarCoinsTitleBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar binding is recorded, as bit 0x2; other field
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableCoins(ObservableDouble ViewModelAvailableCoins, int fieldId) {
        // Bit 0x4 falls only inside mask 0x214, so a coin change reruns just the balance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        // Bit 0x8 falls only inside mask 0x218, so an amount change rewrites just the EditText
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x10 and refreshes everything read from the model. Id 12 sets 0x80, which
        // reaches only convertedAmount (mask 0x290), and id 69 sets 0x100, which reaches only
        // validAmount (mask 0x310).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelConvertedAmount = null;
        boolean viewModelIsValidAmount = false;
        de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel viewModel = mViewModel;
        float viewModelIsValidAmountFloat1FFloat05f = 0f;
        de.brivoza.app.util.validator.AmountValidator viewModelAmountValidator = null;
        double viewModelAvailableCoinsGet = 0.0;
        de.brivoza.app.mvvm.observable.ObservableProgressMode viewModelMode = null;
        int viewModelModeReloaderVisibility = 0;
        java.lang.String viewModelAmountGet = null;
        int viewModelModeContentVisibility = 0;
        de.brivoza.app.mvvm.observable.ObservableSnackbar viewModelSnackbar = null;
        ObservableDouble viewModelAvailableCoins = null;
        java.lang.String converterFormatBalanceViewModelAvailableCoins = null;
        ObservableField<java.lang.String> viewModelAmount = null;

        // check if variable viewModel is dirty
        if ((dirtyFlags & 0x3fdL) != 0) {

            // 0x290 covers a full rebind (0x200), a new model (0x10) or an id 12 notification
            // (0x80).
            if ((dirtyFlags & 0x290L) != 0) {
                if (viewModel != null) {
                    // read viewModel.convertedAmount
                    viewModelConvertedAmount = viewModel.getConvertedAmount();
                }
            }
            // read viewModel.mode
            if ((dirtyFlags & 0x271L) != 0) {
                if (viewModel != null) {
                    viewModelMode = viewModel.getMode();
                }
                // Re-registering slot 0 each time moves the observer to the current mode object;
                // when mode is null the slot is cleared.
                updateRegistration(0, viewModelMode);


                // read viewModel.mode.reloaderVisibility
                if ((dirtyFlags & 0x251L) != 0) {
                    // With a null mode both visibilities keep their default 0, which is
                    // View.VISIBLE.
                    if (viewModelMode != null) {
                        viewModelModeReloaderVisibility = viewModelMode.getReloaderVisibility();
                    }
                }
                // read viewModel.mode.contentVisibility
                if ((dirtyFlags & 0x231L) != 0) {
                    if (viewModelMode != null) {
                        viewModelModeContentVisibility = viewModelMode.getContentVisibility();
                    }
                }
            }
            // read viewModel.validAmount
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelIsValidAmount = viewModel.isValidAmount();
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsValidAmount) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.validAmount ? 1.f : 0.5f
                    viewModelIsValidAmountFloat1FFloat05f = viewModelIsValidAmount ? 1.f : 0.5f;
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableCoins
                        viewModelAvailableCoins = viewModel.getAvailableCoins();
                    }
                    // Slot 2 follows the current availableCoins observable, so later set calls on
                    // it reach onChangeViewModelAvailableCoins.
                    updateRegistration(2, viewModelAvailableCoins);


                    // When the model or its coins observable is null, formatBalance receives the
                    // default 0.0.
                    if (viewModelAvailableCoins != null) {
                        // read viewModel.availableCoins.get()
                        viewModelAvailableCoinsGet = viewModelAvailableCoins.get();
                    }

                // read de.brivoza.app.mvvm.Converter.formatBalance(viewModel.availableCoins.get())
                converterFormatBalanceViewModelAvailableCoins = de.brivoza.app.mvvm.Converter.formatBalance(viewModelAvailableCoinsGet);
            }
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    // Slot 3 follows the current amount field, which the inverse listener also
                    // writes into.
                    updateRegistration(3, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            // The validator and snackbar are not observed, so they are refreshed only on a full
            // rebind or a new model (mask 0x210).
            if ((dirtyFlags & 0x210L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountValidator
                    viewModelAmountValidator = viewModel.getAmountValidator();
                    // read viewModel.snackbar
                    viewModelSnackbar = viewModel.getSnackbar();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x218L) != 0) {

            // When the model or its amount is null, setText receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // These listeners are attached only under the full-rebind bit, so setting a new view
            // model does not reattach them; the click callbacks read mViewModel when a click
            // happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            this.bankTransfer.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback3);
            this.payPal.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // Both go through the app's own binding adapters: the validator is applied to the
            // TextInputLayout wrapper and the snackbar to the container.
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.amountWrapper, viewModelAmountValidator);
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, viewModelSnackbar);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableBalance, converterFormatBalanceViewModelAvailableCoins);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Both payment buttons follow the same flag. For example, an invalid amount leaves
            // both disabled and dimmed to 0.5.
            this.bankTransfer.setEnabled(viewModelIsValidAmount);
            this.payPal.setEnabled(viewModelIsValidAmount);
            // setAlpha needs API 11
            if(getBuildSdkInt() >= 11) {

                this.bankTransfer.setAlpha(viewModelIsValidAmountFloat1FFloat05f);
                this.payPal.setAlpha(viewModelIsValidAmountFloat1FFloat05f);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The progress animator on mboundView1 takes the converted mode. It reruns on 0x1, a
            // new model or a full rebind, but not on the narrower 0x20 or 0x40 notifications.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView1, de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(viewModelMode));
        }
        if ((dirtyFlags & 0x231L) != 0) {

            // Shows or hides the ScrollView content according to the mode's content visibility.
            this.mboundView2.setVisibility(viewModelModeContentVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelConvertedAmount);
        }
        if ((dirtyFlags & 0x251L) != 0) {

            // Shows or hides the mboundView9 row according to the mode's reloader visibility.
            this.mboundView9.setVisibility(viewModelModeReloaderVisibility);
        }
        // The toolbar runs its pending bindings after this binding's own views have been updated.
        executeBindingsOn(toolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.brivoza.app.ui.claim_coins.ClaimSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;


        // Source ids match those given to the callbacks in the constructor: 1 calls
        // onPayPalClicked, 2 calls onBankTransferClicked and 3 calls requestAvailableBalance.
        // While no model is set, a click is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPayPalClicked()
                    viewModel.onPayPalClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onBankTransferClicked()
                    viewModel.onBankTransferClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.requestAvailableBalance()
                    viewModel.requestAvailableBalance();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityClaimPaymentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClaimPaymentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_claim_coins_payment_selection into root, attaching it
        // only if attachToRoot is true, and returns it as this binding class.
        return (ActivityClaimPaymentSelectionBinding)androidx.databinding.DataBindingUtil.<ActivityClaimPaymentSelectionBinding>inflate(inflater, de.brivoza.app.R.layout.activity_claim_coins_payment_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClaimPaymentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClaimPaymentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then checks its root
        // tag.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_claim_coins_payment_selection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityClaimPaymentSelectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClaimPaymentSelectionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_claim_coins_payment_selection carries this tag. Any other view,
        // including one with a null tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_claim_coins_payment_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClaimPaymentSelectionBinding(bindingComponent, view);
    }
}
