/*
 * Shows a PayPal payer form backed by a PayPalViewModel, which the base class also receives
 * through createViewModel. onCreate attaches one observer to the name, email and country fields,
 * restores each error holder's skipValidation from saved state, and then binds the toolbar model
 * and the view model. onSaveInstanceState writes the three autoValidate flags, negated, under the
 * same keys, and onDestroy releases the view model.
 */
package de.brivoza.app.ui.claim_coins.payment.paypal;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base2.BaseViewModel;
import app.base2.BaseViewModelActivity;
import app.databinding.FormBinding;
import app.paypal.PayPalViewModel;
import de.brivoza.app.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class PayPalActivity extends BaseViewModelActivity {

    /**
     * This field is the instance createViewModel returns, so the base class and the binding share
     * it.
     */
    public final PayPalViewModel viewModel3 = new PayPalViewModel(this);

    public PayPalActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.string.paypal_title;
    }

    @Override
    public BaseViewModel createViewModel() {
        return viewModel3;
    }

    public FormBinding binding;

    /**
     * Throws UninitializedPropertyAccessException before onCreate assigns binding, so the return
     * null is never reached.
     */
    public final FormBinding getBinding() {
        FormBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel3.setContext(this);
        // The same nameObserver is attached to all three fields, not only the name.
        viewModel3.payerName.addOnPropertyChangedCallback(viewModel3.nameObserver);
        viewModel3.payerEmail.addOnPropertyChangedCallback(viewModel3.nameObserver);
        viewModel3.payerCountry.addOnPropertyChangedCallback(viewModel3.nameObserver);

        // Only a recreated activity restores the flags. Missing keys read as false.
        if(savedInstanceState != null){
            boolean nameErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_NAME_VALIDATION");
            boolean emailErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_EMAIL_VALIDATION");
            boolean countryErrorShowing = savedInstanceState.getBoolean("EXTRA_SKIP_COUNTRY_VALIDATION");
            viewModel3.nameError.skipValidation = nameErrorShowing;
            // The email flag is kept on emailError. onSaveInstanceState reads the same field, so both
            // sides must change together.
            viewModel3.emailError.skipValidation = emailErrorShowing;
            viewModel3.countryError.skipValidation = countryErrorShowing;
        }

        ViewDataBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_paypal);
        binding = (FormBinding) mainBinding;
        // The toolbar item and the view model are both set before executePendingBindings, which
        // applies them together.
        getBinding().innerBinding.setItem(getToolbarViewModel());
        getBinding().setViewModel(viewModel3);

        getBinding().executePendingBindings();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, matching the order used in the other payment screen.
        viewModel3.release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each value is negated on save, so onCreate's skipValidation ends up as !autoValidate.
        boolean autoValidateName = viewModel3.nameError.autoValidate;
        boolean autoValidateEmail = viewModel3.emailError.autoValidate;
        boolean autoValidateCountry = viewModel3.countryError.autoValidate;

        // Saved as the inverse of autoValidate, matching how onCreate restores skipValidation.
        outState.putBoolean("EXTRA_SKIP_NAME_VALIDATION", !autoValidateName);
        outState.putBoolean("EXTRA_SKIP_EMAIL_VALIDATION", !autoValidateEmail);
        outState.putBoolean("EXTRA_SKIP_COUNTRY_VALIDATION", !autoValidateCountry);
    }
}
