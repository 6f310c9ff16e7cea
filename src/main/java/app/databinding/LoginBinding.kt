/*
 * Binds a login screen to a LoginViewModel: two-way email and password fields, validators on their
 * input layouts, a progress animation and a snackbar target. onFieldChange only records dirty
 * bits. executeBindings consumes those bits, updates the affected views and attaches listeners and
 * text watchers on a full rebind. Four click targets go through PositionClickListener into
 * onItemClick, which opens password reset, signs in with email and password, starts Google
 * sign-in, or opens registration.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import androidx.emoji.widget.EmojiEditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import app.animation.ValidationBindings
import app.util.ResourceUtils
import androidx.databinding.adapters.TextViewBindingAdapter
import app.login.AuthResponseNotifyAction
import app.login.LoginErrorAction
import app.login.DisconnectAction
import app.login.LoginViewModel
import app.login.OpenRegistrationAction
import app.login.OpenResetPasswordAction
import app.support.AppUtils
import app.ui.listeners.PositionClickListener
import ui.validation.EmailValidator
import ui.validation.PasswordValidator
import app.util.CharLimit
import app.state.ObservableFlag
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.ui.CCApp
import login.requests.PutAuthTask

/**
 * 4 is the number of observed fields, matching local ids 0 to 3 in onFieldChange. The views come
 * from ten slots that mapBindings fills by tag.
 */
class LoginBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : FormBinding2(
    bindingComponent, view, 4,
    bindings[0] as FrameLayout?, bindings[3] as EmojiEditText?, bindings[2] as TextInputLayout?, bindings[7] as Button?, bindings[1] as FrameLayout?, bindings[5] as EmojiEditText?, bindings[4] as TextInputLayout?, bindings[9] as TextView?, bindings[6] as TextView?
), PositionClickListener.ClickCallback {

    // The views are looked up before the base constructor receives them
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, bindings(bindingComponent, view))

    /**
     * Copies every email edit into the view model. The resulting field change marks bit 0x2, and
     * setText then skips the write because the text is unchanged.
     */
    @JvmField
    var emailCallback: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val emailText = TextViewBindingAdapter.getTextString(emailInput)
            val viewModel2: LoginViewModel? = viewModel
            if (viewModel2 != null) {
                val email: ObservableField<String>? = viewModel2.email
                if (email != null) {
                    email.set(emailText)
                }
            }
        }
    }

    /**
     * Stores the password exactly as typed; trimming happens only when it is submitted.
     */
    @JvmField
    var passwordCallback: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val password = TextViewBindingAdapter.getTextString(passwordInput)
            val viewModel2: LoginViewModel? = viewModel
            if (viewModel2 != null) {
                val passwordField: ObservableField<String>? = viewModel2.password
                if (passwordField != null) {
                    passwordField.set(password)
                }
            }
        }
    }

    /**
     * Bits: 0x1 view model, 0x2 email, 0x4 password, 0x8 loader, 0x10 full rebind. Every access
     * holds the lock on this. The init block replaces the -1 start value with 0x10.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val loginButton: Button

    @JvmField
    val forgotListener: View.OnClickListener

    @JvmField
    val registerListener: View.OnClickListener

    @JvmField
    val submitListener: View.OnClickListener

    @JvmField
    val googleListener: View.OnClickListener

    /**
     * These ids must match the updateRegistration slots: 0 in setViewModel, 1 to 3 in
     * executeBindings. Unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(observable as LoginViewModel?, fieldId)
            1 -> return onChangeEmail(observable as ObservableField<*>?, fieldId)
            2 -> return onChangePassword(observable as ObservableField<*>?, fieldId)
            3 -> return onChangeProgressFlag(observable as ObservableFlag?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks a bit; any other property id is ignored, and the other handlers below
     * follow the same rule.
     */
    private fun onChangeViewModel(viewModel: LoginViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeEmail(email: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangePassword(password: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeProgressFlag(progressFlag: ObservableFlag?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    /**
     * Source ids from the init block: 1 subtitleText, 2 submitButton, 3 loginButton, 4 titleText.
     * Without a view model, no branch does anything.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        var viewModel: LoginViewModel?
        when (sourceId) {
            1 -> {
                viewModel = this.viewModel
                viewModel?.withFragment { OpenResetPasswordAction.INSTANCE.invoke(it) }
            }
            2 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val context: Context = this.root.getContext()
                    val emailField: TextInputLayout = emailLayout
                    val passwordField: TextInputLayout = passwordLayout
                    // Email is validated first; with && the password validator is not run when the
                    // email fails. Nothing is sent unless both pass.
                    if (viewModel.emailValidator.validate(emailField, false) && viewModel.passwordValidator.validate(passwordField, false)) {
                        ResourceUtils.hideKeyboard(context)
                        val emailText: String? = viewModel.email.get()
                        val email: String = emailText?.trim() ?: ""
                        val passwordText: String? = viewModel.password.get()
                        // Null fields become empty strings, and both values are trimmed, so "
                        // secret " is sent as "secret".
                        val password: String = passwordText?.trim() ?: ""
                        val appsFlyerToken: String? = CCApp.getAppsFlyerUid()
                        val body = PutAuthRequest(email, password, appsFlyerToken!!)
                        // Each callback wraps a new action object around this view model.
                        PutAuthTask(body).run({ DisconnectAction(viewModel).invoke() }, { AuthResponseNotifyAction(viewModel).invoke(it) }, { LoginErrorAction(viewModel).invoke(it) })
                    }
                }
            }
            3 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val context: Context = this.root.getContext()
                    val googleApiClient: com.google.android.gms.common.api.GoogleApiClient = viewModel.googleApiClient
                    val intent: Intent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                    val fragment: Fragment? = viewModel.fragmentRef.get()
                    // Request code 10 identifies the Google sign-in result when it returns to this
                    // fragment. If fragmentRef yields null, nothing starts.
                    fragment?.startActivityForResult(intent, 10)
                }
            }
            4 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    // Registration opens with fixed arguments 0, "" and "".
                    viewModel.withFragment { OpenRegistrationAction(viewModel, 0, "", "").invoke(it) }
                }
            }
        }
    }

    /**
     * The bits are copied and cleared under the lock, so changes made during the pass are kept for
     * the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val loginViewModel: LoginViewModel? = viewModel
        var passwordValidator: PasswordValidator? = null
        var emailValidator: EmailValidator? = null
        var messages: CharLimit? = null
        var emailString: String? = null
        var passwordString: String? = null
        var progressFlag: ObservableFlag? = null
        if (dirtyFlags and 0x1fL != 0L) {
            // Validators and the snackbar target are read only on a new view model or a full
            // rebind.
            if (dirtyFlags and 0x11L != 0L && loginViewModel != null) {
                passwordValidator = loginViewModel.passwordValidator
                emailValidator = loginViewModel.emailValidator
                messages = loginViewModel.messages
            }
            if (dirtyFlags and 0x13L != 0L) {
                var email: ObservableField<String>? = null
                if (loginViewModel != null) {
                    email = loginViewModel.email
                }
                // Slot 1 now follows the current email field, or is detached when it is null.
                updateRegistration(1, email)
                emailString = email?.get()
            }

            if (dirtyFlags and 0x15L != 0L) {
                var password: ObservableField<String>? = null
                if (loginViewModel != null) {
                    password = loginViewModel.password
                }
                updateRegistration(2, password)
                passwordString = password?.get()
            }
            if (dirtyFlags and 0x19L != 0L) {
                progressFlag = if (loginViewModel != null) loginViewModel.loader else null
                updateRegistration(3, progressFlag)
            }
        }
        // A null loader leaves the animator views untouched.
        if (dirtyFlags and 0x19L != 0L) progressFlag?.let { AppUtils.bindAnimatorViews(container, it) }
        if (dirtyFlags and 0x11L != 0L) {
            messages?.let { AppUtils.setSnackbarView(container, it) }
            // Without a view model, each layout's validator is bound as null.
            ValidationBindings.bindValidator(emailLayout, emailValidator)
            ValidationBindings.bindValidator(passwordLayout, passwordValidator)
        }
        if (dirtyFlags and 0x13L != 0L) TextViewBindingAdapter.setText(emailInput, emailString)
        // One-time wiring on a full rebind: text watchers for both fields, the four click
        // listeners, and paint flags on titleText.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailCallback)
            submitButton.setOnClickListener(submitListener)
            loginButton.setOnClickListener(googleListener)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordCallback)
            ValidationBindings.addPaintFlags(titleText, 8)
            titleText.setOnClickListener(registerListener)
            subtitleText.setOnClickListener(forgotListener)
        }
        if (dirtyFlags and 0x15L != 0L) TextViewBindingAdapter.setText(passwordInput, passwordString)
    }

    /**
     * True while any bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Sets only 0x10; every mask in executeBindings includes it, so all branches run.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * 37 is the only variable id this binding accepts; any other returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 37) {
            setViewModel(variable as LoginViewModel?)
            return true
        }
        return false
    }

    /**
     * Registers slot 0 before storing the view model, so its later notifications reach
     * onChangeViewModel; the views update in a later pass.
     */
    override fun setViewModel(viewModel: LoginViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(37)
        requestRebind()
    }

    companion object {
        /**
         * No views are found by id here; all ten slots come from tags.
         */
        private fun bindings(bindingComponent: DataBindingComponent?, view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null)
        }
    }

    /**
     * Clears the lookup tags, stores this binding on the root under R.id.dataBinding, and builds
     * listeners whose numbers are onItemClick's source ids. invalidateAll comes last, after every
     * field is assigned.
     */
    init {
        container.setTag(null)
        emailInput.setTag(null)
        emailLayout.setTag(null)
        submitButton.setTag(null)
        passwordContainer.setTag(null)
        loginButton = bindings[8] as Button
        loginButton.setTag(null)
        passwordInput.setTag(null)
        passwordLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        forgotListener = PositionClickListener(this, 1)
        registerListener = PositionClickListener(this, 4)
        submitListener = PositionClickListener(this, 2)
        googleListener = PositionClickListener(this, 3)
        invalidateAll()
    }
}
