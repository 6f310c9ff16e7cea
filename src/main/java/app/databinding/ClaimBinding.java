/*
 * Binds a PayPal claim form to a PayPalViewModel, keeping the name, email and country inputs in
 * step both ways with the model's observable fields. It also pushes the coin amount, converted
 * amount, progress state and validators into the views. Changes reported through onFieldChange or
 * setViewModel set bits in dirtyFlags. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. Typed text travels back through the three
 * inverse listeners, and the claim button routes its click through a PositionClickListener to
 * onItemClick, which saves the payer details and starts a Claim request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.textfield.TextInputLayout;

import app.animation.ValidationBindingsKt;
import app.base.MoneyFormat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coins.Claim;
import app.state.ContactInfo;
import app.paypal.OnPaymentCompleteAction;
import app.paypal.OnPaymentErrorAction;
import app.paypal.OnViewStartedAction;
import app.paypal.PayPalViewModel;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import ui.validation.EmailValidator;
import ui.validation.RequiredValidator;
import app.user.UserPrefs;
import app.util.CharLimit;

import de.brivoza.app.BR;
import de.brivoza.app.R;
import de.brivoza.app.model.payment.PostClaimRequest;
import de.brivoza.app.util.view.ProgressFrameLayout;

public class ClaimBinding extends FormBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the single included layout, toolbar_coins_title, placed inside the root at binding
     * slot 11, out of 21 binding slots in total.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 12 to 20, so mapBindings can
     * place them in the array the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ProgressFrameLayout progressLayout;
    /**
     * Each inverse listener copies one input's text back into the matching view model field. They
     * are attached as text watchers only on a full rebind.
     */
    public InverseBindingListener firstInverseListener;
    public InverseBindingListener secondInverseListener;
    public InverseBindingListener thirdInverseListener;
    /**
     * Pending-change bits, one per source: 0x1 view model, 0x2 converted amount, 0x4 payer email,
     * 0x8 loading indicator, 0x10 included header, 0x20 payer name, 0x40 coin amount, 0x80 payer
     * country, 0x100 view model field 19, and 0x200 full rebind. The field is read and written
     * only under synchronized(this).
     */
    public long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"toolbar_coins_title"}, new int[]{11}, new int[]{R.layout.toolbar_coins_title});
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

    /**
     * Forwards claim button clicks to onItemClick with position 1.
     */
    @Nullable
    public final View.OnClickListener claimClickListener;

    public ClaimBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Collects the 21 view slots from the inflated view, then hands the array to the private
        // constructor.
        this(component, view, mapBindings(component, view, 21, sIncludes, sViewsWithIds));
    }

    private ClaimBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 8 as the count of locally observed fields, matching slots 0 to 7 in
        // onFieldChange, and casts each slot to the view type the base class expects.
        super(component, view, 8, (TextView) bindings[2], (Button) bindings[10], (LinearLayout) bindings[0], (TextView) bindings[3], (EditText) bindings[9], (ImageView) bindings[20], (TextView) bindings[19], (TextInputLayout) bindings[8], (TextView) bindings[14], (EditText) bindings[7], (ImageView) bindings[18], (TextView) bindings[17], (TextInputLayout) bindings[6], (EditText) bindings[5], (ImageView) bindings[16], (TextView) bindings[15], (TextInputLayout) bindings[4], (View) bindings[13], (TextView) bindings[12], (BalanceHeaderBinding) bindings[11]);
        this.firstInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current country text. If the view model or its field is null, the edit
                // is not stored anywhere.
                String countryVal = TextViewBindingAdapter.getTextString(countryInput);
                PayPalViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> country = viewModel1.payerCountry;
                    if (country != null) {
                        country.set(countryVal);
                    }
                }
            }
        };
        this.secondInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailVal = TextViewBindingAdapter.getTextString(emailInput);
                PayPalViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> payerEmail = viewModel1.payerEmail;
                    if (payerEmail != null) {
                        payerEmail.set(emailVal);
                    }
                }
            }
        };
        this.thirdInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String nameVal = TextViewBindingAdapter.getTextString(nameInput);
                PayPalViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> payerName = viewModel1.payerName;
                    if (payerName != null) {
                        payerName.set(nameVal);
                    }
                }
            }
        };
        // Starts with every bit set. invalidateAll below then replaces this with the full-rebind
        // bit 0x200, which every mask in executeBindings includes.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.coinsView.setTag(null);
        this.claimButton.setTag(null);
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        this.countryInput.setTag(null);
        this.countryLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // Registers the included toolbar binding as a child, so executeBindingsOn runs its
        // bindings and hasPendingBindings sees its state.
        setContainedBinding(this.innerBinding);
        setRootTag(view);
        this.claimClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index given to updateRegistration: 0 view model, 1 converted
        // amount, 2 payer email, 3 loading indicator, 4 header, 5 payer name, 6 coin amount, 7
        // payer country. Returning true lets the base class request a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChange((PayPalViewModel) object, fieldId);
            case 1:
                return onChange((ObservableDouble) object, fieldId);
            case 2:
                return onChangePayerEmail((ObservableField<String>) object, fieldId);
            case 3:
                return onChange((ContactInfo) object, fieldId);
            case 4:
                return onChange((BalanceHeaderBinding) object, fieldId);
            case 5:
                return onChangePayerName((ObservableField<String>) object, fieldId);
            case 6:
                return onChange((ObservableInt) object, fieldId);
            case 7:
                return onChangePayerCountry((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChange(PayPalViewModel payPalViewModel, int fieldId) {
        // A whole-model change marks 0x1. A change of its field 19 marks 0x100, which among the
        // view updates only the validity check and the button state depend on.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(ObservableDouble observableDouble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayerEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(ContactInfo contactInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(BalanceHeaderBinding headerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayerName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayerCountry(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, @Nullable View targetView) {
        PayPalViewModel viewModel1 = this.viewModel;
        // The click is ignored while busy is set. busy is set to true before the request starts,
        // so repeated taps do nothing as long as it stays set.
        if (viewModel1 != null && !viewModel1.busy.get()) {
            // Null fields are stored as empty strings, and the same empty-string fallback is used
            // for the values put into the request.
            UserPrefs.INSTANCE.setPaypalName(viewModel1.payerName.get() != null ? viewModel1.payerName.get() : "");
            UserPrefs.INSTANCE.setPaypalEmail(viewModel1.payerEmail.get() != null ? viewModel1.payerEmail.get() : "");
            UserPrefs.INSTANCE.setPaypalCountry(viewModel1.payerCountry.get() != null ? viewModel1.payerCountry.get() : "");
            viewModel1.busy.set(true);
            // Builds a PayPal claim request from the coin amount and payer details, then runs it
            // with three actions that each wrap the view model.
            new Claim(PostClaimRequest.Companion.ofPayPal(viewModel1.coinAmount.get(), viewModel1.payerName.get() != null ? viewModel1.payerName.get() : "", viewModel1.payerEmail.get() != null ? viewModel1.payerEmail.get() : "", viewModel1.payerCountry.get() != null ? viewModel1.payerCountry.get() : "")).execute(new OnViewStartedAction(viewModel1), new OnPaymentCompleteAction(viewModel1), new OnPaymentErrorAction(viewModel1));
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RequiredValidator viewModelCountryValidator = null;
        EmailValidator viewModelEmailValidator = null;
        RequiredValidator viewModelNameValidator = null;
        CharLimit viewModelCharLimit = null;
        String amountText = null;
        String viewModelPayerEmail = null;
        ContactInfo viewModelProgress = null;
        String coinsText = null;
        String viewModelPayerName = null;
        String viewModelPayerCountry = null;
        // Snapshots and clears the bits under the lock. A change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean formValid = false;
        float android_alpha = 0;
        PayPalViewModel viewModel = this.viewModel;
        // 0x3ef covers every bit except the header's 0x10, because the header is refreshed only
        // through executeBindingsOn at the end. For example, flags 0x4 after an email change pass
        // this test and the 0x205 test, so only the email text is read and set.
        if ((dirtyFlags & 0x3efL) != 0) {
            // The validators and message queue are not observed themselves, so they are re-read
            // only when the model changes or on a full rebind.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                viewModelCountryValidator = viewModel.countryError;
                viewModelEmailValidator = viewModel.emailError;
                viewModelNameValidator = viewModel.nameError;
                viewModelCharLimit = viewModel.messageQueue;
            }
            if ((dirtyFlags & 0x203L) != 0) {
                ObservableDouble viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.convertedAmount;
                }
                // Re-registers slot 1 on the current amount object, so a replaced ObservableDouble
                // is the one observed. With no model, the text shows 0.0 formatted.
                updateRegistration(1, viewModelAmount);
                amountText = MoneyFormat.Amount.format(viewModelAmount != null ? viewModelAmount.get() : 0.0);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // The claim button is only active while all three inputs are valid.
                formValid = viewModel != null && viewModel.nameError.validateLayout() && viewModel.emailError.validateLayout() && viewModel.countryError.validateLayout();
                if ((dirtyFlags & 0x301L) != 0) {
                    if (formValid) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }
                // A disabled button is drawn half transparent: alpha 1.0 when the form is valid,
                // 0.5 otherwise.
                android_alpha = formValid ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                ObservableField<String> viewModelPayerEmailField = null;
                if (viewModel != null) {
                    viewModelPayerEmailField = viewModel.payerEmail;
                }
                updateRegistration(2, viewModelPayerEmailField);
                viewModelPayerEmail = viewModelPayerEmailField != null ? viewModelPayerEmailField.get() : null;
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.loadingIndicator;
                }
                // Only the registration is renewed here. The indicator is turned into a progress
                // mode code and applied in the second half.
                updateRegistration(3, viewModelProgress);
            }
            if ((dirtyFlags & 0x221L) != 0) {
                ObservableField<String> viewModelPayerNameField = null;
                if (viewModel != null) {
                    viewModelPayerNameField = viewModel.payerName;
                }
                updateRegistration(5, viewModelPayerNameField);
                viewModelPayerName = viewModelPayerNameField != null ? viewModelPayerNameField.get() : null;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                ObservableInt viewModelCoins = null;
                if (viewModel != null) {
                    viewModelCoins = viewModel.coinAmount;
                }
                updateRegistration(6, viewModelCoins);
                // With no model or no coin field, the view shows 0 coins formatted.
                coinsText = MoneyFormat.formatCoins(viewModelCoins != null ? viewModelCoins.get() : 0);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableField<String> viewModelPayerCountryField = null;
                if (viewModel != null) {
                    viewModelPayerCountryField = viewModel.payerCountry;
                }
                updateRegistration(7, viewModelPayerCountryField);
                viewModelPayerCountry = viewModelPayerCountryField != null ? viewModelPayerCountryField.get() : null;
            }
        }
        // From here values are applied to views. Each step is guarded by the same mask that
        // computed its value, so a view is touched only when one of its sources changed.
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.coinsView, coinsText);
        }
        // The click listener and text watchers do not depend on model values, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.claimButton.setOnClickListener(this.claimClickListener);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, this.firstInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.secondInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.thirdInverseListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // View.setAlpha exists only from API level 11, so on older builds only the enabled
            // state changes.
            if (getBuildSdkInt() >= 11) {
                this.claimButton.setAlpha(android_alpha);
            }
            this.claimButton.setEnabled(formValid);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            AppUtils.setSnackbarView(this.rootLayout, viewModelCharLimit);
            ValidationBindingsKt.bindValidation(this.countryLayout, viewModelCountryValidator);
            ValidationBindingsKt.bindValidation(this.emailLayout, viewModelEmailValidator);
            ValidationBindingsKt.bindValidation(this.nameLayout, viewModelNameValidator);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amountText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.countryInput, viewModelPayerCountry);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelPayerEmail);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(viewModelProgress));
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelPayerName);
        }
        // Runs the included header's pending bindings after this layout's own.
        executeBindingsOn(this.innerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0) {
                return true;
            }
        }
        // Pending work exists if any local bit is set or the included header still has pending
        // work.
        return innerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x200 rather than ORing, since that bit alone triggers every
            // mask. It then invalidates the header too and schedules a rebind.
            this.dirtyFlags = 0x200L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PayPalViewModel viewModel) {
        // Moves observation of slot 0 to the new model before storing it. With a null model, the
        // bindings fall back to null text or zero values.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((PayPalViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
