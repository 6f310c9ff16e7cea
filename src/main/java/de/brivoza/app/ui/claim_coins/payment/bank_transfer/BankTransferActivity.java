/*
 * Shows a bank transfer form backed by a BankTransferViewModel. The same instance is handed to the
 * base class through createViewModel and bound to the layout. onCreate attaches one shared
 * callback to the four observable form fields, restores each validator's skipValidation flag from
 * saved state, and then binds the view model and the base class's toolbar model.
 * onSaveInstanceState writes each validator's autoValidate, negated, under the keys onCreate
 * reads.
 */
package de.brivoza.app.ui.claim_coins.payment.bank_transfer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base2.BaseViewModel;
import app.base2.BaseViewModelActivity;
import app.databinding.AccountFormBinding;
import bankTransfer.BankTransferViewModel;
import de.brivoza.app.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class BankTransferActivity extends BaseViewModelActivity {
    public BankTransferActivity() {
        new LinkedHashMap<>();
    }

    /**
     * createViewModel returns this same field, so the base class and this activity work on one
     * view model.
     */
    public final BankTransferViewModel viewModel2 = new BankTransferViewModel(this);

    @Override
    public int getLayoutId() {
        return R.string.bank_transfer_card_title;
    }

    @Override
    public BaseViewModel createViewModel() {
        return viewModel2;
    }

    public AccountFormBinding binding;

    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns binding, so the trailing
     * return null is never reached.
     */
    public final AccountFormBinding getBinding() {
        AccountFormBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel2.setContext(this);
        // A single callback instance watches all four fields, so it reacts to a change in any of
        // them.
        viewModel2.accountNumber.addOnPropertyChangedCallback(viewModel2.propertyChangedCallback);
        viewModel2.bankCode.addOnPropertyChangedCallback(viewModel2.propertyChangedCallback);
        viewModel2.recipientName.addOnPropertyChangedCallback(viewModel2.propertyChangedCallback);
        viewModel2.purpose.addOnPropertyChangedCallback(viewModel2.propertyChangedCallback);

        // On a first start the validators keep their initial flags. getBoolean yields false for
        // any missing key.
        if (savedInstanceState != null) {
            boolean errorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_IBAN_VALIDATION");
            boolean holderErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_CARD_HOLDER_VALIDATION");
            boolean swiftErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_SWIFT_VALIDATION");
            boolean countryErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_COUNTRY");

            // The keys map in pairs: IBAN to ibanValidator, CARD_HOLDER to cardHolderValidator,
            // SWIFT to bicValidator, and COUNTRY to countryValidator. These must stay aligned with
            // onSaveInstanceState.
            viewModel2.ibanValidator.skipValidation = errorShowing;
            viewModel2.cardHolderValidator.skipValidation = holderErrorShowing;
            viewModel2.bicValidator.skipValidation = swiftErrorShowing;
            viewModel2.countryValidator.skipValidation = countryErrorShowing;
        }

        // The flags are set before the binding exists, so executePendingBindings already sees the
        // restored values.
        ViewDataBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_bank_transfer);
        binding = (AccountFormBinding) mainBinding;
        getBinding().setViewModel(viewModel2);

        getBinding().toolbar.setItem(getToolbarViewModel());

        getBinding().executePendingBindings();
    }

    @Override
    public void onDestroy() {
        // The view model is released before super.onDestroy runs.
        viewModel2.release();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are the current autoValidate values. They are stored inverted below and come back
        // as skipValidation.
        boolean autoValidateIban = viewModel2.ibanValidator.autoValidate;
        boolean autoValidateHolder = viewModel2.cardHolderValidator.autoValidate;
        boolean autoValidateSwift = viewModel2.bicValidator.autoValidate;
        boolean autoValidateCountry = viewModel2.countryValidator.autoValidate;

        // Negated on save and read back as skipValidation. A field that auto-validates is restored
        // with its error hidden.
        outState.putBoolean("EXTRA_SKIP_IBAN_VALIDATION", !autoValidateIban);
        outState.putBoolean("EXTRA_SKIP_CARD_HOLDER_VALIDATION", !autoValidateHolder);
        outState.putBoolean("EXTRA_SKIP_SWIFT_VALIDATION", !autoValidateSwift);
        outState.putBoolean("EXTRA_SKIP_COUNTRY", !autoValidateCountry);

    }
}
