/*
 * Shows an email input dialog for a password reset and calls onSend with the entered address only
 * after it passes validation. The companion's show binds a new instance as the layout model, so
 * the email field and its validator live on that instance.
 */
package de.brivoza.app.util.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.databinding.ObservableField
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import de.brivoza.app.R
import de.brivoza.app.databinding.DialogResetPasswordBinding
import de.brivoza.app.util.validator.EmailValidator

/**
 * Dialog with password reset inputs.
 */
class ResetPasswordDialog private constructor(val onSend: (String) -> Unit) {

    companion object {

        fun show(context: Context, onSend: (String) -> Unit): ResetPasswordDialog {
            val resetDialog = ResetPasswordDialog(onSend)

            val binding = DialogResetPasswordBinding.inflate(LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .setTitle(R.string.login_forgot_password)
                    .setPositiveButton(R.string.common_ok, null)
                    .setNeutralButton(R.string.common_cancel, { dialog, _ -> dialog.dismiss() })
                    .create()

            // The positive button is built with no listener, and its click is replaced here after
            // show, because getButton returns no button before then. As a result, an invalid
            // address keeps the dialog open instead of dismissing it.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener {
                            val validator = resetDialog.getValidator()
                            val wrapper = binding.root.findViewById<TextInputLayout>(R.id.emailWrapper)

                            if (validator.valid(wrapper, false)) {
                                onSend(resetDialog.getEmailText())
                                dialog.dismiss()
                            }
                        }
            }

            binding.model = resetDialog
            binding.executePendingBindings()

            dialog.show()

            return resetDialog
        }
    }

    /**
     * Starts as an empty string, so the non-null assertion in getEmailText holds unless the field
     * is later set to null.
     */
    val email = ObservableField<String>("")
    val emailValidator = EmailValidator()

    fun getEmailText(): String {
        return email.get()!!
    }

    fun getValidator(): EmailValidator {
        return emailValidator
    }
}
