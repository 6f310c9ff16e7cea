/*
 * Connects the coin-claim selection screen to ClaimSelectionViewModel in both directions.
 * loadState, balance, amountText and the view model itself are registered in local field slots,
 * and their change callbacks set bits in mDirtyFlags. executeBindings copies and clears those
 * bits, recomputes only the values whose masks match, and pushes them to the views and to the
 * included header. Typing flows back through amountInverseListener into viewModel.amountText.
 * Three click ids lead to a PayPal launch, a bank transfer launch or a claim request; the two
 * launches go ahead only when the view model returns a validated amount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import app.animation.ValidationBindingsKt;
import app.base.MoneyFormat;
import app.jalvivel.ui.BankTransferLauncher;
import app.jalvivel.ui.ClaimSelectionViewModel;
import app.jalvivel.ui.PayPalLauncher;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;
import kotlin.Pair;
import app.ui.listeners.PositionClickListener;
import app.state.ContactInfo;
import app.support.AppUtils;
import app.util.CharLimit;
import ui.validation.ClaimAmountValidator;

/**
 * Binds the coin-claim selection screen to ClaimSelectionViewModel. Each source owns one bit
 * of mDirtyFlags: 0x1 loadState replaced, 0x20 and 0x40 its fields 11 and 57, 0x2 the toolbar
 * include, 0x4 balance, 0x8 amountText, 0x10 the view model itself, 0x80 and 0x100 its fields 12
 * and 69, and 0x200 a full rebind.
 */
public class PaymentSelectionBinding extends InputFormBinding implements PositionClickListener.ClickCallback   {

    /**
     * Twenty-one binding slots. setIncludes places the toolbar_coins_title include, found under
     * the view in slot 0, into slot 11, where its binding is created.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"toolbar_coins_title"}, new int[] {11},
                new int[] {R.layout.toolbar_coins_title});
        sViewsWithIds = new SparseIntArray();
        // Views that have no binding tag are found by id and placed in slots 12 to 20.
        sViewsWithIds.put(R.id.available, 12);
        sViewsWithIds.put(R.id.info, 13);
        sViewsWithIds.put(R.id.separator1, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.amount_icon, 16);
        sViewsWithIds.put(R.id.amount_converter_container, 17);
        sViewsWithIds.put(R.id.separator2, 18);
        sViewsWithIds.put(R.id.payment_selection, 19);
        sViewsWithIds.put(R.id.reloader_text, 20);
    }
    /**
     * All ones until the constructor's invalidateAll resets it to 0x200.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ProgressFrameLayout mboundView1;
    @NonNull
    public final Button mboundView10;
    @NonNull
    public final ScrollView mboundView2;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final LinearLayout mboundView9;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    /**
     * Copies the current input into viewModel.amountText on each text change, skipping when the
     * view model or the field is null. That set fires the field's change, so the 0x8 bit schedules
     * a setText back onto inputText. TextViewBindingAdapter.setText returns early when the text is
     * unchanged, which ends the round trip.
     */
    public InverseBindingListener amountInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountText.get()

            String inputByTwoWay = TextViewBindingAdapter.getTextString(PaymentSelectionBinding.this.inputText);
            ClaimSelectionViewModel viewModel = PaymentSelectionBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountText != null
            boolean viewModelAmountTextJavaLangObjectNull = false;
            // viewModel.amountText
            androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAmountText = viewModel.amountText;

