/*
 * Abstract binding for the login screen (layout fragment_login). It keeps the email and password
 * inputs with their TextInputLayouts, the submit button, a password container and two text views,
 * and leaves binding the LoginViewModel to a subclass's setViewModel. inflate builds the binding
 * through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;

import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;
import de.brivoza.app.R;

public abstract class FormBinding2 extends ViewDataBinding {

    public static final int vm = 0;
    public final EmojiEditText emailInput;
    public LoginViewModel viewModel;

    public FormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , EmojiEditText emailInput
        , TextInputLayout emailLayout
        , Button submitButton
        , FrameLayout passwordContainer
        , EmojiEditText passwordInput
        , TextInputLayout passwordLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        // All view fields are final and assigned only here, so the set of views is fixed once the
        // binding is constructed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.passwordContainer = passwordContainer;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    public abstract void setViewModel(LoginViewModel Vm);

    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so its result takes the declared return type without a cast.
        // The concrete class returned is the binding registered for fragment_login.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public final FrameLayout container;
    public final TextInputLayout emailLayout;
    public final Button submitButton;
    public final FrameLayout passwordContainer;
    public final EmojiEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView titleText;
    public final TextView subtitleText;
}
