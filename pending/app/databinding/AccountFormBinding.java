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

/**
 * This is an abstract base; a subclass implements setVm. The constructor takes more views than it
 * keeps: icons, titles and the divider are not stored.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
    public BankTransferViewModel mVm;
    public final TextView accountHeader;
    public final TextView accountHint;
    public final Button accountSubmit;
    public final LinearLayout actionLayout;
    public final EditText emailValue;
    public final TextInputLayout emailValueLayout;
    public final HeaderBinding formHeader;
    public final EditText ibanValue;
    public final TextInputLayout ibanValueLayout;
    public final EditText nameValue;
    public final TextInputLayout nameValueLayout;
    public final EditText phoneValue;
    public final TextInputLayout phoneValueLayout;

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
        , HeaderBinding formHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountHint = accountHint;
        // Fields take other parameters' views: bankName becomes emailValue, holderName becomes
        // nameValue, bic becomes phoneValue. Callers must keep this parameter order. Many
        // parameters share a type, so swapped arguments still compile.
        this.emailValue = bankName;
        this.emailValueLayout = bankNameLayout;
        this.nameValue = holderName;
        this.nameValueLayout = holderNameLayout;
        this.accountSubmit = accountSubmit;
        this.actionLayout = actionLayout;
        this.accountHeader = accountHeader;
        this.phoneValue = bic;
        this.phoneValueLayout = bicLayout;
        this.ibanValue = iban;
        this.ibanValueLayout = ibanLayout;
        this.formHeader = formHeader;
    }
    public abstract void setVm(BankTransferViewModel Vm);
}