                viewModelAmountTextJavaLangObjectNull = (viewModelAmountText) != (null);
                if (viewModelAmountTextJavaLangObjectNull) {




                    viewModelAmountText.set(((java.lang.String) (inputByTwoWay)));
                }
            }
        }
    };

    public PaymentSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: tagged views, the include in slot 11 and the id-mapped views
        // in 12 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PaymentSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each observable source handled in onFieldChange.
        super(bindingComponent, root, 5, (EditText) bindings[5], (LinearLayout) bindings[17],
                (ImageView) bindings[16], (TextInputLayout) bindings[4], (TextView) bindings[12],
                (TextView) bindings[3], (Button) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[13],
                (Button) bindings[7], (TextView) bindings[19], (TextView) bindings[20], (View) bindings[14],
                (View) bindings[18], (TextView) bindings[15], (BalanceHeaderBinding) bindings[11]);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.balanceText.setTag(null);
        this.bankTransferButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.payPalButton.setTag(null);
        // Makes the header binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in through updateRegistration. A
        // fieldId of 0 means the whole object changed; other values are its bindable property ids.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((ContactInfo) object, fieldId);
            case 1 :
                return onChangeIncludeHeaderBinding((BalanceHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBalance((androidx.databinding.ObservableDouble) object, fieldId);
            case 3 :
                return onChangeViewModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((ClaimSelectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Fields 11 and 57 get separate bits so that a change in one re-reads only the visibility it
     * feeds: 11 the scroll view (mask 0x231) and 57 the reloader container (mask 0x251).
     */
    private boolean onChangeViewModelLoadState(ContactInfo ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask below tests 0x2. Returning true still triggers a rebind, and that pass refreshes the
     * header through executeBindingsOn.
     */
    private boolean onChangeIncludeHeaderBinding(BalanceHeaderBinding IncludeHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableDouble ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fields 12 and 69 get separate bits. A change in 69 re-evaluates only input validity (0x310),
     * and a change in 12 only the euro value (0x290).
     */
    private boolean onChangeViewModel(ClaimSelectionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelAmountInputStateIsValidViewAlpha = 0;
        java.lang.String stringUtilFormatAmount = null;
        java.lang.String viewModelAmountTextGet = null;
        int viewModelLoadStateScrollVisibility = 0;
        boolean viewModelAmountInputStateIsValid = false;
        int viewModelLoadStateContainerVisibility = 0;
        double viewModelBalanceGet = 0;
        androidx.databinding.ObservableDouble viewModelBalance = null;
        java.lang.String stringUtilEurValueGetStringCurrencyFormatFormatWithSymbol = null;
        ClaimSelectionViewModel viewModel = this.viewModel;
        CharLimit viewModelAmountFormatter = null;
        ClaimAmountValidator viewModelAmountInputState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        ContactInfo viewModelLoadState = null;

        // 0x271 covers any loadState bit, the view model and full rebind. loadState is re-read and
        // registered in slot 0, which replaces the observer on the previous object, so changes on
        // the new object are seen.
        if ((dirtyFlags & 0x271L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.loadState;
                }
                updateRegistration(0, viewModelLoadState);


                if ((dirtyFlags & 0x251L) != 0) {
                    // When loadState is null both visibilities stay 0, which is View.VISIBLE.
                    if (viewModelLoadState != null) {
                        // read viewModel.loadState.containerVisibility
                        viewModelLoadStateContainerVisibility = viewModelLoadState.getReloaderVisibility();
                    }
                }
                if ((dirtyFlags & 0x231L) != 0) {
                    if (viewModelLoadState != null) {
                        // read viewModel.loadState.scrollVisibility
                        viewModelLoadStateScrollVisibility = viewModelLoadState.getContentVisibility();
                    }
                }
        }
        // 0x310 covers the view model, its field 69 and full rebind. Example: validateLayout false
        // gives alpha 0.5 and disabled buttons; true gives alpha 1.0 and enabled buttons.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountInputState
                    viewModelAmountInputState = viewModel.amountInputState;
                    // read viewModel.amountInputState.isValid
                    viewModelAmountInputStateIsValid = viewModelAmountInputState.validateLayout();
                }
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelAmountInputStateIsValid) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if(viewModelAmountInputStateIsValid) {
                    viewModelAmountInputStateIsValidViewAlpha = 1.0f;
                } else {
                    viewModelAmountInputStateIsValidViewAlpha = 0.5f;
                }
        }
        // The balance is registered in slot 2 even when null, which drops any earlier
        // registration. With no view model the balance stays 0, so formatAmount(0.0) is shown.
        if ((dirtyFlags & 0x214L) != 0) {

                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                updateRegistration(2, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    viewModelBalanceGet = viewModelBalance.get();
                }


                // read MoneyFormat.formatAmount(viewModel.balance.get())
                stringUtilFormatAmount = MoneyFormat.formatAmount(viewModelBalanceGet);
        }
        // Registering amountText in slot 3 means both typing-driven sets and any other writes
        // arrive as 0x8.
        if ((dirtyFlags & 0x218L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.amountText;
                }
                updateRegistration(3, viewModelAmountText);


                if (viewModelAmountText != null) {
                    // read viewModel.amountText.get()
                    viewModelAmountTextGet = viewModelAmountText.get();
                }
        }
        // bindValidator and setSnackbarView rerun only when the view model is replaced or a full
        // rebind is pending, not when field 69 alone changes.
        if ((dirtyFlags & 0x210L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountInputState
                    viewModelAmountInputState = viewModel.amountInputState;
                    // read viewModel.amountFormatter
                    viewModelAmountFormatter = viewModel.amountFormatter;
                }
        }

        // The euro value is recomputed when field 12 changes (0x80), so that field alone refreshes
        // mboundView6.
        if ((dirtyFlags & 0x290L) != 0) {

                if (viewModel != null) {
                    // read MoneyFormat.CurrencyFormat.formatWithSymbol(viewModel.getEurValue())
                    stringUtilEurValueGetStringCurrencyFormatFormatWithSymbol = MoneyFormat.CurrencyFormat.formatWithSymbol(viewModel.getEurValue());
                }
        }
        if ((dirtyFlags & 0x218L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, viewModelAmountTextGet);
        }
        // Listeners and the text watcher attach once, on the full-rebind pass; clicks read
        // viewModel when they happen, so a new view model needs no reattach.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , amountInverseListener);
            this.bankTransferButton.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback3);
            this.payPalButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            ValidationBindingsKt.bindValidator(this.inputLayout, viewModelAmountInputState);
            AppUtils.setSnackbarView(this.rootLayout, viewModelAmountFormatter);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            TextViewBindingAdapter.setText(this.balanceText, stringUtilFormatAmount);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.bankTransferButton.setEnabled(viewModelAmountInputStateIsValid);
            this.payPalButton.setEnabled(viewModelAmountInputStateIsValid);
            // View.setAlpha exists from API 11, hence the guard; below that level only the enabled
            // state changes.
            if(getBuildSdkInt() >= 11) {
                this.bankTransferButton.setAlpha(viewModelAmountInputStateIsValidViewAlpha);
                this.payPalButton.setAlpha(viewModelAmountInputStateIsValidViewAlpha);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The progress mode is derived from the whole loadState, so it follows loadState
            // replacement or a view model change (0x211) but not fields 11 or 57.
            AppUtils.updateProgress(this.mboundView1, AppUtils.getProgressModeCode(viewModelLoadState));
        }
        if ((dirtyFlags & 0x231L) != 0) {

            this.mboundView2.setVisibility(viewModelLoadStateScrollVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, stringUtilEurValueGetStringCurrencyFormatFormatWithSymbol);
        }
        if ((dirtyFlags & 0x251L) != 0) {

            this.mboundView9.setVisibility(viewModelLoadStateContainerVisibility);
        }
        // Runs the header's pending bindings in the same pass, so both parts of the screen update
        // together.
        executeBindingsOn(this.headerBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the header has work, since this binding executes
        // the header's bindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Invalidates the header as well, so a full rebind refreshes both.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, @NonNull View view) {
        // Each case reads viewModel at click time and does nothing if it is null.
        switch (viewId) {
            case 1: {
                ClaimSelectionViewModel viewModel = this.viewModel;
                Pair viewModelValidatedAmount = null;
                int viewModelValidatedAmountFirst = 0;
                double viewModelValidatedAmountSecond = 0;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A null pair means there is no valid amount, so nothing is launched.
                    // Otherwise first becomes an int and second a double, for example an Integer
                    // 500 and a Double 4.5 give PayPalLauncher(500, 4.5).
                    viewModelValidatedAmount = viewModel.getValidatedAmount();

                    if ((viewModelValidatedAmount) != (null)) {


                        viewModelValidatedAmountFirst = ((Number) viewModelValidatedAmount.getFirst()).intValue();
                        viewModelValidatedAmountSecond = ((Number) viewModelValidatedAmount.getSecond()).doubleValue();
                        viewModel.withContext(new PayPalLauncher(viewModelValidatedAmountFirst, viewModelValidatedAmountSecond));
                    }
                }
                break;
            }
            case 2: {
                ClaimSelectionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same flow as the PayPal case, but with BankTransferLauncher.
                    Pair validatedAmount = viewModel.getValidatedAmount();
                    if (validatedAmount != null) {
                        int amount = ((Number) validatedAmount.getFirst()).intValue();
                        double fee = ((Number) validatedAmount.getSecond()).doubleValue();
                        viewModel.withContext(new BankTransferLauncher(amount, fee));

                    }
                }
                break;
            }
            case 3: {
                ClaimSelectionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestClaim();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ClaimSelectionViewModel viewModel) {
        // Registering in slot 4 replaces the observer on any previous view model. The 0x10 bit
        // then reruns every block that depends on the view model.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (72 == variableId) {
            setViewModel((ClaimSelectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
