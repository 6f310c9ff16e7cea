/*
 * Declares the abstract data-binding holder for an account form. It keeps typed references to the
 * form's input fields, their text input layouts, the submit button, the content layout and an
 * included header binding. It also keeps a slot for the BankTransferViewModel, which a concrete
 * subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bankTransfer.BankTransferViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding extends ViewDataBinding {
    public BankTransferViewModel viewModel;
    public final TextView balanceText;
    public final TextView amountText;
    public final Button submitButton;
    public final LinearLayout contentLayout;
    public final EditText bankCodeInput;
    public final TextInputLayout cardHolderLayout;
    public final BalanceHeaderBinding toolbar;
    public final EditText recipientNameInput;
    public final TextInputLayout bicLayout;
    public final EditText accountNumberInput;
    public final TextInputLayout ibanLayout;
    public final EditText purposeInput;
    public final TextInputLayout countryLayout;

    /**
     * The base constructor receives the binding component, the root view and the count of observed
     * fields. The remaining arguments are the layout's views in a fixed order, so any caller must
     * pass them in exactly this order.
     */
    public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView accountHint
        , EditText bankName
        , ImageView emailIcon
        , TextView bankNameTitle
        , TextInputLayout bankNameLayout
        , EditText holderName
        , ImageView nameIcon
        , TextView holderNameTitle
        , TextInputLayout holderNameLayout
        , Button accountSubmit
        , LinearLayout actionLayout
        , TextView accountHeader
        , ImageView phoneIcon
        , EditText bic
        , TextView bicTitle
        , TextInputLayout bicLayout
        , TextView emailValueTitle
        , View emailDivider
        , EditText iban
        , ImageView ibanIcon
        , TextView ibanTitle
        , TextInputLayout ibanLayout
        , TextView phoneValueTitle
        , BalanceHeaderBinding formHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are paired with arguments by these assignments, not by matching names. For
        // example, the bic argument becomes purposeInput and the iban argument becomes
        // recipientNameInput, so check this list before renaming or rewiring a view.
        this.amountText = accountHint;
        this.bankCodeInput = bankName;
        this.cardHolderLayout = bankNameLayout;
        this.accountNumberInput = holderName;
        this.ibanLayout = holderNameLayout;
        this.submitButton = accountSubmit;
        this.contentLayout = actionLayout;
        this.balanceText = accountHeader;
        this.purposeInput = bic;
        this.countryLayout = bicLayout;
        this.recipientNameInput = iban;
        this.bicLayout = ibanLayout;
        this.toolbar = formHeader;
    }
    public abstract void setViewModel(BankTransferViewModel Vm);
}
