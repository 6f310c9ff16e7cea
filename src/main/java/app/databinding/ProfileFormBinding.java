/*
 * Declares the abstract binding for a registration form. It holds emoji-capable inputs with their
 * text input layouts for name, email, password and its repeat, birth, city and about text, plus a
 * submit button, a title, a progress wrapper and the RegistrationViewModel a subclass receives.
 * inflate is the entry point: it inflates the registration layout and returns the binding the
 * data-binding library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;

import app.registration.RegistrationViewModel;
import com.google.android.material.textfield.TextInputLayout;

import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Left for the concrete subclass to fill through setViewModel; the constructor does not set
     * it.
     */
    public RegistrationViewModel viewModel;
    public final EmojiEditText registerBirth;
    public final TextInputLayout registerBirthLayout;
    public final EmojiEditText registerCity;
    public final TextInputLayout registerCityLayout;
    public final ProgressFrameLayout progressWrapper;
    public final EmojiEditText profileAbout;
    public final TextInputLayout profileAboutLayout;
    public final EmojiEditText registerEmail;
    public final TextInputLayout registerEmailLayout;
    public final EmojiEditText registerName;
    public final TextInputLayout registerNameLayout;
    public final EmojiEditText registerPassword;
    public final TextInputLayout registerPasswordLayout;
    public final EmojiEditText registerPasswordRepeat;
    public final TextInputLayout registerPasswordRepeatLayout;
    public final Button registerSubmit;
    public final TextView registerTitle;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments follow the layout's view order, not the field order: the repeat-password layout
     * comes before the password layout and the name pair comes last, so callers must keep this
     * sequence.
     */
    public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmojiEditText registerBirth
        , TextInputLayout registerBirthLayout
        , EmojiEditText registerCity
        , TextInputLayout registerCityLayout
        , ProgressFrameLayout progressWrapper
        , EmojiEditText profileAbout
        , TextInputLayout profileAboutLayout
        , EmojiEditText registerEmail
        , TextInputLayout registerEmailLayout
        , ScrollView wrapperView
        , EmojiEditText registerPassword
        , EmojiEditText registerPasswordRepeat
        , TextInputLayout registerPasswordRepeatLayout
        , TextInputLayout registerPasswordLayout
        , Button registerSubmit
        , TextView registerTitle
        , EmojiEditText registerName
        , TextInputLayout registerNameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerBirth = registerBirth;
        this.registerBirthLayout = registerBirthLayout;
        this.registerCity = registerCity;
        this.registerCityLayout = registerCityLayout;
        this.progressWrapper = progressWrapper;
        this.profileAbout = profileAbout;
        this.profileAboutLayout = profileAboutLayout;
        this.registerEmail = registerEmail;
        this.registerEmailLayout = registerEmailLayout;
        this.registerPassword = registerPassword;
        this.registerPasswordRepeat = registerPasswordRepeat;
        this.registerPasswordRepeatLayout = registerPasswordRepeatLayout;
        this.registerPasswordLayout = registerPasswordLayout;
        this.registerSubmit = registerSubmit;
        this.registerTitle = registerTitle;
        this.registerName = registerName;
        this.registerNameLayout = registerNameLayout;
    }
    public abstract void setViewModel(RegistrationViewModel ViewModel);

    /**
     * Uses the library's default binding component. With attachToRoot false, the view only gets
     * root's layout parameters and must be added by the caller.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return relies on the library's generic inflateInternal inferring ProfileFormBinding.
        // The layout must therefore generate a subclass of this type, or the assignment fails at
        // run time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
