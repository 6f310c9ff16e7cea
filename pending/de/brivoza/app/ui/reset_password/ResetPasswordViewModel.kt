/*
 * Runs the password reset screen. It checks the email field, then sends a reset request for the
 * bound email. The three callbacks passed to the request switch the observable mode to progress
 * and back to content, and report the result in a dialog or a snackbar.
 */
package de.brivoza.app.ui.reset_password

import android.content.Context
import androidx.databinding.ObservableField
import com.google.android.material.textfield.TextInputLayout

import de.brivoza.app.R
import de.brivoza.app.api.user.CreateUserPasswordResetRequest
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.hideKeyboard
import de.brivoza.app.util.validator.EmailValidator

class ResetPasswordViewModel(activity: ResetPasswordActivity) : BaseViewModel<ResetPasswordActivity>(activity) {

    var mode: ObservableProgressMode = ObservableProgressMode()

    val email: ObservableField<String> = ObservableField()
    val emailValidator = EmailValidator()

    val snackbar = ObservableSnackbar()

    /**
     * The request is sent only when the validator accepts the layout; an invalid email does
     * nothing further here.
     */
    fun resetPassword(context: Context, emailLayout: TextInputLayout) {
        if (emailValidator.valid(emailLayout)) {
            initCreateResetPasswordRequest(context)
        }
    }

    fun initCreateResetPasswordRequest(context: Context) {
        CreateUserPasswordResetRequest(email.get()).run(
                {
                    mode.progress()
                    onUI {
                        hideKeyboard()
                    }
                },
                {
                    // The action passed to the dialog finishes the screen through onUI.
                    AlertInfoDialog.show(context, R.string.login_reset_successful,
                            R.string.login_reset_email_info, R.string.common_ok, R.string.common_cancel,
                            { onUI { finish() } }, 1)
                    // Both outcome callbacks return to content mode, so the progress state set by
                    // the first callback does not stay on screen.
                    mode.content()
                },
                {
                    // Shows the error's message, or the reset error text passed in as the fallback
                    // resource.
                    snackbar.show(it.stringRes(R.string.login_error_reset))
                    mode.content()
                }
        )
    }

    fun onContactSupportClick() {
        onUI {
            openEmailApp()
        }
    }
}
