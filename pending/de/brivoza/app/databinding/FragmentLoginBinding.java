/*
 * Connects the login screen's views to a LoginViewModel in both directions. Values flow from the
 * model into the views during executeBindings, which runs after setModel, invalidateAll or an
 * observed field change has set bits in mDirtyFlags and asked for a rebind. Text typed into the
 * email and password fields flows back into the model through the two inverse listeners. Clicks on
 * the five buttons and links pass through OnClickListener instances into _internalCallbackOnClick,
 * which calls the matching model method. mDirtyFlags is shared between these paths and is only
 * read or written inside synchronized(this).
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt;
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.login.LoginViewModel;
import de.brivoza.app.util.validator.EmailValidator;
import de.brivoza.app.util.validator.PasswordValidator;

/**
 * Implementing OnClickListener.Listener lets each of the five click callbacks carry its own source
 * id and forward to the single _internalCallbackOnClick below.
 */
public class FragmentLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both arrays are passed to mapBindings as null, so no included layouts and no extra id-only
     * views are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    public final EditText email;
    public final TextInputLayout emailWrapper;
    public final Button login;
    public final FrameLayout mainContainer;
    public final EditText password;
    public final TextInputLayout passwordWrapper;
    public final TextView register;
    public final TextView reset;
    /**
     * These two buttons are private, so they are reached only through the click wiring set up in
     * executeBindings.
     */
    private final Button facebookButton;
    private final Button googleButton;
    /**
     * Each callback is built once in the constructor with a fixed source id and attached only
     * during the full-rebind pass.
     */
    private final View.OnClickListener resetClickCallback;
    private final View.OnClickListener registerClickCallback;
    private final View.OnClickListener googleClickCallback;
    private final View.OnClickListener loginClickCallback;
    private final View.OnClickListener facebookClickCallback;
    /**
     * Runs once the text watcher from executeBindings is installed on the email view. It reads the
     * view's current string and stores it in model.email; if the model or its email field is null,
     * the edit is dropped. The set notifies the field, which reaches onChangeModelEmail through
     * registration slot 2.
     */
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.email
            //         is viewmodel.email.set((java.lang.String) callbackArg_0)
            String emailTextAttrChangedListenerValue = TextViewBindingAdapter.getTextString(email);
            // viewmodel
            LoginViewModel viewmodel = mModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel.email
            ObservableField<String> viewmodelEmail = null;
            // viewmodel != null
            if (viewmodelJavaLangObjectNull) {

                viewmodelEmail = viewmodel.getEmail();
                // viewmodel.email != null
                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {

                    viewmodelEmail.set(((java.lang.String) (emailTextAttrChangedListenerValue)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for the password view, writing into model.password, which is
     * observed through registration slot 0.
     */
    private InverseBindingListener passwordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            String passwordTextAttrChangedListenerValue = TextViewBindingAdapter.getTextString(password);
            // viewmodel
            LoginViewModel viewmodel = mModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.password
            ObservableField<String> viewmodelPassword = null;
            // viewmodel != null
            if (viewmodelJavaLangObjectNull) {

                viewmodelPassword = viewmodel.getPassword();
                // viewmodel.password != null
                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {

                    viewmodelPassword.set(((java.lang.String) (passwordTextAttrChangedListenerValue)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 password field, 0x2 model, 0x4 email field, 0x8 progress animator, 0x10
     * full rebind. It starts as -1, so every bit is set until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; every read in this class checks it before use.
     */
    private LoginViewModel mModel;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable registration slots used here: 0 password, 1 model, 2
        // email, 3 progress animator.
        super(bindingComponent, root, 4);
        // 11 is the number of tagged views, which are read from indexes 0 to 10 below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped to its field.
        this.container.setTag(null);
        this.email = (EditText) bindings[3];
        this.email.setTag(null);
        this.emailWrapper = (TextInputLayout) bindings[2];
        this.emailWrapper.setTag(null);
        this.login = (Button) bindings[7];
        this.login.setTag(null);
        this.mainContainer = (FrameLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.facebookButton = (Button) bindings[8];
        this.facebookButton.setTag(null);
        this.googleButton = (Button) bindings[9];
        this.googleButton.setTag(null);
        this.password = (EditText) bindings[5];
        this.password.setTag(null);
        this.passwordWrapper = (TextInputLayout) bindings[4];
        this.passwordWrapper.setTag(null);
        this.register = (TextView) bindings[10];
        this.register.setTag(null);
        this.reset = (TextView) bindings[6];
        this.reset.setTag(null);
        setRootTag(root);
        // listeners
        this.resetClickCallback = new OnClickListener(this, 1);
        this.registerClickCallback = new OnClickListener(this, 5);
        this.googleClickCallback = new OnClickListener(this, 4);
        this.loginClickCallback = new OnClickListener(this, 2);
        this.facebookClickCallback = new OnClickListener(this, 3);
        // Sets 0x10 so the first executeBindings reads every model value and installs all watchers
        // and click listeners.
        invalidateAll();
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_login through DataBindingUtil, which builds this binding for the
     * inflated root.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding) DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, fails here with its actual tag in the message.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending bits with 0x10. Every mask
            // tested in executeBindings includes 0x10, so the next pass redoes every step.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so pending work is exactly a nonzero mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false and leaves the model
        // unchanged.
        switch (variableId) {
            case 37 :
                setModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LoginViewModel Model) {
        // Slot 1 moves observation from the previous model to this one; passing null stops
        // observing. Bit 0x2 then causes every model-dependent value to be reread.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public LoginViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. Returning true reports the change as relevant, and a
        // rebind is requested with the bit that was just set.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((LoginViewModel) object, fieldId);
            case 2 :
                return onChangeModelEmail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelProgressAnimator((ObservableProgressAnimator) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPassword(ObservableField<String> ModelPassword, int fieldId) {
        // Only fieldId 0 marks the password bit; any other property id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(LoginViewModel Model, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, which every value mask includes, so a model notification with fieldId 0
            // rereads all of its values.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelEmail(ObservableField<String> ModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelProgressAnimator(ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.password.get()
        java.lang.String modelPasswordGet = null;
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.password
        ObservableField<java.lang.String> modelPassword = null;
        // model.passwordValidator
        PasswordValidator passwordWrapperModelPasswordValidator = null;
        // model.snackbar
        ObservableSnackbar modelSnackbar = null;
        // model
        LoginViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.emailValidator
        EmailValidator emailWrapperModelEmailValidator = null;
        // model.email
        ObservableField<java.lang.String> modelEmail = null;
        // model.progressAnimator
        ObservableProgressAnimator modelProgressAnimator = null;

        // 0x1f is the union of all five bits, so the model reads below are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read model != null
            modelJavaLangObjectNull = (model) != (null);
            // 0x13 is full, model or password. For example, after setModel only 0x2 is set, and
            // 0x2 & 0x13 is nonzero, so the password is reread. Re-registering slot 0 moves the
            // listener to whatever field object the model now returns; with a null model, null is
            // registered.
            if ((dirtyFlags & 0x13L) != 0) {
                // read model.password
                modelPassword = ((modelJavaLangObjectNull) ? model.getPassword() : null);
                updateRegistration(0, modelPassword);
                // read model.password.get()
                modelPasswordGet = (((modelPassword) != (null)) ? (modelPassword.get()) : null);
            }
            // Validators and the snackbar are read without registration, so they are refreshed
            // only when 0x12 (model or full rebind) is set.
            if ((dirtyFlags & 0x12L) != 0) {
                if (modelJavaLangObjectNull) {
                    // read model.passwordValidator, model.snackbar and model.emailValidator
                    passwordWrapperModelPasswordValidator = model.getPasswordValidator();
                    modelSnackbar = model.getSnackbar();
                    emailWrapperModelEmailValidator = model.getEmailValidator();
                }
            }
            // 0x16 is full, model or email, and slot 2 is re-registered just like the password
            // slot.
            if ((dirtyFlags & 0x16L) != 0) {
                // read model.email
                modelEmail = ((modelJavaLangObjectNull) ? model.getEmail() : null);
                updateRegistration(2, modelEmail);
                // read model.email.get()
                modelEmailGet = (((modelEmail) != (null)) ? (modelEmail.get()) : null);
            }
            // 0x1a is full, model or animator; slot 3 follows the animator object the model
            // currently returns.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read model.progressAnimator
                modelProgressAnimator = ((modelJavaLangObjectNull) ? model.getProgressAnimator() : null);
                updateRegistration(3, modelProgressAnimator);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both the animator and the snackbar are applied to the outer container; null is
            // passed when the model is absent.
            AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            // Each wrapper receives the model's validator for its field, or null when the model is
            // absent.
            TextBindingAdapterKt.validator(this.emailWrapper, emailWrapperModelEmailValidator);
            TextBindingAdapterKt.validator(this.passwordWrapper, passwordWrapperModelPasswordValidator);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        // Only a full rebind (0x10) enters here, so watchers and click listeners are installed
        // once. A text edit sets only 0x4 or 0x1 and skips this block.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailTextAttrChanged);
            this.login.setOnClickListener(this.loginClickCallback);
            this.facebookButton.setOnClickListener(this.facebookClickCallback);
            this.googleButton.setOnClickListener(this.googleClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextAttrChanged);
            // Paint flags are added to the register link with the value 8, alongside its click
            // listener.
            TextBindingAdapterKt.addedPaintFlags(this.register, 8);
            this.register.setOnClickListener(this.registerClickCallback);
            this.reset.setOnClickListener(this.resetClickCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The password text is written on password, model or full changes; a null field or
            // model writes null.
            TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // model
        LoginViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                // model.resetPassword()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.resetPassword();
                }
                break;
            }
            case 2: {
                // model.onLoginClicked(getRoot().getContext(), emailWrapper, passwordWrapper)
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onLoginClicked(getRoot().getContext(), emailWrapper, passwordWrapper);
                }
                break;
            }
            case 3: {
                // model.onFacebookClicked(getRoot().getContext())
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onFacebookClicked(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // model.onGoogleClicked(getRoot().getContext())
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onGoogleClicked(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // model.navigateToEmailRegistration()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.navigateToEmailRegistration();
                }
                break;
            }
        }
    }

}
