/*
 * Binds a bank-transfer payout form to a BankTransferViewModel in both directions through Android
 * data binding. The view model and its observable fields report changes through onFieldChange,
 * which sets bits in dirtyFlags. executeBindings later takes and clears those bits and pushes only
 * the affected values into the views. Four inverse listeners copy user edits back into the view
 * model's string fields. The submit button routes through PositionClickListener to onItemClick,
 * which saves the entries and sends a claim; edits and clicks change nothing until setViewModel
 * has supplied a view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import app.animation.ValidationBindingsKt;
import bankTransfer.BankTransferViewModel;
import bankTransfer.RequestPaymentClickHandler;
import bankTransfer.ResetStateAction;
import bankTransfer.ShowRequestErrorHandler;
import app.coins.Claim;
import app.state.ContactInfo;
import de.brivoza.app.model.payment.PostClaimRequest;
import de.brivoza.app.util.view.ProgressFrameLayout;
import app.base.MoneyFormat;
import app.base.MoneyFormatKt;
import app.util.CharLimit;
import app.ui.listeners.PositionClickListener;
import app.support.AppUtils;
import app.user.UserPrefs;
import validation.BicValidator;
import ui.validation.IbanValidator;
import ui.validation.RequiredValidator;

public class BankTransferBinding extends AccountFormBinding implements PositionClickListener.ClickCallback {
    /**
     * Tells mapBindings that slot 13 holds the included toolbar layout, placed under the root view
     * in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the bank-code field: on each text change it copies bankCodeInput's text into
     * viewModel.bankCode. If there is no view model or no field yet, the edit stays only in the
     * view.
     */
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m2 = TextViewBindingAdapter.getTextString(bankCodeInput);
            BankTransferViewModel vm = viewModel;
            if ((vm != null && vm.bankCode != null)) {
                vm.bankCode.set(m2);
            }
        }
    };
    /**
     * Same as the bank-code listener, copying accountNumberInput into accountNumber.
     */
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m2 = TextViewBindingAdapter.getTextString(accountNumberInput);
            BankTransferViewModel vm = viewModel;
            if ((vm != null && vm.accountNumber != null)) {
                vm.accountNumber.set(m2);
            }
        }
    };
    /**
     * Same pattern, copying purposeInput into purpose.
     */
    public InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m2 = TextViewBindingAdapter.getTextString(purposeInput);
            BankTransferViewModel vm = viewModel;
            if ((vm != null && vm.purpose != null)) {
                vm.purpose.set(m2);
            }
        }
    };
    /**
     * Same pattern, copying recipientNameInput into recipientName.
     */
    public InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m2 = TextViewBindingAdapter.getTextString(recipientNameInput);
            BankTransferViewModel vm = viewModel;
            if ((vm != null && vm.recipientName != null)) {
                vm.recipientName.set(m2);
            }
        }
    };
    /**
     * Pending-change bitmask: 0x1 view model set or fully changed, 0x2 balance, 0x4 bank code, 0x8
     * loading state, 0x10 toolbar, 0x20 coin amount, 0x40 purpose, 0x80 account number, 0x100
     * recipient name, 0x200 view-model property 19, 0x400 full invalidation. It starts at -1 (all
     * bits set), but invalidateAll in the constructor replaces that with 0x400.
     */
    public long dirtyFlags = -1L;
    public final ProgressFrameLayout progressLayout;
    /**
     * Built once in the constructor with position 1 and attached to the submit button; clicks come
     * back through onItemClick.
     */
    public final View.OnClickListener clickListener;

    static {
        // 25 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
            0,
            new String[]{"toolbar_coins_title"},
            new int[]{13},
            new int[]{de.brivoza.app.R.layout.toolbar_coins_title});
        // Views that carry an id but no binding expression take slots 14 to 24, so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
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

    public BankTransferBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills one array slot for each bound, included or
        // id-carrying view, so the private constructor can pick views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BankTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching the nine cases in onFieldChange; each
        // array index selects the view that mapBindings put in that slot.
        super(bindingComponent, root, 9, (TextView) bindings[2], (EditText) bindings[7], (ImageView) bindings[20], (TextView) bindings[19],
                (TextInputLayout) bindings[6], (EditText) bindings[5], (ImageView) bindings[18], (TextView) bindings[17],
                (TextInputLayout) bindings[4], (Button) bindings[12], (LinearLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[24],
                (EditText) bindings[11], (TextView) bindings[23], (TextInputLayout) bindings[10], (TextView) bindings[16], (View) bindings[15],
                (EditText) bindings[9], (ImageView) bindings[22], (TextView) bindings[21], (TextInputLayout) bindings[8], (TextView) bindings[14],
                (BalanceHeaderBinding) bindings[13]);
        this.amountText.setTag(null);
        this.bankCodeInput.setTag(null);
        this.cardHolderLayout.setTag(null);
        this.accountNumberInput.setTag(null);
        this.ibanLayout.setTag(null);
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.balanceText.setTag(null);
        this.purposeInput.setTag(null);
        this.countryLayout.setTag(null);
        // The superclass constructor does not take progressLayout, so it is read from slot 1 here.
        this.progressLayout = (ProgressFrameLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.recipientNameInput.setTag(null);
        this.bicLayout.setTag(null);
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 0x400, so the first executeBindings pass writes every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each slot owns one dirty
        // bit, and returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((BankTransferViewModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBalance((ObservableDouble) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBankCode((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelContact((ContactInfo) object, fieldId);
            }
            case 4: {
                return onChangeToolbar((BalanceHeaderBinding) object, fieldId);
            }
            case 5: {
                return onChangeViewModelAmount((ObservableInt) object, fieldId);
            }
            case 6: {
                return onChangeViewModelPurpose((ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeViewModelAccountNumber((ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeViewModelRecipientName((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BankTransferViewModel ViewModel, int fieldId) {
        // Property id 0 marks the whole view model dirty (0x1). Id 19 sets only 0x200, which feeds
        // just the submit button's state. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBalance(ObservableDouble ViewModelBalance, int fieldId) {
        // Here and in the handlers below, only a whole-value change (id 0) sets the slot's bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBankCode(ObservableField ViewModelBankCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContact(ContactInfo ViewModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(BalanceHeaderBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(ObservableInt ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPurpose(ObservableField ViewModelPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountNumber(ObservableField ViewModelAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecipientName(ObservableField ViewModelRecipientName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankTransferViewModel ViewModel = this.viewModel;
        float buttonAlpha = 0.0F;
        boolean formValid = false;
        RequiredValidator countryValidator;
        RequiredValidator cardHolderValidator;
        IbanValidator ibanValidator;
        BicValidator bicValidator;
        CharLimit charLimit;
        String formattedBalance;
        String ViewModelBankCodeGet;
        String formattedAmount;
        String ViewModelPurposeGet;
        String ViewModelAccountNumberGet;
        String ViewModelRecipientNameGet;
        ContactInfo ViewModelContact;

        // 0x7ef is every bit except 0x10, so a pass caused only by the toolbar computes nothing
        // here and just runs the toolbar at the end.
        if ((dirtyFlags & 0x7efL) != 0) {
            // The validators and messageQueue are only reread when the view model itself changes
            // (0x1) or on full invalidation (0x400).
            if ((dirtyFlags & 0x401L) != 0 && ViewModel != null) {
                countryValidator = ViewModel.countryValidator;
                cardHolderValidator = ViewModel.cardHolderValidator;
                ibanValidator = ViewModel.ibanValidator;
                bicValidator = ViewModel.bicValidator;
                charLimit = ViewModel.messageQueue;
            } else {
                countryValidator = null;
                cardHolderValidator = null;
                bicValidator = null;
                ibanValidator = null;
                charLimit = null;
            }
            // Mask 0x403 is balance 0x2 plus view model 0x1 plus invalidation 0x400.
            // Re-registering slot 1 moves the listener to whatever observable the current view
            // model holds, and a missing balance formats as 0.0.
            if ((dirtyFlags & 0x403L) != 0) {
                ObservableDouble ViewModelBalance;
                if (ViewModel != null) {
                    ViewModelBalance = ViewModel.convertedAmount;
                } else {
                    ViewModelBalance = null;
                }
                updateRegistration(1, ViewModelBalance);
                formattedBalance = MoneyFormat.CurrencyFormat.formatWithSymbol(ViewModelBalance != null ? ViewModelBalance.get() : 0.0);
            } else {
                formattedBalance = null;
            }
            // Each string field follows the same pattern: refresh its slot registration, then read
            // the value, or null when there is no field.
            if ((dirtyFlags & 0x405L) != 0) {
                ObservableField<String> ViewModelBankCode;
                if (ViewModel != null) {
                    ViewModelBankCode = ViewModel.bankCode;
                } else {
                    ViewModelBankCode = null;
                }
                updateRegistration(2, ViewModelBankCode);
                if (ViewModelBankCode != null) {
                    ViewModelBankCodeGet = ViewModelBankCode.get();
                } else {
                    ViewModelBankCodeGet = null;
                }
            } else {
                ViewModelBankCodeGet = null;
            }
            // 0x601 adds bit 0x200 to the view-model and invalidation bits, so property 19
            // rechecks validity without rereading any other value. The && chain stops at the first
            // validator that rejects, so the later validators are not run in that pass.
            long validityFlags = dirtyFlags & 0x601L;
            if (validityFlags != 0) {
                // The submit button is only active while every validator accepts its input
                if (ViewModel != null && ViewModel.cardHolderValidator.validateLayout() && ViewModel.ibanValidator.validateLayout()
                        && ViewModel.bicValidator.validateLayout() && ViewModel.countryValidator.validateLayout()) {
                    formValid = true;
                } else {
                    formValid = false;
                }
                if (validityFlags != 0) {
                    dirtyFlags |= formValid ? 0x1000L : 0x800L;
                }
                // An invalid form leaves the button visible at half opacity instead of hiding it.
                if (formValid) {
                    buttonAlpha = 1.0F;
                } else {
                    buttonAlpha = 0.5F;
                }
            } else {
                formValid = false;
            }
            // Slot 3 follows the view model's loadingIndicator, and the value is applied to the
            // progress layout further down.
            if ((dirtyFlags & 0x409L) != 0) {
                if (ViewModel != null) {
                    ViewModelContact = ViewModel.loadingIndicator;
                } else {
                    ViewModelContact = null;
                }
                updateRegistration(3, ViewModelContact);
            } else {
                ViewModelContact = null;
            }
            // A missing coin amount is formatted as 0.
            if ((dirtyFlags & 0x421L) != 0) {
                ObservableInt ViewModelAmount;
                if (ViewModel != null) {
                    ViewModelAmount = ViewModel.coinAmount;
                } else {
                    ViewModelAmount = null;
                }
                updateRegistration(5, ViewModelAmount);
                formattedAmount = MoneyFormatKt.formatAmount(ViewModelAmount != null ? ViewModelAmount.get() : 0);
            } else {
                formattedAmount = null;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                ObservableField<String> ViewModelPurpose;
                if (ViewModel != null) {
                    ViewModelPurpose = ViewModel.purpose;
                } else {
                    ViewModelPurpose = null;
                }
                updateRegistration(6, ViewModelPurpose);
                if (ViewModelPurpose != null) {
                    ViewModelPurposeGet = ViewModelPurpose.get();
                } else {
                    ViewModelPurposeGet = null;
                }
            } else {
                ViewModelPurposeGet = null;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                ObservableField<String> ViewModelAccountNumber;
                if (ViewModel != null) {
                    ViewModelAccountNumber = ViewModel.accountNumber;
                } else {
                    ViewModelAccountNumber = null;
                }
                updateRegistration(7, ViewModelAccountNumber);
                if (ViewModelAccountNumber != null) {
                    ViewModelAccountNumberGet = ViewModelAccountNumber.get();
                } else {
                    ViewModelAccountNumberGet = null;
                }
            } else {
                ViewModelAccountNumberGet = null;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableField<String> ViewModelRecipientName;
                if (ViewModel != null) {
                    ViewModelRecipientName = ViewModel.recipientName;
                } else {
                    ViewModelRecipientName = null;
                }
                updateRegistration(8, ViewModelRecipientName);
                if (ViewModelRecipientName != null) {
                    ViewModelRecipientNameGet = ViewModelRecipientName.get();
                } else {
                    ViewModelRecipientNameGet = null;
                }
            } else {
                ViewModelRecipientNameGet = null;
            }
        } else {
            ViewModelPurposeGet = null;
            ViewModelAccountNumberGet = null;
            countryValidator = null;
            cardHolderValidator = null;
            bicValidator = null;
            ibanValidator = null;
            charLimit = null;
            formattedBalance = null;
            ViewModelBankCodeGet = null;
            ViewModelContact = null;
            formattedAmount = null;
            ViewModelRecipientNameGet = null;
        }

        // Each view is written only when one of its bits is in the snapshot.
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, formattedAmount);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.bankCodeInput, ViewModelBankCodeGet);
        }
        // Runs only on full invalidation, so the text watchers and click listener are attached
        // once. The listeners read viewModel when an event fires, so they still work after the
        // view model is replaced.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bankCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.accountNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondFieldListener);
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.purposeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.recipientNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthFieldListener);
        }
        // Validators are bound to their layouts only when the view model changes or on full
        // invalidation, and contentLayout is paired with messageQueue through
        // AppUtils.setSnackbarView.
        if ((dirtyFlags & 0x401L) != 0) {
            ValidationBindingsKt.bindValidator(this.cardHolderLayout, cardHolderValidator);
            ValidationBindingsKt.bindValidator(this.ibanLayout, ibanValidator);
            AppUtils.setSnackbarView(this.contentLayout, charLimit);
            ValidationBindingsKt.bindValidator(this.countryLayout, countryValidator);
            ValidationBindingsKt.bindValidator(this.bicLayout, bicValidator);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.accountNumberInput, ViewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // View.setAlpha exists from API level 11, so older builds keep full opacity and only
            // the enabled state changes.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(buttonAlpha);
            }
            this.submitButton.setEnabled(formValid);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, formattedBalance);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.purposeInput, ViewModelPurposeGet);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The loading state is turned into a mode code and applied to progressLayout.
            AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(ViewModelContact));
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.recipientNameInput, ViewModelRecipientNameGet);
        }
        // Runs on every pass regardless of the bits, so the toolbar applies its own pending
        // changes.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any bits set or the included toolbar has
        // pending changes of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 is part of every mask and so already implies
            // every other bit.
            dirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(BankTransferViewModel ViewModel) {
        // Slot 0 watches the view model itself, so its property changes reach onChangeViewModel;
        // registering a new object replaces the old registration.
        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask, so the next pass rereads every view-model value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is ignored; the only click source is the submit button's listener, built with
        // position 1.
        BankTransferViewModel ViewModel = viewModel;

        // Stores the entered details and sends the claim unless one is already running
        if (ViewModel != null && !ViewModel.isSubmitting.get()) {
            // Saves the account number to BANK_TRANSFER_IBAN, the bank code to
            // BANK_TRANSFER_CARD_HOLDER, the recipient name to BANK_TRANSFER_SWIFT and the purpose
            // to BANK_TRANSFER_COUNTRY. Null text is stored as an empty string.
            UserPrefs.BANK_TRANSFER_IBAN.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[21], ViewModel.accountNumber.get() != null ? ViewModel.accountNumber.get() : "");
            UserPrefs.BANK_TRANSFER_CARD_HOLDER.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[22], ViewModel.bankCode.get() != null ? ViewModel.bankCode.get() : "");
            UserPrefs.BANK_TRANSFER_SWIFT.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[23], ViewModel.recipientName.get() != null ? ViewModel.recipientName.get() : "");
            UserPrefs.BANK_TRANSFER_COUNTRY.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[24], ViewModel.purpose.get() != null ? ViewModel.purpose.get() : "");

            // Set before the claim is built, so a second tap is turned away by the guard above;
            // nothing in this class clears it.
            ViewModel.isSubmitting.set(true);

            // The claim receives the coin amount, bank code, purpose, account number and recipient
            // name in that order, with null strings replaced by empty ones.
            Claim Claim = new Claim(PostClaimRequest.Companion.ofBankTransfer(ViewModel.coinAmount.get(), ViewModel.bankCode.get() != null ? ViewModel.bankCode.get() : "", ViewModel.purpose.get() != null ? ViewModel.purpose.get() : "", ViewModel.accountNumber.get() != null ? ViewModel.accountNumber.get() : "", ViewModel.recipientName.get() != null ? ViewModel.recipientName.get() : ""));
            // Each of the three callbacks passed to execute is built around the same view model.
            Claim.execute(new ResetStateAction(ViewModel), new RequestPaymentClickHandler(ViewModel), new ShowRequestErrorHandler(ViewModel));
        }
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((BankTransferViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
